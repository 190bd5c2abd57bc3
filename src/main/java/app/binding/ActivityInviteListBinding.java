/*
 * Wraps the activity_invite_list layout, holding its root ConstraintLayout, a RecyclerView and a
 * TitleBar as final fields. Callers either inflate the layout through inflate or
 * inflateWithAttach, both of which end in bind, or pass an already inflated view straight to bind.
 * bind looks up each child by id and builds the binding only when all are found; otherwise it
 * throws, naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.hjq.bar.TitleBar;
import com.gardetor.voice.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityInviteListBinding implements ViewBinding{

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RecyclerView rvInviteList;

  @NonNull
  public final TitleBar titleBar;

  public ActivityInviteListBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull RecyclerView rvInviteList, @NonNull TitleBar titleBar) {
    this.rootLayout = rootLayout;
    this.rvInviteList = rvInviteList;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityInviteListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.rvInviteList;
      RecyclerView rvInviteList = ViewBindings.findChildViewById(rootView, id);
      if (rvInviteList == null) {
        break missingId;
      }

      // The titleBar field is looked up by the id titleBar2, so if rvInviteList is found but
      // titleBar2 is absent, the thrown message carries titleBar2's full resource name.
      id = R.id.titleBar2;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after both
      // lookups succeed.
      return new ActivityInviteListBinding((ConstraintLayout) rootView, rvInviteList, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityInviteListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithAttach(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteListBinding inflateWithAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without
    // attaching; attaching happens below, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_invite_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
