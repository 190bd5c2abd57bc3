/*
 * Holds the eleven child views of the activity_workshop layout, including two RecyclerViews and an
 * AppCompat Toolbar, plus its ConstraintLayout root. inflate forwards to inflateWithParent with no
 * parent, and inflateWithParent inflates the layout and calls bind. bind resolves each id in the
 * order the fields are declared and builds the object only when none is missing. The first missing
 * id ends the search and is reported in a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.gardetor.voice.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class WorkshopBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView37;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFloatTeach;

  @NonNull
  public final RecyclerView rcvWorkshopTemp;

  @NonNull
  public final RecyclerView rcvWorkshopType;

  @NonNull
  public final TextView textView72;

  /**
   * An androidx.appcompat Toolbar, so the view under R.id.toolbar must be that class or a subclass
   * for the typed lookup in bind to succeed.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvFavorite;

  @NonNull
  public final TextView tvStartFloat;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the references directly; nothing here re-checks them, so bind is the route that ensures
   * each is present.
   */
  public WorkshopBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView2,
      @NonNull ImageView imageView37, @NonNull ImageView ivBack, @NonNull ImageView ivFloatTeach,
      @NonNull RecyclerView rcvWorkshopTemp, @NonNull RecyclerView rcvWorkshopType,
      @NonNull TextView textView72, @NonNull Toolbar toolbar, @NonNull TextView tvFavorite,
      @NonNull TextView tvStartFloat, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imageView2 = imageView2;
    this.imageView37 = imageView37;
    this.ivBack = ivBack;
    this.ivFloatTeach = ivFloatTeach;
    this.rcvWorkshopTemp = rcvWorkshopTemp;
    this.rcvWorkshopType = rcvWorkshopType;
    this.textView72 = textView72;
    this.toolbar = toolbar;
    this.tvFavorite = tvFavorite;
    this.tvStartFloat = tvStartFloat;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root has no container and its layout_ attributes are not turned into
   * layout params.
   */
  @NonNull
  public static WorkshopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  /**
   * Parent only informs layout params during inflation. The root is added with addView only for a
   * true attachToParent, which needs a non-null parent.
   */
  @NonNull
  public static WorkshopBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_workshop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if rcv_workshop_type is absent, the first five lookups succeed and the sixth breaks
   * with id equal to R.id.rcv_workshop_type. The message names that id, and textView72 through
   * tvTitle are left unsearched.
   */
  @NonNull
  public static WorkshopBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView37;
      ImageView imageView37 = ViewBindings.findChildViewById(rootView, id);
      if (imageView37 == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivFloatTeach;
      ImageView ivFloatTeach = ViewBindings.findChildViewById(rootView, id);
      if (ivFloatTeach == null) {
        break missingId;
      }

      id = R.id.rcv_workshop_temp;
      RecyclerView rcvWorkshopTemp = ViewBindings.findChildViewById(rootView, id);
      if (rcvWorkshopTemp == null) {
        break missingId;
      }

      id = R.id.rcv_workshop_type;
      RecyclerView rcvWorkshopType = ViewBindings.findChildViewById(rootView, id);
      if (rcvWorkshopType == null) {
        break missingId;
      }

      id = R.id.textView72;
      TextView textView72 = ViewBindings.findChildViewById(rootView, id);
      if (textView72 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvFavorite;
      TextView tvFavorite = ViewBindings.findChildViewById(rootView, id);
      if (tvFavorite == null) {
        break missingId;
      }

      id = R.id.tvStartFloat;
      TextView tvStartFloat = ViewBindings.findChildViewById(rootView, id);
      if (tvStartFloat == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached after all eleven lookups succeed; rootView is cast to ConstraintLayout at
      // this point.
      return new WorkshopBinding((ConstraintLayout) rootView, imageView2, imageView37, ivBack,
          ivFloatTeach, rcvWorkshopTemp, rcvWorkshopType, textView72, toolbar, tvFavorite,
          tvStartFloat, tvTitle);
    }
    // Resolves the missing id's resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
