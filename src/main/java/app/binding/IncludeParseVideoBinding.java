/*
 * Holds typed references to the include_parse_video layout: a play checkbox, a Group, a card, an
 * ExoPlayer StyledPlayerView, three ShapeConstraintLayout sections, and several text views and
 * buttons. bind locates thirteen children by id and builds the binding from them plus the root.
 * inflate only produces the root for bind. Several fields take views whose ids carry different
 * names, and the constructor matches them purely by argument position.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.material.card.MaterialCardView;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.gardetor.voice.R;

/**
 * Binds R.layout.include_parse_video; rootView and videoPanel refer to the same root object.
 */
public final class IncludeParseVideoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from the view with id cbPlay.
   */
  @NonNull
  public final CheckBox playCheckBox;

  @NonNull
  public final Group groupVideo;

  @NonNull
  public final MaterialCardView materialCardView;

  /**
   * Never looked up by id. It holds the same object as rootView, so changes made through either
   * field act on the root.
   */
  @NonNull
  public final ConstraintLayout videoPanel;

  /**
   * Filled from the view with id player_view.
   */
  @NonNull
  public final StyledPlayerView videoView;

  @NonNull
  public final ShapeConstraintLayout sclAudio;

  @NonNull
  public final ShapeConstraintLayout sclImage;

  @NonNull
  public final ShapeConstraintLayout sclVideo;

  /**
   * Filled from the view with id textView8.
   */
  @NonNull
  public final TextView videoInfoText;

  /**
   * Filled from the view with id tvInstantlyUseAudio.
   */
  @NonNull
  public final ShapeTextView extractButton;

  @NonNull
  public final TextView tvParseTitle;

  /**
   * Filled from the view with id tvSaveAudioToLocal.
   */
  @NonNull
  public final ShapeTextView audioDownloadButton;

  /**
   * Filled from the view with id tvSaveImageToLocal.
   */
  @NonNull
  public final ShapeTextView coverButton;

  /**
   * Filled from the view with id tvSaveVideoToLocal.
   */
  @NonNull
  public final ShapeTextView saveButton;

  /**
   * Four parameters share the ShapeTextView type and three share ShapeConstraintLayout, so the
   * compiler cannot catch a swapped pair. This order must stay aligned with the argument list in
   * bind.
   */
  public IncludeParseVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox playCheckBox, @NonNull Group groupVideo,
      @NonNull MaterialCardView materialCardView, @NonNull ConstraintLayout videoPanel,
      @NonNull StyledPlayerView videoView, @NonNull ShapeConstraintLayout sclAudio,
      @NonNull ShapeConstraintLayout sclImage, @NonNull ShapeConstraintLayout sclVideo,
      @NonNull TextView videoInfoText, @NonNull ShapeTextView extractButton,
      @NonNull TextView tvParseTitle, @NonNull ShapeTextView audioDownloadButton,
      @NonNull ShapeTextView coverButton, @NonNull ShapeTextView saveButton) {
    this.rootView = rootView;
    this.playCheckBox = playCheckBox;
    this.groupVideo = groupVideo;
    this.materialCardView = materialCardView;
    this.videoPanel = videoPanel;
    this.videoView = videoView;
    this.sclAudio = sclAudio;
    this.sclImage = sclImage;
    this.sclVideo = sclVideo;
    this.videoInfoText = videoInfoText;
    this.extractButton = extractButton;
    this.tvParseTitle = tvParseTitle;
    this.audioDownloadButton = audioDownloadButton;
    this.coverButton = coverButton;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeParseVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeParseVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Attaching happens afterwards and only
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.include_parse_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeParseVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A missing cbPlay is reported under the name cbPlay, not playCheckBox, because the message
      // is built from the layout id.
      id = R.id.cbPlay;
      CheckBox cbPlay = ViewBindings.findChildViewById(rootView, id);
      if (cbPlay == null) {
        break missingId;
      }

      id = R.id.groupVideo;
      Group groupVideo = ViewBindings.findChildViewById(rootView, id);
      if (groupVideo == null) {
        break missingId;
      }

      id = R.id.materialCardView;
      MaterialCardView materialCardView = ViewBindings.findChildViewById(rootView, id);
      if (materialCardView == null) {
        break missingId;
      }

      // The root view itself is also exposed as a field.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      // The field is videoView but the id is player_view. Lookups go by the layout id, so the two
      // names need not match.
      id = R.id.player_view;
      StyledPlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.sclAudio;
      ShapeConstraintLayout sclAudio = ViewBindings.findChildViewById(rootView, id);
      if (sclAudio == null) {
        break missingId;
      }

      id = R.id.sclImage;
      ShapeConstraintLayout sclImage = ViewBindings.findChildViewById(rootView, id);
      if (sclImage == null) {
        break missingId;
      }

      id = R.id.sclVideo;
      ShapeConstraintLayout sclVideo = ViewBindings.findChildViewById(rootView, id);
      if (sclVideo == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.tvInstantlyUseAudio;
      ShapeTextView tvInstantlyUseAudio = ViewBindings.findChildViewById(rootView, id);
      if (tvInstantlyUseAudio == null) {
        break missingId;
      }

      id = R.id.tvParseTitle;
      TextView tvParseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvParseTitle == null) {
        break missingId;
      }

      id = R.id.tvSaveAudioToLocal;
      ShapeTextView tvSaveAudioToLocal = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveAudioToLocal == null) {
        break missingId;
      }

      id = R.id.tvSaveImageToLocal;
      ShapeTextView tvSaveImageToLocal = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveImageToLocal == null) {
        break missingId;
      }

      id = R.id.tvSaveVideoToLocal;
      ShapeTextView tvSaveVideoToLocal = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveVideoToLocal == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as videoPanel. videoPanel was never looked up, so it can
      // never be the cause of the missing-view error.
      return new IncludeParseVideoBinding((ConstraintLayout) rootView, cbPlay, groupVideo,
          materialCardView, layout, playerView, sclAudio, sclImage, sclVideo, textView8,
          tvInstantlyUseAudio, tvParseTitle, tvSaveAudioToLocal, tvSaveImageToLocal,
          tvSaveVideoToLocal);
    }
    // Only the first absent id in lookup order is reported. For example, if both sclImage and
    // tvParseTitle were missing, the message would name only sclImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
