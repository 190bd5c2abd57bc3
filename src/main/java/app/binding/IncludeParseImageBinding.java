package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.shape.view.ShapeTextView;
import com.gardetor.voice.R;

import annotations.MaybeNull;
import annotations.NeverNull;
import viewsupport.ChildViewFinder;
import viewsupport.LayoutBinding;

/**
 * Binding for R.layout.include_parse_image. rootLayout and rootContainer are always the same
 * object.
 */
public final class IncludeParseImageBinding implements LayoutBinding {
  @NeverNull
  public final ConstraintLayout rootLayout;

  @NeverNull
  public final ConstraintLayout rootContainer;

  @NeverNull
  public final RecyclerView recyclerView;

  @NeverNull
  public final TextView textView8;

  @NeverNull
  public final ShapeTextView tvSaveLocal;

  /**
   * rootContainer is expected to be the root itself; bind() passes the root for both it and
   * rootLayout.
   */
  public IncludeParseImageBinding(@NeverNull ConstraintLayout rootLayout,
      @NeverNull ConstraintLayout rootContainer, @NeverNull RecyclerView recyclerView,
      @NeverNull TextView textView8, @NeverNull ShapeTextView tvSaveLocal) {
    this.rootLayout = rootLayout;
    this.rootContainer = rootContainer;
    this.recyclerView = recyclerView;
    this.textView8 = textView8;
    this.tvSaveLocal = tvSaveLocal;
  }

  @NeverNull
  public ConstraintLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NeverNull
  public View getRoot() {
    return rootLayout;
  }

  @NeverNull
  public static IncludeParseImageBinding inflate(@NeverNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NeverNull
  public static IncludeParseImageBinding inflate(@NeverNull LayoutInflater inflater,
      @MaybeNull ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root. Attaching is done below, and throws if
    // parent is null.
    View root = inflater.inflate(R.layout.include_parse_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NeverNull
  public static IncludeParseImageBinding bind(@NeverNull View rootView) {
    // A missing child breaks out with its id, which then names it in the exception.
    int id;
    missingId: {
      // The cast comes before any lookup. A root that is not a ConstraintLayout throws
      // ClassCastException before any missing child can be reported.
      ConstraintLayout rootContainer = (ConstraintLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = ChildViewFinder.findChild(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ChildViewFinder.findChild(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.tvSaveLocal;
      ShapeTextView tvSaveLocal = ChildViewFinder.findChild(rootView, id);
      if (tvSaveLocal == null) {
        break missingId;
      }

      return new IncludeParseImageBinding((ConstraintLayout) rootView, rootContainer, recyclerView,
          textView8, tvSaveLocal);
    }
    // id holds the last id tried, which is the one whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
