/*
 * Holds typed references to the views of the activity_subscribe layout, so callers can reach them
 * without doing their own lookups. A caller gets an instance in one of two ways: inflate builds
 * the view tree and then delegates to bind, or bind is called on a tree that was inflated
 * elsewhere. bind checks the required children one at a time in a fixed order and throws on the
 * first one that is absent. Every field of a returned instance is therefore non-null. All fields
 * are final and set once by the constructor, so the binding reflects the tree as it was at bind
 * time.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.hjq.bar.TitleBar;
import com.gardetor.voice.R;
import com.gardetor.voice.view.SpecialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 功能描述: 订阅界面
 */
public final class ActivitySubscribeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound to the view with id btn_cancel. Several fields here have names that differ from their
   * layout ids, and the pairing is fixed only by argument position in the constructor call inside
   * bind.
   */
  @NonNull
  public final ImageView btnCancelSubscribe;

  @NonNull
  public final TextView btnSubscribe;

  /**
   * A ConstraintLayout Group, which shows or hides the views it references together. It is bound
   * from group_subscribe, while layoutUnsubscribed comes from group_unsubscribe.
   */
  @NonNull
  public final Group layoutSubscribed;

  @NonNull
  public final Group layoutUnsubscribed;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView24;

  @NonNull
  public final ImageView agreementTip;

  @NonNull
  public final TextView textView41;

  @NonNull
  public final TextView textView44;

  @NonNull
  public final TextView textView46;

  @NonNull
  public final TextView textView48;

  @NonNull
  public final TextView textView50;

  @NonNull
  public final TextView textView51;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvPayType;

  /**
   * Bound from tvSubcribeTime, and tvSubscribeType likewise comes from tvSubcribeType. A rename in
   * the layout must be matched by the id used in bind, not by this field name.
   */
  @NonNull
  public final TextView tvNextTime;

  @NonNull
  public final TextView tvSubscribeType;

  /**
   * A SpecialTextView bound from the tvVipAgreement id. The tvService field below is bound from
   * tvVipQuestion.
   */
  @NonNull
  public final SpecialTextView cbAgreement;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final Group layoutSubscribe;

  /**
   * Takes the views in the same order as the fields are declared. Swapping two arguments of the
   * same type still compiles but binds the wrong view, so the call in bind must keep this order.
   */
  public ActivitySubscribeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnCancelSubscribe, @NonNull TextView btnSubscribe, @NonNull Group layoutSubscribed,
      @NonNull Group layoutUnsubscribed, @NonNull ImageView imageView2,
      @NonNull ImageView imageView24, @NonNull ImageView agreementTip,
      @NonNull TextView textView41, @NonNull TextView textView44, @NonNull TextView textView46,
      @NonNull TextView textView48, @NonNull TextView textView50, @NonNull TextView textView51,
      @NonNull TitleBar titleBar, @NonNull TextView tvPayType, @NonNull TextView tvNextTime,
      @NonNull TextView tvSubscribeType, @NonNull SpecialTextView cbAgreement,
      @NonNull TextView tvService, @NonNull Group layoutSubscribe) {
    this.rootView = rootView;
    this.btnCancelSubscribe = btnCancelSubscribe;
    this.btnSubscribe = btnSubscribe;
    this.layoutSubscribed = layoutSubscribed;
    this.layoutUnsubscribed = layoutUnsubscribed;
    this.imageView2 = imageView2;
    this.imageView24 = imageView24;
    this.agreementTip = agreementTip;
    this.textView41 = textView41;
    this.textView44 = textView44;
    this.textView46 = textView46;
    this.textView48 = textView48;
    this.textView50 = textView50;
    this.textView51 = textView51;
    this.titleBar = titleBar;
    this.tvPayType = tvPayType;
    this.tvNextTime = tvNextTime;
    this.tvSubscribeType = tvSubscribeType;
    this.cbAgreement = cbAgreement;
    this.tvService = tvService;
    this.layoutSubscribe = layoutSubscribe;
  }

  /**
   * Returns the same object as getRoot, but typed as ConstraintLayout so callers can use
   * layout-specific methods without a cast.
   */
  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while leaving attachment to the next step. For that reason, attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_subscribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated tree goes through the same validation as an externally supplied one. A
    // layout that lacks any required id therefore fails here instead of returning a binding.
    return bind(root);
  }

  @NonNull
  public static ActivitySubscribeBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each lookup stores its id in id before searching, so a break leaves id naming
    // the view that was not found. Reaching the return means all twenty views were found.
    missingId: {
      id = R.id.btn_cancel;
      // findChildViewById searches the children of rootView and their descendants and returns null
      // when the id is absent. rootView itself is never matched.
      ImageView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnPay;
      TextView btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.group_subscribe;
      Group groupSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (groupSubscribe == null) {
        break missingId;
      }

      id = R.id.group_unsubscribe;
      Group groupUnsubscribe = ViewBindings.findChildViewById(rootView, id);
      if (groupUnsubscribe == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView24;
      ImageView imageView24 = ViewBindings.findChildViewById(rootView, id);
      if (imageView24 == null) {
        break missingId;
      }

      id = R.id.ivAgreementTip;
      ImageView ivAgreementTip = ViewBindings.findChildViewById(rootView, id);
      if (ivAgreementTip == null) {
        break missingId;
      }

      id = R.id.textView41;
      TextView textView41 = ViewBindings.findChildViewById(rootView, id);
      if (textView41 == null) {
        break missingId;
      }

      id = R.id.textView44;
      TextView textView44 = ViewBindings.findChildViewById(rootView, id);
      if (textView44 == null) {
        break missingId;
      }

      id = R.id.textView46;
      TextView textView46 = ViewBindings.findChildViewById(rootView, id);
      if (textView46 == null) {
        break missingId;
      }

      id = R.id.textView48;
      TextView textView48 = ViewBindings.findChildViewById(rootView, id);
      if (textView48 == null) {
        break missingId;
      }

      id = R.id.textView50;
      TextView textView50 = ViewBindings.findChildViewById(rootView, id);
      if (textView50 == null) {
        break missingId;
      }

      id = R.id.textView51;
      TextView textView51 = ViewBindings.findChildViewById(rootView, id);
      if (textView51 == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvPayType;
      TextView tvPayType = ViewBindings.findChildViewById(rootView, id);
      if (tvPayType == null) {
        break missingId;
      }

      id = R.id.tvSubcribeTime;
      TextView tvSubcribeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSubcribeTime == null) {
        break missingId;
      }

      id = R.id.tvSubcribeType;
      TextView tvSubcribeType = ViewBindings.findChildViewById(rootView, id);
      if (tvSubcribeType == null) {
        break missingId;
      }

      id = R.id.tvVipAgreement;
      SpecialTextView tvVipAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvVipAgreement == null) {
        break missingId;
      }

      id = R.id.tvVipQuestion;
      TextView tvVipQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvVipQuestion == null) {
        break missingId;
      }

      id = R.id.layout_subscribe;
      Group layoutSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (layoutSubscribe == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout, so binding a tree whose root is another type throws
      // ClassCastException, but only after all twenty lookups have passed.
      return new ActivitySubscribeBinding((ConstraintLayout) rootView, btnCancel, btnPay,
          groupSubscribe, groupUnsubscribe, imageView2, imageView24, ivAgreementTip, textView41,
          textView44, textView46, textView48, textView50, textView51, titleBar, tvPayType,
          tvSubcribeTime, tvSubcribeType, tvVipAgreement, tvVipQuestion, layoutSubscribe);
    }
    // Example: if btnPay is the first view not found, id still holds R.id.btnPay and the message
    // ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning means a caller never receives a partially filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
