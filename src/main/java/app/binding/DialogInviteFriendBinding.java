/*
 * Binds the dialog_invite_friend layout: a ConstraintLayout root with three ImageViews,
 * imageView75, ivClose and ivShareRule. A caller either inflates it with inflate or wraps an
 * existing tree with bind. Both paths end in bind, which throws a NullPointerException naming the
 * first of those ids it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gardetor.voice.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 功能描述: 邀请好友弹框
 */
public final class DialogInviteFriendBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView75;

  /**
   * Bound from ivClose. The same id name also appears in the language-switch dialog binding, but
   * each binding searches only below its own root.
   */
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivShareRule;

  public DialogInviteFriendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView75, @NonNull ImageView ivClose,
      @NonNull ImageView ivShareRule) {
    this.rootView = rootView;
    this.imageView75 = imageView75;
    this.ivClose = ivClose;
    this.ivShareRule = ivShareRule;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInviteFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInviteFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflated root take layout params from it. With attachToParent true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_invite_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInviteFriendBinding bind(@NonNull View rootView) {
    int id;
    // When a view is missing, id keeps the value set just before the failed lookup, and that is
    // the id the error message reports.
    missingId: {
      id = R.id.imageView75;
      ImageView imageView75 = ViewBindings.findChildViewById(rootView, id);
      if (imageView75 == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivShareRule;
      ImageView ivShareRule = ViewBindings.findChildViewById(rootView, id);
      if (ivShareRule == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed.
      return new DialogInviteFriendBinding((ConstraintLayout) rootView, imageView75, ivClose,
          ivShareRule);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
