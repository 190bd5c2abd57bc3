package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.gardetor.voice.R;
import com.gardetor.widget.view.SmartTextView;

import p4.b_2;
import p4.c_2;
import x.p0_2;
import x.r0_2;

/**
 * Holds the views of R.layout.ui_dialog. Its root must be a CardView.
 */
public final class UiDialogBinding implements b_2 {
  @p0_2
  public final CardView rootView;

  @p0_2
  public final LinearLayout llUiContainer;

  @p0_2
  public final SmartTextView tvUiCancel;

  @p0_2
  public final AppCompatTextView tvUiConfirm;

  @p0_2
  public final SmartTextView tvUiTitle;

  @p0_2
  public final View vUiLine;

  public UiDialogBinding(@p0_2 CardView rootView, @p0_2 LinearLayout llUiContainer,
      @p0_2 SmartTextView tvUiCancel, @p0_2 AppCompatTextView tvUiConfirm,
      @p0_2 SmartTextView tvUiTitle, @p0_2 View vUiLine) {
    this.rootView = rootView;
    this.llUiContainer = llUiContainer;
    this.tvUiCancel = tvUiCancel;
    this.tvUiConfirm = tvUiConfirm;
    this.tvUiTitle = tvUiTitle;
    this.vUiLine = vUiLine;
  }

  @p0_2
  public CardView getRoot() {
    return rootView;
  }

  @Override
  @p0_2
  public View e() {
    return rootView;
  }

  @p0_2
  public static UiDialogBinding inflate(@p0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @p0_2
  public static UiDialogBinding inflate(@p0_2 LayoutInflater inflater,
      @r0_2 ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind gets the CardView itself, not the parent.
    View root = inflater.inflate(R.layout.ui_dialog, parent, false);
    // Needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws on the first child that is null, in the order below. The error names that child's
   * resource.
   */
  @p0_2
  public static UiDialogBinding bind(@p0_2 View rootView) {
    // A missing view leaves the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.ll_ui_container;
      LinearLayout llUiContainer = (LinearLayout) c_2.a(rootView, id);
      if (llUiContainer == null) {
        break missingId;
      }

      id = R.id.tv_ui_cancel;
      SmartTextView tvUiCancel = (SmartTextView) c_2.a(rootView, id);
      if (tvUiCancel == null) {
        break missingId;
      }

      id = R.id.tv_ui_confirm;
      AppCompatTextView tvUiConfirm = (AppCompatTextView) c_2.a(rootView, id);
      if (tvUiConfirm == null) {
        break missingId;
      }

      id = R.id.tv_ui_title;
      SmartTextView tvUiTitle = (SmartTextView) c_2.a(rootView, id);
      if (tvUiTitle == null) {
        break missingId;
      }

      id = R.id.v_ui_line;
      // There is no cast, so the view at this id may be of any View type.
      View vUiLine = c_2.a(rootView, id);
      if (vUiLine == null) {
        break missingId;
      }

      // A root that is not a CardView fails here, only after all five children were found.
      return new UiDialogBinding((CardView) rootView, llUiContainer, tvUiCancel, tvUiConfirm,
          tvUiTitle, vUiLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
