/*
 * Binds the item_media layout, rooted in a ConstraintLayout, to a cover image, a video image and
 * two duration labels. inflate builds the views and hands the root to bind. bind resolves the four
 * children by id and returns them as final fields, or throws naming the first id it could not
 * find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.gardetor.voice.R;

/**
 * Holds only references and keeps no state of its own beyond the views assigned in the
 * constructor.
 */
public final class ItemMediaBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivVideo;

  /**
   * Both duration labels are typed as ShapeTextView, so the views found under tv_audio_duration
   * and tv_video_duration are assigned as that type; a view of another type there fails at
   * assignment.
   */
  @NonNull
  public final ShapeTextView tvAudioDuration;

  @NonNull
  public final ShapeTextView tvVideoDuration;

  public ItemMediaBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivCover,
      @NonNull ImageView ivVideo, @NonNull ShapeTextView tvAudioDuration,
      @NonNull ShapeTextView tvVideoDuration) {
    this.root = root;
    this.ivCover = ivCover;
    this.ivVideo = ivVideo;
    this.tvAudioDuration = tvAudioDuration;
    this.tvVideoDuration = tvVideoDuration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form creates the tree with no parent and never attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMediaBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivVideo;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.tv_audio_duration;
      ShapeTextView tvAudioDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioDuration == null) {
        break missingId;
      }

      id = R.id.tv_video_duration;
      ShapeTextView tvVideoDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDuration == null) {
        break missingId;
      }

      // Construction happens only after all four lookups pass, so no instance ever holds a null
      // child.
      return new ItemMediaBinding((ConstraintLayout) rootView, ivCover, ivVideo, tvAudioDuration,
          tvVideoDuration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
