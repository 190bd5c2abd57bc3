/*
 * Binds the item_flipper layout, a ConstraintLayout root holding a CircleImageView and two
 * TextViews. inflate and bind are the two ways in. bind looks up iv_order_notice_header,
 * tv_notice_title and tv_order_notice_user and throws on the first one missing. The inflate
 * overload that takes a parent never attaches during inflation, so the root can be created for a
 * container and added later.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gardetor.voice.R;
import com.gardetor.voice.view.CircleImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ItemFlipperBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A CircleImageView bound from iv_order_notice_header. The field names here are the camel-case
   * forms of the underscored ids.
   */
  @NonNull
  public final CircleImageView ivOrderNoticeHeader;

  @NonNull
  public final TextView tvNoticeTitle;

  @NonNull
  public final TextView tvOrderNoticeUser;

  public ItemFlipperBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView ivOrderNoticeHeader, @NonNull TextView tvNoticeTitle,
      @NonNull TextView tvOrderNoticeUser) {
    this.rootView = rootView;
    this.ivOrderNoticeHeader = ivOrderNoticeHeader;
    this.tvNoticeTitle = tvNoticeTitle;
    this.tvOrderNoticeUser = tvOrderNoticeUser;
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
  public static ItemFlipperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlipperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. attachToParent true adds the root via addView and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_flipper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlipperBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so the path after the block can name the view that
    // failed.
    missingId: {
      id = R.id.iv_order_notice_header;
      CircleImageView ivOrderNoticeHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderNoticeHeader == null) {
        break missingId;
      }

      id = R.id.tv_notice_title;
      TextView tvNoticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoticeTitle == null) {
        break missingId;
      }

      id = R.id.tv_order_notice_user;
      TextView tvOrderNoticeUser = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNoticeUser == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout.
      return new ItemFlipperBinding((ConstraintLayout) rootView, ivOrderNoticeHeader, tvNoticeTitle,
          tvOrderNoticeUser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
