/*
 * Binds R.layout.include_parse_image: a root ConstraintLayout plus a RecyclerView, a TextView and
 * a ShapeTextView found by id. The fields have names different from the layout ids, so a
 * missing-view message names recyclerView, textView8 or tvSaveLocal, not imageList, imageCountText
 * or imageConfirmButton. inflate builds the tree, and bind checks the three ids in that order,
 * throwing NullPointerException for the first one that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.shape.view.ShapeTextView;
import com.gardetor.voice.R;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for R.layout.include_parse_image. rootLayout and imagePanel are always the same
 * object.
 */
public final class IncludeParseImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout imagePanel;

  /**
   * Filled from the id recyclerView.
   */
  @NonNull
  public final RecyclerView imageList;

  /**
   * Filled from the id textView8.
   */
  @NonNull
  public final TextView imageCountText;

  /**
   * Filled from the id tvSaveLocal.
   */
  @NonNull
  public final ShapeTextView imageConfirmButton;

  /**
   * imagePanel is expected to be the root itself; bind() passes the root for both it and
   * rootLayout.
   */
  public IncludeParseImageBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout imagePanel, @NonNull RecyclerView imageList,
      @NonNull TextView imageCountText, @NonNull ShapeTextView imageConfirmButton) {
    this.rootLayout = rootLayout;
    this.imagePanel = imagePanel;
    this.imageList = imageList;
    this.imageCountText = imageCountText;
    this.imageConfirmButton = imageConfirmButton;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static IncludeParseImageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is created detached and its layout_ attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeParseImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the inflated root; addView below attaches it when asked.
    View root = inflater.inflate(R.layout.include_parse_image, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeParseImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another class throws ClassCastException
      // before any missing-id check can happen.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      // If both recyclerView and tvSaveLocal are missing, only recyclerView is reported, because
      // the block exits at the first failure.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.tvSaveLocal;
      ShapeTextView tvSaveLocal = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveLocal == null) {
        break missingId;
      }

      return new IncludeParseImageBinding((ConstraintLayout) rootView, rootContainer, recyclerView,
          textView8, tvSaveLocal);
    }
    // For a missing textView8 the message ends in :id/textView8, the package:type/entry form that
    // getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
