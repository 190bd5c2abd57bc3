/*
 * Binds the dialog_changer_more layout, whose root is a ShapeConstraintLayout, to an image, a
 * title and three action text views held in final fields. The inflate overloads create the view
 * tree and pass its root to bind. bind fetches each child by id in declaration order and either
 * returns a fully populated instance or throws on the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.gardetor.voice.R;

/**
 * Instances are immutable holders; each field is set once by the constructor and never reassigned.
 */
public final class DialogChangerMoreBinding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout root;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tvChangerTitle;

  @NonNull
  public final TextView tvChangerDelete;

  @NonNull
  public final TextView tvChangerRename;

  @NonNull
  public final TextView tvChangerShare;

  public DialogChangerMoreBinding(@NonNull ShapeConstraintLayout root,
      @NonNull ImageView imageView, @NonNull TextView tvChangerTitle,
      @NonNull TextView tvChangerDelete, @NonNull TextView tvChangerRename,
      @NonNull TextView tvChangerShare) {
    this.root = root;
    this.imageView = imageView;
    this.tvChangerTitle = tvChangerTitle;
    this.tvChangerDelete = tvChangerDelete;
    this.tvChangerRename = tvChangerRename;
    this.tvChangerShare = tvChangerShare;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogChangerMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root gets no parent-derived layout parameters and is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChangerMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_changer_more, parent, false);
    if (attachToParent) {
      // Attaching happens only after inflation, so when attachToParent is true the caller must
      // supply a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChangerMoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      id = R.id.imageView16;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Field names need not match ids: the title field is filled from textView37, so changing
      // that id in the layout would make this lookup fail.
      id = R.id.textView37;
      TextView tvChangerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChangerTitle == null) {
        break missingId;
      }

      id = R.id.tvChangerDelete;
      TextView tvChangerDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvChangerDelete == null) {
        break missingId;
      }

      id = R.id.tvChangerRename;
      TextView tvChangerRename = ViewBindings.findChildViewById(rootView, id);
      if (tvChangerRename == null) {
        break missingId;
      }

      id = R.id.tvChangerShare;
      TextView tvChangerShare = ViewBindings.findChildViewById(rootView, id);
      if (tvChangerShare == null) {
        break missingId;
      }

      return new DialogChangerMoreBinding((ShapeConstraintLayout) rootView, imageView,
          tvChangerTitle, tvChangerDelete, tvChangerRename, tvChangerShare);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
