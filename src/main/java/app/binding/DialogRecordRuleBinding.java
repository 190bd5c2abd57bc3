/*
 * Binds R.layout.dialog_record_rule to typed final fields: a ShapeConstraintLayout root and seven
 * children found by id. inflate creates the tree and passes it to bind, which looks up
 * cbRuleAgreement through tv_upload_title in a fixed order. The binding is built only when all
 * seven exist. The first missing id ends the search and is named in a NullPointerException, and a
 * root of another class fails its cast after the lookups.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.gardetor.voice.R;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class DialogRecordRuleBinding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout rootLayout;

  /**
   * Typed as CheckBox, so its checked state can be read directly; bind fails with
   * ClassCastException if the element with this id is of another view class.
   */
  @NonNull
  public final CheckBox cbRuleAgreement;

  @NonNull
  public final ImageView ivAgreementTip;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final TextView textView62;

  @NonNull
  public final TextView tvRuleAgreement;

  @NonNull
  public final TextView tvUploadTitle;

  public DialogRecordRuleBinding(@NonNull ShapeConstraintLayout rootLayout,
      @NonNull CheckBox cbRuleAgreement, @NonNull ImageView ivAgreementTip,
      @NonNull ImageView ivClose, @NonNull ImageView ivRecord, @NonNull TextView textView62,
      @NonNull TextView tvRuleAgreement, @NonNull TextView tvUploadTitle) {
    this.rootLayout = rootLayout;
    this.cbRuleAgreement = cbRuleAgreement;
    this.ivAgreementTip = ivAgreementTip;
    this.ivClose = ivClose;
    this.ivRecord = ivRecord;
    this.textView62 = textView62;
    this.tvRuleAgreement = tvRuleAgreement;
    this.tvUploadTitle = tvUploadTitle;
  }

  @NonNull
  public ShapeConstraintLayout getRootLayout() {
    return rootLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogRecordRuleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and its layout_ attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecordRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from returning the parent instead of the root; attaching, when
    // asked for, happens below through addView.
    View root = inflater.inflate(R.layout.dialog_record_rule, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecordRuleBinding bind(@NonNull View rootView) {
    // Set just before each lookup, so after a break it holds the first id that was not found.
    int id;
    // Any break skips the constructor call and falls through to the exception below.
    missingId: {
      // Lookups run in order and stop at the first failure: a layout lacking both ivClose and
      // textView62 reports only ivClose.
      id = R.id.cbRuleAgreement;
      CheckBox cbRuleAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cbRuleAgreement == null) {
        break missingId;
      }

      id = R.id.ivAgreementTip;
      ImageView ivAgreementTip = ViewBindings.findChildViewById(rootView, id);
      if (ivAgreementTip == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivRecord;
      ImageView ivRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivRecord == null) {
        break missingId;
      }

      id = R.id.textView62;
      TextView textView62 = ViewBindings.findChildViewById(rootView, id);
      if (textView62 == null) {
        break missingId;
      }

      id = R.id.tvRuleAgreement;
      TextView tvRuleAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvRuleAgreement == null) {
        break missingId;
      }

      // The field tvUploadTitle is filled from the id tv_upload_title, so an error message uses
      // the layout id spelling, not the field name.
      id = R.id.tv_upload_title;
      TextView tvUploadTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadTitle == null) {
        break missingId;
      }

      // The cast comes after every lookup has passed; a root that is not a ShapeConstraintLayout
      // throws ClassCastException here.
      return new DialogRecordRuleBinding((ShapeConstraintLayout) rootView, cbRuleAgreement,
          ivAgreementTip, ivClose, ivRecord, textView62, tvRuleAgreement, tvUploadTitle);
    }
    // The name has the package:type/entry form; a missing tv_upload_title yields a message ending
    // in :id/tv_upload_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
