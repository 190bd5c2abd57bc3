/*
 * Gives typed, final references to the views of the item_local_file layout, whose root is a
 * ShapeConstraintLayout. Both inflate overloads build that layout and pass its root to bind. bind
 * resolves nine required children by id in a fixed sequence and hands them to the constructor only
 * if all are found; otherwise it throws a NullPointerException naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.gardetor.voice.R;

public final class ItemLocalFileBinding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout rootView;

  @NonNull
  public final CheckBox cbPlay;

  /**
   * Visibility set on a Group applies to all the views it references, so this one field toggles
   * them together.
   */
  @NonNull
  public final Group groupProgress;

  @NonNull
  public final ImageView ivLocalMore;

  @NonNull
  public final ImageView ivNewLabel;

  @NonNull
  public final SeekBar sbPlay;

  @NonNull
  public final TextView tvFileDesc;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvPlayProgress;

  @NonNull
  public final ShapeTextView tvStartChanger;

  /**
   * Parameter order must match the argument list in bind, because the two ImageView and three
   * TextView parameters could be swapped without a compile error.
   */
  public ItemLocalFileBinding(@NonNull ShapeConstraintLayout rootView, @NonNull CheckBox cbPlay,
      @NonNull Group groupProgress, @NonNull ImageView ivLocalMore, @NonNull ImageView ivNewLabel,
      @NonNull SeekBar sbPlay, @NonNull TextView tvFileDesc, @NonNull TextView tvFileName,
      @NonNull TextView tvPlayProgress, @NonNull ShapeTextView tvStartChanger) {
    this.rootView = rootView;
    this.cbPlay = cbPlay;
    this.groupProgress = groupProgress;
    this.ivLocalMore = ivLocalMore;
    this.ivNewLabel = ivNewLabel;
    this.sbPlay = sbPlay;
    this.tvFileDesc = tvFileDesc;
    this.tvFileName = tvFileName;
    this.tvPlayProgress = tvPlayProgress;
    this.tvStartChanger = tvStartChanger;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public ShapeConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static ItemLocalFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocalFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false, so parent only supplies layout params. When
    // attachToParent is true, parent must be non-null, because addView is called on it directly
    // before bind runs.
    View root = inflater.inflate(R.layout.item_local_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocalFileBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each failed lookup breaks out of this block with id still naming the missing view. For
    // example, a missing sb_play leaves id equal to R.id.sb_play and skips the last four lookups.
    missingId: {
      id = R.id.cb_play;
      CheckBox cbPlay = ViewBindings.findChildViewById(rootView, id);
      if (cbPlay == null) {
        break missingId;
      }

      id = R.id.group_progress;
      Group groupProgress = ViewBindings.findChildViewById(rootView, id);
      if (groupProgress == null) {
        break missingId;
      }

      id = R.id.iv_local_more;
      ImageView ivLocalMore = ViewBindings.findChildViewById(rootView, id);
      if (ivLocalMore == null) {
        break missingId;
      }

      id = R.id.ivNewLabel;
      ImageView ivNewLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivNewLabel == null) {
        break missingId;
      }

      id = R.id.sb_play;
      SeekBar sbPlay = ViewBindings.findChildViewById(rootView, id);
      if (sbPlay == null) {
        break missingId;
      }

      id = R.id.tv_file_desc;
      TextView tvFileDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvFileDesc == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tv_play_progress;
      TextView tvPlayProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayProgress == null) {
        break missingId;
      }

      id = R.id.tv_start_changer;
      ShapeTextView tvStartChanger = ViewBindings.findChildViewById(rootView, id);
      if (tvStartChanger == null) {
        break missingId;
      }

      // The root cast happens only after all nine lookups succeed, so a root of another type
      // surfaces as ClassCastException rather than as the missing-view error.
      return new ItemLocalFileBinding((ShapeConstraintLayout) rootView, cbPlay, groupProgress,
          ivLocalMore, ivNewLabel, sbPlay, tvFileDesc, tvFileName, tvPlayProgress,
          tvStartChanger);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
