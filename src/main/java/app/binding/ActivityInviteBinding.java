/*
 * Gives typed access to the views of the activity_invite layout, so callers need no id lookups of
 * their own. Both inflate overloads build the layout and pass its root to bind. bind finds sixteen
 * views by id in a fixed order and hands them, with the root, to the constructor. If any lookup
 * fails, bind stops at that view and throws a NullPointerException naming its id, so a binding
 * exists only with every field set. All fields are final, and the class keeps no other state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.gardetor.voice.R;

/** View Binding object for {@code activity_invite.xml} layout. */
public final class ActivityInviteBinding implements ViewBinding {
  /**
   * The root of the layout, the very view passed to bind; getRoot returns it.
   */
  @NonNull public final ConstraintLayout rootLayout;

  @NonNull public final ImageView imageView80;

  @NonNull public final TextView imageView82;

  @NonNull public final ImageView imageView84;

  @NonNull public final ImageView imageView85;

  @NonNull public final ImageView imageView87;

  @NonNull public final ImageView ivBack;

  @NonNull public final TextView ivInviteList;

  @NonNull public final ImageView ivQrCode;

  @NonNull public final RecyclerView rcvInvitePlatform;

  /**
   * A ConstraintLayout found by id under the root; it is a separate object from rootLayout.
   */
  @NonNull public final ConstraintLayout screenshotView;

  @NonNull public final TextView textView37;

  @NonNull public final Toolbar toolbar;

  @NonNull public final TextView tvCopyInviteCode;

  @NonNull public final ShapeTextView tvFillInviteCode;

  @NonNull public final TextView tvInviteCode;

  @NonNull public final TextView tvInviteScreenshotCode;

  /**
   * Stores the views exactly as given. bind passes only views it has already found, in the same
   * order as these parameters.
   */
  public ActivityInviteBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView imageView80, @NonNull TextView imageView82,
      @NonNull ImageView imageView84, @NonNull ImageView imageView85,
      @NonNull ImageView imageView87, @NonNull ImageView ivBack,
      @NonNull TextView ivInviteList, @NonNull ImageView ivQrCode,
      @NonNull RecyclerView rcvInvitePlatform, @NonNull ConstraintLayout screenshotView,
      @NonNull TextView textView37, @NonNull Toolbar toolbar,
      @NonNull TextView tvCopyInviteCode, @NonNull ShapeTextView tvFillInviteCode,
      @NonNull TextView tvInviteCode, @NonNull TextView tvInviteScreenshotCode) {
    this.rootLayout = rootLayout;
    this.imageView80 = imageView80;
    this.imageView82 = imageView82;
    this.imageView84 = imageView84;
    this.imageView85 = imageView85;
    this.imageView87 = imageView87;
    this.ivBack = ivBack;
    this.ivInviteList = ivInviteList;
    this.ivQrCode = ivQrCode;
    this.rcvInvitePlatform = rcvInvitePlatform;
    this.screenshotView = screenshotView;
    this.textView37 = textView37;
    this.toolbar = toolbar;
    this.tvCopyInviteCode = tvCopyInviteCode;
    this.tvFillInviteCode = tvFillInviteCode;
    this.tvInviteCode = tvInviteCode;
    this.tvInviteScreenshotCode = tvInviteScreenshotCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // For either inflate overload this is the freshly inflated layout root.
    return rootLayout;
  }

  @NonNull
  public static ActivityInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from one and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take layout params from parent
    // without adding the view; the add happens just below. When attachToParent is true, parent
    // must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the add, so if a view is missing the exception is thrown with the root
    // already inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityInviteBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each break leaves this block with id holding the id whose lookup returned null. Reaching the
    // return at the end of the block is the only way out without an exception.
    missingId: {
      id = R.id.imageView80;
      ImageView imageView80 = ViewBindings.findChildViewById(rootView, id);
      if (imageView80 == null) {
        break missingId;
      }

      id = R.id.imageView82;
      TextView imageView82 = ViewBindings.findChildViewById(rootView, id);
      if (imageView82 == null) {
        break missingId;
      }

      id = R.id.imageView84;
      ImageView imageView84 = ViewBindings.findChildViewById(rootView, id);
      if (imageView84 == null) {
        break missingId;
      }

      id = R.id.imageView85;
      ImageView imageView85 = ViewBindings.findChildViewById(rootView, id);
      if (imageView85 == null) {
        break missingId;
      }

      id = R.id.imageView87;
      ImageView imageView87 = ViewBindings.findChildViewById(rootView, id);
      if (imageView87 == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivInviteList;
      TextView ivInviteList = ViewBindings.findChildViewById(rootView, id);
      if (ivInviteList == null) {
        break missingId;
      }

      // This field is looked up under iv_qr_code, so that layout id must keep this spelling.
      id = R.id.iv_qr_code;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.rcvInvitePlatform;
      RecyclerView rcvInvitePlatform = ViewBindings.findChildViewById(rootView, id);
      if (rcvInvitePlatform == null) {
        break missingId;
      }

      id = R.id.screenshotView;
      ConstraintLayout screenshotView = ViewBindings.findChildViewById(rootView, id);
      if (screenshotView == null) {
        break missingId;
      }

      id = R.id.textView37;
      TextView textView37 = ViewBindings.findChildViewById(rootView, id);
      if (textView37 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCopyInviteCode;
      TextView tvCopyInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyInviteCode == null) {
        break missingId;
      }

      id = R.id.tvFillInviteCode;
      ShapeTextView tvFillInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (tvFillInviteCode == null) {
        break missingId;
      }

      id = R.id.tvInviteCode;
      TextView tvInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteCode == null) {
        break missingId;
      }

      id = R.id.tvInviteScreenshotCode;
      TextView tvInviteScreenshotCode = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteScreenshotCode == null) {
        break missingId;
      }

      // The cast requires the root itself to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, even when every child was found.
      return new ActivityInviteBinding((ConstraintLayout) rootView, imageView80, imageView82,
          imageView84, imageView85, imageView87, ivBack, ivInviteList, ivQrCode, rcvInvitePlatform,
          screenshotView, textView37, toolbar, tvCopyInviteCode, tvFillInviteCode, tvInviteCode,
          tvInviteScreenshotCode);
    }
    // Reached only through a break. getResourceName turns the recorded number into a full name; if
    // the ivBack lookup failed, this yields a string of the form package:id/ivBack.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no caller ever gets a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
