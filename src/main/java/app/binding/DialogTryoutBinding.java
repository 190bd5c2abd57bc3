/*
 * Collects the views of the try-out dialog layout into final fields: one RecyclerView and five
 * TextViews, ivClose among them as a TextView. inflate creates the tree from
 * R.layout.dialog_tryout and defers to bind. bind resolves each snake_case id to its camelCase
 * field in a fixed order and throws on the first id not present, so a returned binding has all six
 * children.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.gardetor.voice.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class DialogTryoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnPay;

  @NonNull
  public final TextView ivClose;

  @NonNull
  public final RecyclerView rvStep;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvAutoTips;

  @NonNull
  public final TextView tvTitle;

  /**
   * Accepts views that were already found; bind checks that each exists before calling this.
   */
  public DialogTryoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnPay,
      @NonNull TextView ivClose, @NonNull RecyclerView rvStep, @NonNull TextView tvAgreement,
      @NonNull TextView tvAutoTips, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.ivClose = ivClose;
    this.rvStep = rvStep;
    this.tvAgreement = tvAgreement;
    this.tvAutoTips = tvAutoTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTryoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTryoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the inflater uses parent, when one is given, only for layout params. Attaching happens
    // below, and only if attachToParent is set.
    View root = inflater.inflate(R.layout.dialog_tryout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTryoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one is reported.
    int id;
    // Lookup order decides which id is reported: if both tv_agreement and tv_title are missing,
    // the break at tv_agreement fires first, so only tv_agreement is named.
    missingId: {
      id = R.id.btn_pay;
      TextView btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.iv_close;
      TextView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_step;
      RecyclerView rvStep = ViewBindings.findChildViewById(rootView, id);
      if (rvStep == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_auto_tips;
      TextView tvAutoTips = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoTips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogTryoutBinding((ConstraintLayout) rootView, btnPay, ivClose, rvStep,
          tvAgreement, tvAutoTips, tvTitle);
    }
    // getResourceName turns the numeric id into its full resource name for the message. The
    // failure is thrown as a NullPointerException, not as a dedicated type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
