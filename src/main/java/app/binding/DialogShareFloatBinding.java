/*
 * Binds the dialog_share_float layout: a ConstraintLayout root holding a RadioGroup, two
 * ShapeRadioButtons, two RecyclerViews, a ShapeConstraintLayout, and several image and text views.
 * Unlike the other fields, contentLayout is not found by id but is the root itself, so the holder
 * keeps the same object in both rootView and contentLayout. inflate produces a detached tree and
 * optionally adds it to a parent. bind then resolves eleven children in a fixed order and either
 * returns the holder or throws a NullPointerException naming the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeRadioButton;
import com.gardetor.voice.R;

public final class DialogShareFloatBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView switchImage;

  /**
   * Same object as rootView, so changes made through either field affect the one root view.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ShapeRadioButton favoriteRadio;

  @NonNull
  public final ShapeRadioButton workerRadio;

  @NonNull
  public final RecyclerView favoriteList;

  @NonNull
  public final RecyclerView workList;

  @NonNull
  public final RadioGroup switchGroup;

  @NonNull
  public final ShapeConstraintLayout scrollContent;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView closeFloatText;

  @NonNull
  public final TextView collapseText;

  @NonNull
  public final TextView toAppText;

  /**
   * Thirteen parameters in the order bind passes them. bind supplies the root for both rootView
   * and contentLayout.
   */
  public DialogShareFloatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView switchImage, @NonNull ConstraintLayout contentLayout,
      @NonNull ShapeRadioButton favoriteRadio, @NonNull ShapeRadioButton workerRadio,
      @NonNull RecyclerView favoriteList, @NonNull RecyclerView workList,
      @NonNull RadioGroup switchGroup, @NonNull ShapeConstraintLayout scrollContent,
      @NonNull TextView tipText, @NonNull TextView closeFloatText,
      @NonNull TextView collapseText, @NonNull TextView toAppText) {
    this.rootView = rootView;
    this.switchImage = switchImage;
    this.contentLayout = contentLayout;
    this.favoriteRadio = favoriteRadio;
    this.workerRadio = workerRadio;
    this.favoriteList = favoriteList;
    this.workList = workList;
    this.switchGroup = switchGroup;
    this.scrollContent = scrollContent;
    this.tipText = tipText;
    this.closeFloatText = closeFloatText;
    this.collapseText = collapseText;
    this.toAppText = toAppText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareFloatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareFloatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the layout's own top view so that bind can cast it. A null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.dialog_share_float, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareFloatBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivSwitch;
      ImageView switchImage = ViewBindings.findChildViewById(rootView, id);
      if (switchImage == null) {
        break missingId;
      }

      // The root is cast here, after ivSwitch is found but before the other lookups. A root of
      // another type therefore throws a ClassCastException at this line, rather than a
      // missing-view error for any later id.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // From here each lookup repeats the same pattern. For example, if rbUserFavorite is found
      // but rbUserWorker is absent, id holds rbUserWorker at the break and the message names it.
      id = R.id.rbUserFavorite;
      ShapeRadioButton favoriteRadio = ViewBindings.findChildViewById(rootView, id);
      if (favoriteRadio == null) {
        break missingId;
      }

      id = R.id.rbUserWorker;
      ShapeRadioButton workerRadio = ViewBindings.findChildViewById(rootView, id);
      if (workerRadio == null) {
        break missingId;
      }

      id = R.id.rcvFavorite;
      RecyclerView favoriteList = ViewBindings.findChildViewById(rootView, id);
      if (favoriteList == null) {
        break missingId;
      }

      id = R.id.rcvUserWork;
      RecyclerView workList = ViewBindings.findChildViewById(rootView, id);
      if (workList == null) {
        break missingId;
      }

      id = R.id.rgSwitch;
      RadioGroup switchGroup = ViewBindings.findChildViewById(rootView, id);
      if (switchGroup == null) {
        break missingId;
      }

      id = R.id.sclContent;
      ShapeConstraintLayout scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.textView74;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.tvCloseFloat;
      TextView closeFloatText = ViewBindings.findChildViewById(rootView, id);
      if (closeFloatText == null) {
        break missingId;
      }

      id = R.id.tvCollapse;
      TextView collapseText = ViewBindings.findChildViewById(rootView, id);
      if (collapseText == null) {
        break missingId;
      }

      id = R.id.tvToApp;
      TextView toAppText = ViewBindings.findChildViewById(rootView, id);
      if (toAppText == null) {
        break missingId;
      }

      // The root is cast again for rootView, giving the same reference as contentLayout.
      return new DialogShareFloatBinding((ConstraintLayout) rootView, switchImage, contentLayout,
          favoriteRadio, workerRadio, favoriteList, workList, switchGroup, scrollContent, tipText,
          closeFloatText, collapseText, toAppText);
    }
    // Only a break reaches this point, so id is always the first id, in the order above, that was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
