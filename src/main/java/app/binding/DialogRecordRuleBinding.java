package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.gardetor.voice.R;

import annotations.MaybeNull;
import annotations.NeverNull;
import viewsupport.ChildViewFinder;
import viewsupport.LayoutBinding;

/**
 * Binding for R.layout.dialog_record_rule. Its root must be a ShapeConstraintLayout, not a plain
 * ConstraintLayout, or bind() fails on the cast.
 */
public final class DialogRecordRuleBinding implements LayoutBinding {
  @NeverNull
  public final ShapeConstraintLayout rootLayout;

  @NeverNull
  public final CheckBox cbRuleAgreement;

  @NeverNull
  public final ImageView ivAgreementTip;

  @NeverNull
  public final ImageView ivClose;

  @NeverNull
  public final ImageView ivRecord;

  @NeverNull
  public final TextView textView62;

  @NeverNull
  public final TextView tvRuleAgreement;

  @NeverNull
  public final TextView tvUploadTitle;

  /**
   * Arguments follow bind()'s lookup order. Several share ImageView or TextView types, so swapping
   * two still compiles.
   */
  public DialogRecordRuleBinding(@NeverNull ShapeConstraintLayout rootLayout,
      @NeverNull CheckBox cbRuleAgreement, @NeverNull ImageView ivAgreementTip,
      @NeverNull ImageView ivClose, @NeverNull ImageView ivRecord, @NeverNull TextView textView62,
      @NeverNull TextView tvRuleAgreement, @NeverNull TextView tvUploadTitle) {
    this.rootLayout = rootLayout;
    this.cbRuleAgreement = cbRuleAgreement;
    this.ivAgreementTip = ivAgreementTip;
    this.ivClose = ivClose;
    this.ivRecord = ivRecord;
    this.textView62 = textView62;
    this.tvRuleAgreement = tvRuleAgreement;
    this.tvUploadTitle = tvUploadTitle;
  }

  /**
   * Typed as ShapeConstraintLayout. getRoot() returns the same object as a View.
   */
  @NeverNull
  public ShapeConstraintLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NeverNull
  public View getRoot() {
    return rootLayout;
  }

  @NeverNull
  public static DialogRecordRuleBinding inflate(@NeverNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NeverNull
  public static DialogRecordRuleBinding inflate(@NeverNull LayoutInflater inflater,
      @MaybeNull ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root, which bind() casts. With a parent, the
    // root's layout_ attributes still become params.
    View root = inflater.inflate(R.layout.dialog_record_rule, parent, false);
    if (attachToParent) {
      // Throws if parent is null. Runs before bind(), so a failed bind leaves the root attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NeverNull
  public static DialogRecordRuleBinding bind(@NeverNull View rootView) {
    // A missing child breaks out with its id, which then names it in the exception.
    int id;
    // Lookups run in this order. When several views are missing, the first one's id is reported.
    missingId: {
      id = R.id.cbRuleAgreement;
      CheckBox cbRuleAgreement = ChildViewFinder.findChild(rootView, id);
      if (cbRuleAgreement == null) {
        break missingId;
      }

      id = R.id.ivAgreementTip;
      ImageView ivAgreementTip = ChildViewFinder.findChild(rootView, id);
      if (ivAgreementTip == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ChildViewFinder.findChild(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivRecord;
      ImageView ivRecord = ChildViewFinder.findChild(rootView, id);
      if (ivRecord == null) {
        break missingId;
      }

      id = R.id.textView62;
      TextView textView62 = ChildViewFinder.findChild(rootView, id);
      if (textView62 == null) {
        break missingId;
      }

      id = R.id.tvRuleAgreement;
      TextView tvRuleAgreement = ChildViewFinder.findChild(rootView, id);
      if (tvRuleAgreement == null) {
        break missingId;
      }

      id = R.id.tv_upload_title;
      TextView tvUploadTitle = ChildViewFinder.findChild(rootView, id);
      if (tvUploadTitle == null) {
        break missingId;
      }

      // The cast to ShapeConstraintLayout happens only after all seven lookups succeed. A wrong
      // root type then throws ClassCastException.
      return new DialogRecordRuleBinding((ShapeConstraintLayout) rootView, cbRuleAgreement,
          ivAgreementTip, ivClose, ivRecord, textView62, tvRuleAgreement, tvUploadTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
