/*
 * Binds the saving dialog: a ConstraintLayout root, a GifImageView from the android-gif-drawable
 * library, an image and a text view. The inflate overloads build R.layout.dialog_saving and pass
 * the root to bind. bind resolves the three children in order and constructs the binding only when
 * all are found, otherwise it throws naming the missing id.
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

import com.gardetor.voice.R;

import pl.droidsonroids.gif.GifImageView;

public final class DialogSavingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as GifImageView; the layout element under this id must be that class or a subclass, or
   * bind fails on the assignment.
   */
  @NonNull
  public final GifImageView gifImageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView tvContent;

  public DialogSavingBinding(@NonNull ConstraintLayout rootView,
      @NonNull GifImageView gifImageView, @NonNull ImageView imageView2,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.gifImageView = gifImageView;
    this.imageView2 = imageView2;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static DialogSavingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSavingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value; the parent only supplies layout
    // params unless attachToParent adds the view below.
    View root = inflater.inflate(R.layout.dialog_saving, parent, false);
    // parent must be non-null here, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSavingBinding bind(@NonNull View rootView) {
    // Records the id being searched, so after a break the error names the first absent view.
    int id;
    missingId: {
      id = R.id.gifImageView;
      GifImageView gifImageView = ViewBindings.findChildViewById(rootView, id);
      if (gifImageView == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null; the cast needs a ConstraintLayout
      // root.
      return new DialogSavingBinding((ConstraintLayout) rootView, gifImageView, imageView2,
          tvContent);
    }
    // If tvContent is absent, id stays R.id.tvContent and the message ends in id/tvContent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
