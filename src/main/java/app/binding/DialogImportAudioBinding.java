/*
 * Gives typed access to the dialog_import_audio layout, whose root is a ShapeConstraintLayout.
 * inflate builds the tree and hands it to bind. bind looks up four children in order (imageView16,
 * textView37, tvExtractAudio, tvLocalMusic) and builds the binding only if every one is present.
 * Callers then read the views directly from the final fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.gardetor.voice.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 功能描述: 选择导入音频方式
 */
public final class DialogImportAudioBinding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout rootView;

  @NonNull
  public final ImageView imageView16;

  @NonNull
  public final TextView textView37;

  @NonNull
  public final TextView tvExtractAudio;

  @NonNull
  public final TextView tvLocalMusic;

  public DialogImportAudioBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ImageView imageView16, @NonNull TextView textView37,
      @NonNull TextView tvExtractAudio, @NonNull TextView tvLocalMusic) {
    this.rootView = rootView;
    this.imageView16 = imageView16;
    this.textView37 = textView37;
    this.tvExtractAudio = tvExtractAudio;
    this.tvLocalMusic = tvLocalMusic;
  }

  /**
   * Returns the root typed as ShapeConstraintLayout, whereas getRoot returns the same object as a
   * plain View to satisfy the ViewBinding interface.
   */
  @NonNull
  public ShapeConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImportAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImportAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Any attachment is done by addView just below, and only
    // when attachToParent is set.
    View root = inflater.inflate(R.layout.dialog_import_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImportAudioBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null. If both tvExtractAudio and tvLocalMusic are missing, the
    // error names tvExtractAudio because it is checked first.
    missingId: {
      id = R.id.imageView16;
      ImageView imageView16 = ViewBindings.findChildViewById(rootView, id);
      if (imageView16 == null) {
        break missingId;
      }

      id = R.id.textView37;
      TextView textView37 = ViewBindings.findChildViewById(rootView, id);
      if (textView37 == null) {
        break missingId;
      }

      id = R.id.tvExtractAudio;
      TextView tvExtractAudio = ViewBindings.findChildViewById(rootView, id);
      if (tvExtractAudio == null) {
        break missingId;
      }

      id = R.id.tvLocalMusic;
      TextView tvLocalMusic = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalMusic == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ShapeConstraintLayout.
      return new DialogImportAudioBinding((ShapeConstraintLayout) rootView, imageView16, textView37,
          tvExtractAudio, tvLocalMusic);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
