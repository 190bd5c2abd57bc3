/*
 * Wraps include_parse_audio, a ConstraintLayout holding a play CheckBox, a SeekBar, an inner
 * ShapeConstraintLayout, title and info TextViews and two ShapeTextView buttons. bind looks up
 * seven children by id in a fixed order, and each failure jumps to a single throw that names the
 * id being tried. On success it builds the binding with the root passed twice. The inflate
 * overloads inflate the layout without attaching, optionally add it to a parent, and then call
 * bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.gardetor.voice.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binds include_parse_audio. rootLayout and playerPanel are the same view: the root cast to
 * ConstraintLayout.
 */
public final class IncludeParseAudioBinding implements ViewBinding{

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final CheckBox playToggle;

  @NonNull
  public final ConstraintLayout playerPanel;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final ShapeConstraintLayout shapeLayout;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final ShapeTextView saveButton;

  @NonNull
  public final TextView tvParseTitle;

  @NonNull
  public final ShapeTextView downloadButton;

  /**
   * Arguments are positional, so this order must match the order bind passes its views in;
   * swapping two same-typed parameters, such as the two ShapeTextViews, still compiles but binds
   * the wrong views.
   */
  public IncludeParseAudioBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull CheckBox playToggle, @NonNull ConstraintLayout playerPanel,
      @NonNull SeekBar seekBar, @NonNull ShapeConstraintLayout shapeLayout,
      @NonNull TextView infoText, @NonNull ShapeTextView saveButton,
      @NonNull TextView tvParseTitle, @NonNull ShapeTextView downloadButton) {
    this.rootLayout = rootLayout;
    this.playToggle = playToggle;
    this.playerPanel = playerPanel;
    this.seekBar = seekBar;
    this.shapeLayout = shapeLayout;
    this.infoText = infoText;
    this.saveButton = saveButton;
    this.tvParseTitle = tvParseTitle;
    this.downloadButton = downloadButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static IncludeParseAudioBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.cbPlay;
      CheckBox checkPlay = ViewBindings.findChildViewById(rootView, id);
      if (checkPlay == null) {
        break missingId;
      }

      // The root is cast here, between the cbPlay and seekBar lookups; a root of another type
      // throws ClassCastException at this point, before any later id can be reported as missing.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      // shapeLayout comes from shapeConstraintLayout12 and infoText from textView8. Renaming those
      // ids breaks the lookups here.
      id = R.id.shapeConstraintLayout12;
      ShapeConstraintLayout shapeLayout = ViewBindings.findChildViewById(rootView, id);
      if (shapeLayout == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // saveButton receives the view with id tvInstantlyUse and downloadButton the one with id
      // tvSaveLocal, because of the positions in which the constructor call below passes them.
      id = R.id.tvInstantlyUse;
      ShapeTextView tvInstantlyUse = ViewBindings.findChildViewById(rootView, id);
      if (tvInstantlyUse == null) {
        break missingId;
      }

      id = R.id.tvParseTitle;
      TextView tvParseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvParseTitle == null) {
        break missingId;
      }

      id = R.id.tvSaveLocal;
      ShapeTextView tvSaveLocal = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveLocal == null) {
        break missingId;
      }

      return new IncludeParseAudioBinding((ConstraintLayout) rootView, checkPlay, contentLayout,
          seekBar, shapeLayout, tvText, tvInstantlyUse, tvParseTitle, tvSaveLocal);
    }
    // id holds the lookup that failed; for a missing seekBar the message names the seekBar
    // resource and not cbPlay, because id was reassigned before that search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static IncludeParseAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeParseAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching happens below when attachToParent is true,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.include_parse_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
