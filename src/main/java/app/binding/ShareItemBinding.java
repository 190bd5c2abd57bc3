/*
 * Wraps share_item, a LinearLayout root holding a ScaleImageView and an AppCompatTextView. bind
 * resolves iv_share_image and then tv_share_text. It returns the binding only when both exist, and
 * otherwise throws with the first absent id's resource name. The inflate overloads inflate the
 * layout detached, attach it when asked, and call bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.gardetor.voice.R;
import com.gardetor.widget.view.ScaleImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ShareItemBinding implements ViewBinding{

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ScaleImageView imgShare;

  @NonNull
  public final AppCompatTextView tvShareText;

  public ShareItemBinding(@NonNull LinearLayout rootLayout,
      @NonNull ScaleImageView imgShare, @NonNull AppCompatTextView tvShareText) {
    this.rootLayout = rootLayout;
    this.imgShare = imgShare;
    this.tvShareText = tvShareText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ShareItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // imgShare maps to iv_share_image and tvShareText to tv_share_text; if both are missing, the
      // message names iv_share_image because it is checked first.
      id = R.id.iv_share_image;
      ScaleImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.tv_share_text;
      AppCompatTextView tvShareText = ViewBindings.findChildViewById(rootView, id);
      if (tvShareText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ShareItemBinding((LinearLayout) rootView, imgShare, tvShareText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ShareItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true calls addView on parent, so parent must then be non-null.
    View root = inflater.inflate(R.layout.share_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
