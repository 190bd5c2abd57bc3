/*
 * Binds the views of the dialog_edit_voice layout into a holder with ten required children plus
 * the ConstraintLayout root. A holder comes from inflate followed by bind, or from bind alone on a
 * tree inflated elsewhere. bind resolves the ids in a fixed order and stops at the first one that
 * is absent, so the error reports only that id even if later ones are missing too. The fields are
 * final and set once in the constructor, so each keeps the same view reference for the holder's
 * lifetime.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;
import com.gardetor.voice.R;

public final class DialogEditVoiceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeEditText nicknameEdit;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ShapeImageView headerImage;

  @NonNull
  public final ShapeTextView headerAddButton;

  @NonNull
  public final ImageView closeVoiceImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView bottomTipsText;

  @NonNull
  public final ImageView saveImage;

  /**
   * Parameters arrive in the same order that bind resolves them. Calling the constructor directly
   * skips every lookup and stores whatever views are passed.
   */
  public DialogEditVoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeEditText nicknameEdit, @NonNull ImageView coverImage,
      @NonNull ShapeImageView headerImage, @NonNull ShapeTextView headerAddButton,
      @NonNull ImageView closeVoiceImage, @NonNull TextView titleText,
      @NonNull TextView hintText, @NonNull TextView subtitleText,
      @NonNull TextView bottomTipsText, @NonNull ImageView saveImage) {
    this.rootView = rootView;
    this.nicknameEdit = nicknameEdit;
    this.coverImage = coverImage;
    this.headerImage = headerImage;
    this.headerAddButton = headerAddButton;
    this.closeVoiceImage = closeVoiceImage;
    this.titleText = titleText;
    this.hintText = hintText;
    this.subtitleText = subtitleText;
    this.bottomTipsText = bottomTipsText;
    this.saveImage = saveImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the root gets no layout parameters from a
    // parent and stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent, which
    // bind needs so it can cast it to ConstraintLayout. The manual addView then attaches it when
    // asked.
    View root = inflater.inflate(R.layout.dialog_edit_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditVoiceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      // Example: if et_nickname resolves but imageView13 is absent, id already holds imageView13
      // when the break happens. The message then names imageView13, and none of the later lookups
      // run.
      id = R.id.et_nickname;
      ShapeEditText nicknameEdit = ViewBindings.findChildViewById(rootView, id);
      if (nicknameEdit == null) {
        break missingId;
      }

      id = R.id.imageView13;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.ivHeader;
      ShapeImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.ivHeaderAdd;
      ShapeTextView headerAddButton = ViewBindings.findChildViewById(rootView, id);
      if (headerAddButton == null) {
        break missingId;
      }

      id = R.id.ivVoiceClose;
      ImageView closeVoiceImage = ViewBindings.findChildViewById(rootView, id);
      if (closeVoiceImage == null) {
        break missingId;
      }

      id = R.id.textView29;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.textView39;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.textView42;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.tvBottomTips;
      TextView bottomTipsText = ViewBindings.findChildViewById(rootView, id);
      if (bottomTipsText == null) {
        break missingId;
      }

      id = R.id.tvSave;
      ImageView saveImage = ViewBindings.findChildViewById(rootView, id);
      if (saveImage == null) {
        break missingId;
      }

      // All ten lookups succeeded, so every argument is non-null. The root cast fails with a
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new DialogEditVoiceBinding((ConstraintLayout) rootView, nicknameEdit, coverImage,
          headerImage, headerAddButton, closeVoiceImage, titleText, hintText, subtitleText,
          bottomTipsText, saveImage);
    }
    // Reached only by a break, with id holding the first absent view. getResourceName turns that
    // integer into the full package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
