/*
 * Gives the report screen's views as typed final fields, so callers skip repeated lookups. Either
 * inflate overload builds the tree from R.layout.activity_report and hands its root to bind. bind
 * resolves each required child by id in a fixed order and builds the binding only after all eight
 * are found. A missing child stops it with a NullPointerException naming that id, so a binding
 * from bind or inflate never holds a null view. getRoot and getRootView return the same
 * ConstraintLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeEditText;
import com.gardetor.voice.R;

public final class ActivityReportBinding implements ViewBinding {
  /**
   * Layout root; bind finds every other field beneath it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeEditText etReport;

  @NonNull
  public final TextView etReportTitle;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final RecyclerView rvPhotos;

  @NonNull
  public final ShapeLinearLayout sllReport;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ImageView tvCommit;

  @NonNull
  public final TextView tvTextCount;

  /**
   * Stores the views as given without checking them; only bind guarantees they are non-null and
   * come from one inflated layout.
   */
  public ActivityReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeEditText etReport, @NonNull TextView etReportTitle,
      @NonNull ImageView imageView2, @NonNull RecyclerView rvPhotos,
      @NonNull ShapeLinearLayout sllReport, @NonNull TitleBar titleBar, @NonNull ImageView tvCommit,
      @NonNull TextView tvTextCount) {
    this.rootView = rootView;
    this.etReport = etReport;
    this.etReportTitle = etReportTitle;
    this.imageView2 = imageView2;
    this.rvPhotos = rvPhotos;
    this.sllReport = sllReport;
    this.titleBar = titleBar;
    this.tvCommit = tvCommit;
    this.tvTextCount = tvTextCount;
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
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes get no matching layout params and the view
    // is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so inflate returns the layout's own root rather than parent. The
    // parent is still passed so the root's layout_ attributes become layout params of that
    // parent's type.
    View root = inflater.inflate(R.layout.activity_report, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it. The root is
    // added before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so a break out of the labeled block leaves it holding the
    // first missing view's id.
    int id;
    missingId: {
      id = R.id.etReport;
      // A null result means no child view under rootView carries this id. The lookup order fixes
      // which view is reported when several are absent.
      ShapeEditText etReport = ViewBindings.findChildViewById(rootView, id);
      if (etReport == null) {
        break missingId;
      }

      id = R.id.etReportTitle;
      TextView etReportTitle = ViewBindings.findChildViewById(rootView, id);
      if (etReportTitle == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.rvPhotos;
      RecyclerView rvPhotos = ViewBindings.findChildViewById(rootView, id);
      if (rvPhotos == null) {
        break missingId;
      }

      id = R.id.sllReport;
      ShapeLinearLayout sllReport = ViewBindings.findChildViewById(rootView, id);
      if (sllReport == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvCommit;
      ImageView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tvTextCount;
      TextView tvTextCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTextCount == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a ConstraintLayout.
      return new ActivityReportBinding((ConstraintLayout) rootView, etReport, etReportTitle,
          imageView2, rvPhotos, sllReport, titleBar, tvCommit, tvTextCount);
    }
    // Reached only by a break. getResourceName turns the numeric id into its package:type/entry
    // name, so a missing tvCommit gives a message ending in id/tvCommit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
