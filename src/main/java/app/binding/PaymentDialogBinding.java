/*
 * Maps the dialog_payment layout to typed fields: a close icon, a RadioGroup holding two
 * RadioButton options, a tip text and a confirm button. inflate builds the tree without attaching
 * it, optionally adds it to a parent, and hands the root to bind. bind looks up six child views in
 * a fixed order and throws a NullPointerException naming the first id it cannot find. It then
 * casts the root to the library's ShapeConstraintLayout before calling the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.gardetor.voice.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 支付对话框视图绑定类
 * 用于管理支付对话框弹窗中的所有UI组件
 */
public final class PaymentDialogBinding implements ViewBinding {

    /**
     * Typed as ShapeConstraintLayout, so bind requires the layout root to be that class; any other
     * root type fails the cast with ClassCastException.
     */
    @NonNull
    public final ShapeConstraintLayout root;

    /** 关闭按钮 */
    @NonNull
    public final ImageView closeIcon;

    /** 支付方式选择组 */
    @NonNull
    public final RadioGroup payGroup;

    /** 支付宝支付选项 */
    @NonNull
    public final RadioButton aliPayButton;

    /** 微信支付选项 */
    @NonNull
    public final RadioButton wechatPayButton;

    /** 提示文本 */
    @NonNull
    public final TextView tipText;

    /** 确认支付按钮 */
    @NonNull
    public final ShapeTextView confirmButton;

    /**
     * Parameters are assigned to the fields of the same name, and bind passes them in this same
     * order.
     */
    public PaymentDialogBinding(@NonNull ShapeConstraintLayout rootView,
                               @NonNull ImageView closeIcon,
                               @NonNull RadioGroup payGroup,
                               @NonNull RadioButton aliPayButton,
                               @NonNull RadioButton wechatPayButton,
                               @NonNull TextView tipText,
                               @NonNull ShapeTextView confirmButton) {
        this.root = rootView;
        this.closeIcon = closeIcon;
        this.payGroup = payGroup;
        this.aliPayButton = aliPayButton;
        this.wechatPayButton = wechatPayButton;
        this.tipText = tipText;
        this.confirmButton = confirmButton;
    }

    /** 获取根布局 */
    @NonNull
    public ShapeConstraintLayout getRootLayout() {
        // Returns root with its library type, while getRoot below returns the same instance as a
        // plain View for the ViewBinding interface.
        return root;
    }
    
    /** 获取根视图(接口要求) */
    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    /**
     * 绑定视图，将布局中的组件映射到绑定对象
     * 
     * @param view 布局根视图
     * @return 绑定后的 PaymentDialogBinding 对象
     */
    @NonNull
    public static PaymentDialogBinding bind(@NonNull View view) {
        // ivPayClose->closeIcon - 关闭按钮
        ImageView closeIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.ivPayClose);
        // Each view is searched only among descendants of view, and a miss throws a
        // NullPointerException built from the id's resource name, so lookup order decides which
        // missing id is reported.
        if (closeIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + 
                    view.getResources().getResourceName(R.id.ivPayClose));
        }

        // radioGroup->payGroup - 支付方式选择组
        RadioGroup payGroup = (RadioGroup) ViewBindings.findChildViewById(view, R.id.radioGroup);
        // The group and the two buttons are looked up separately, so callers can read the checked
        // id from the RadioGroup or the checked state from either RadioButton.
        if (payGroup == null) {
            throw new NullPointerException("Missing required view with ID: " + 
                    view.getResources().getResourceName(R.id.radioGroup));
        }

        // rb_pay_ali->aliPayButton - 支付宝支付选项
        RadioButton aliPayButton = (RadioButton) ViewBindings.findChildViewById(view, R.id.rb_pay_ali);
        if (aliPayButton == null) {
            throw new NullPointerException("Missing required view with ID: " + 
                    view.getResources().getResourceName(R.id.rb_pay_ali));
        }

        // rb_pay_wx->wechatPayButton - 微信支付选项
        RadioButton wechatPayButton = (RadioButton) ViewBindings.findChildViewById(view, R.id.rb_pay_wx);
        if (wechatPayButton == null) {
            throw new NullPointerException("Missing required view with ID: " + 
                    view.getResources().getResourceName(R.id.rb_pay_wx));
        }

        // tvClipTimeTip->tipText - 提示文本
        TextView tipText = (TextView) ViewBindings.findChildViewById(view, R.id.tvClipTimeTip);
        // The same id is looked up by other bindings in this package; since the search stays under
        // view, each one finds the copy in its own layout.
        if (tipText == null) {
            throw new NullPointerException("Missing required view with ID: " + 
                    view.getResources().getResourceName(R.id.tvClipTimeTip));
        }

        // tvConfirmPay->confirmButton - 确认支付按钮
        ShapeTextView confirmButton = (ShapeTextView) ViewBindings.findChildViewById(view, R.id.tvConfirmPay);
        if (confirmButton == null) {
            throw new NullPointerException("Missing required view with ID: " + 
                    view.getResources().getResourceName(R.id.tvConfirmPay));
        }

        // The cast runs only after all six lookups have succeeded.
        return new PaymentDialogBinding((ShapeConstraintLayout) view,
                closeIcon,
                payGroup,
                aliPayButton,
                wechatPayButton,
                tipText,
                confirmButton);
    }

    /**
     * 通过 LayoutInflater 加载布局并创建绑定对象
     * 
     * @param inflater LayoutInflater 对象
     * @return 新创建的 PaymentDialogBinding 对象
     */
    @NonNull
    public static PaymentDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * 通过 LayoutInflater 加载布局并创建绑定对象
     * 
     * @param inflater LayoutInflater 对象
     * @param parent 可选的父容器
     * @param attachToParent 是否将创建的视图附加到父容器
     * @return 新创建的 PaymentDialogBinding 对象
     */
    @NonNull
    public static PaymentDialogBinding inflate(@NonNull LayoutInflater inflater, 
                                               @Nullable ViewGroup parent, 
                                               boolean attachToParent) {
        // Inflated without attaching so root is the dialog layout itself; parent must be non-null
        // when attachToParent is true, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.dialog_payment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
