/*
 * Wraps item_prepare_record: a ConstraintLayout root with a cover ImageView and main and sub title
 * TextViews. bind finds the three children in order and either constructs the binding or throws,
 * naming the first id not found. The inflate overloads feed the inflated root into bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.gardetor.voice.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemPrepareRecordBinding implements ViewBinding{

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final TextView tvMainTitle;

  @NonNull
  public final TextView tvSubTitle;

  public ItemPrepareRecordBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView imgCover, @NonNull TextView tvMainTitle,
      @NonNull TextView tvSubTitle) {
    this.rootLayout = rootLayout;
    this.imgCover = imgCover;
    this.tvMainTitle = tvMainTitle;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemPrepareRecordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // The imgCover field is filled from the id ivCover, while the two title fields use ids that
      // match their names.
      id = R.id.ivCover;
      // findChildViewById returns null when no child carries the id, which triggers the break; a
      // child with the id but of a type other than ImageView throws ClassCastException at this
      // assignment.
      ImageView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      id = R.id.tvMainTitle;
      TextView tvMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitle == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemPrepareRecordBinding((ConstraintLayout) rootView, imgCover, tvMainTitle,
          tvSubTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemPrepareRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrepareRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; the optional addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.item_prepare_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
