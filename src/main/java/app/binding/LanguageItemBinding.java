/*
 * Exposes the image and name views of the item_language layout next to its ConstraintLayout root.
 * Callers inflate the layout with either inflate overload or pass an existing tree to bind. bind
 * checks ivLanguage first, then tvLanguageName, and throws naming whichever is missing first. Once
 * built, the object only stores the three references.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gardetor.voice.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class LanguageItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLanguage;

  @NonNull
  public final TextView tvLanguageName;

  public LanguageItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLanguage,
      @NonNull TextView tvLanguageName) {
    this.rootView = rootView;
    this.ivLanguage = ivLanguage;
    this.tvLanguageName = tvLanguageName;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LanguageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the root is added to parent by addView, so parent must not be null
   * then; when false the returned root stays detached for the caller to place.
   */
  @NonNull
  public static LanguageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If both views are missing, only ivLanguage is reported, because its lookup runs first and
   * breaks out of the block.
   */
  @NonNull
  public static LanguageItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.ivLanguage;
      ImageView ivLanguage = ViewBindings.findChildViewById(rootView, id);
      if (ivLanguage == null) {
        break missingId;
      }

      id = R.id.tvLanguageName;
      TextView tvLanguageName = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageName == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout runs only after both children were found.
      return new LanguageItemBinding((ConstraintLayout) rootView, ivLanguage, tvLanguageName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
