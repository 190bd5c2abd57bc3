package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gardetor.voice.R;

import p4.b_2;
import p4.c_2;
import x.p0_2;
import x.r0_2;

/**
 * Binding for item_language: one image and one label under a ConstraintLayout root.
 */
public final class LanguageItemBinding implements b_2 {
  @p0_2
  public final ConstraintLayout rootView;

  @p0_2
  public final ImageView ivLanguage;

  @p0_2
  public final TextView tvLanguageName;

  public LanguageItemBinding(@p0_2 ConstraintLayout rootView, @p0_2 ImageView ivLanguage,
      @p0_2 TextView tvLanguageName) {
    this.rootView = rootView;
    this.ivLanguage = ivLanguage;
    this.tvLanguageName = tvLanguageName;
  }

  @p0_2
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @Override
  @p0_2
  public View e() {
    return rootView;
  }

  @p0_2
  public static LanguageItemBinding inflate(@p0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and adds the view by hand. With attachToParent true, parent must not be
   * null.
   */
  @p0_2
  public static LanguageItemBinding inflate(@p0_2 LayoutInflater inflater,
      @r0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming ivLanguage or tvLanguageName, whichever is missing first.
   * It never returns null.
   */
  @p0_2
  public static LanguageItemBinding bind(@p0_2 View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.ivLanguage;
      ImageView ivLanguage = c_2.a(rootView, id);
      if (ivLanguage == null) {
        break missingId;
      }

      id = R.id.tvLanguageName;
      TextView tvLanguageName = c_2.a(rootView, id);
      if (tvLanguageName == null) {
        break missingId;
      }

      return new LanguageItemBinding((ConstraintLayout) rootView, ivLanguage, tvLanguageName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
