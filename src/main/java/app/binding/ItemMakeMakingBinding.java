/*
 * Binds the item_make_making layout, a LinearLayout root with ten typed children, among them a
 * SeekBar, two ShapeTextViews and a ShapeConstraintLayout. The single-argument inflate yields a
 * detached tree, and the three-argument form can also attach it to a parent. Either path ends in
 * bind, which resolves the ten IDs in order and throws for the first missing one. Fields are
 * final, so binding another tree means calling bind again and getting a new object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.gardetor.voice.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ItemMakeMakingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView ivWorkerCover;

  @NonNull
  public final ShapeConstraintLayout sclItem;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final ShapeTextView tvWorkerCancel;

  @NonNull
  public final TextView tvWorkerName;

  @NonNull
  public final ShapeTextView tvWorkerTitle;

  /**
   * Stores its arguments without null checks; only bind guarantees that every field is present.
   */
  public ItemMakeMakingBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView8,
      @NonNull ImageView ivWorkerCover, @NonNull ShapeConstraintLayout sclItem,
      @NonNull SeekBar seekBar, @NonNull TextView textView3, @NonNull TextView tvLanguage,
      @NonNull TextView tvProgress, @NonNull ShapeTextView tvWorkerCancel,
      @NonNull TextView tvWorkerName, @NonNull ShapeTextView tvWorkerTitle) {
    this.rootView = rootView;
    this.imageView8 = imageView8;
    this.ivWorkerCover = ivWorkerCover;
    this.sclItem = sclItem;
    this.seekBar = seekBar;
    this.textView3 = textView3;
    this.tvLanguage = tvLanguage;
    this.tvProgress = tvProgress;
    this.tvWorkerCancel = tvWorkerCancel;
    this.tvWorkerName = tvWorkerName;
    this.tvWorkerTitle = tvWorkerTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMakeMakingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root has no container layout params until the caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMakeMakingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root itself and not the
    // parent.
    View root = inflater.inflate(R.layout.item_make_making, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMakeMakingBinding bind(@NonNull View rootView) {
    // Resolves every required child; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.imageView8;
      ImageView imageView8 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.ivWorkerCover;
      ImageView ivWorkerCover = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivWorkerCover == null) {
        break missingId;
      }

      // Each cast must match the view class the layout declares; a mismatched class fails with
      // ClassCastException, not with the missing-ID message.
      id = R.id.scl_item;
      ShapeConstraintLayout sclItem = (ShapeConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (sclItem == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = (SeekBar) ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tvLanguage;
      TextView tvLanguage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tvWorkerCancel;
      ShapeTextView tvWorkerCancel = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWorkerCancel == null) {
        break missingId;
      }

      id = R.id.tvWorkerName;
      TextView tvWorkerName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWorkerName == null) {
        break missingId;
      }

      id = R.id.tvWorkerTitle;
      ShapeTextView tvWorkerTitle = (ShapeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWorkerTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the cast then requires a LinearLayout root.
      return new ItemMakeMakingBinding((LinearLayout) rootView, imageView8, ivWorkerCover, sclItem,
          seekBar, textView3, tvLanguage, tvProgress, tvWorkerCancel, tvWorkerName, tvWorkerTitle);
    }
    // If, say, only tvProgress were absent, six lookups pass, id ends as R.id.tvProgress, and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
