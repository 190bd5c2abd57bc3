/*
 * Holds typed references to the views of the activity_bind_phone layout so screen code can reach
 * them without repeated lookups. Either inflate overload builds the view tree and hands its root
 * to bind. bind looks up seventeen child views by id and stops with a NullPointerException naming
 * the first id it cannot find. It then calls the constructor with the root cast to
 * ConstraintLayout. Every reference is final and set once, so a binding stays tied to the tree it
 * was built from; inflating again yields a separate tree and a separate binding.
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
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeView;
import com.gardetor.voice.R;
import com.gardetor.widget.view.CountdownView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 绑定手机号界面视图绑定类
 * 用于管理绑定手机号界面中的所有UI组件
 */
public final class BindPhoneBinding implements ViewBinding {

    /**
     * The layout's top view, returned by both getRootLayout and getRoot; bind fills it by casting
     * the view it was given to ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ShapeEditText verifyCodeInput;

    @NonNull
    public final ShapeEditText verifyPhoneInput;

    /**
     * Group views come from ConstraintLayout, and a visibility change on a Group is applied to
     * every view it references, so showing or hiding one of these three switches a whole section
     * at once.
     */
    @NonNull
    public final Group currentPhoneGroup;

    @NonNull
    public final Group phoneGroup;

    @NonNull
    public final ImageView codeIcon;

    @NonNull
    public final ImageView phoneIcon;

    @NonNull
    public final ShapeView codeShape;

    @NonNull
    public final Group verifyGroup;

    @NonNull
    public final ShapeView phoneShape;

    @NonNull
    public final TextView currentPhoneTitle;

    @NonNull
    public final TextView verifyPhoneTitle;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView currentPhoneText;

    /**
     * Bound to the view with id tvGetCode and typed as the app's CountdownView, so callers reach
     * that class's own methods without a cast.
     */
    @NonNull
    public final CountdownView getCodeButton;

    @NonNull
    public final ImageView updatePhoneButton;

    @NonNull
    public final ImageView verifyConfirmButton;

    @NonNull
    public final TextView verifyPhoneText;

    /**
     * Arguments map to fields only by position, and this order differs from the field declaration
     * order. A new view must therefore go in at the same position here and in the constructor call
     * inside bind. Two views of the same type swapped in one place still compile but bind the
     * wrong widgets.
     */
    public BindPhoneBinding(@NonNull ConstraintLayout rootView,
            @NonNull ShapeEditText codeInput,
            @NonNull ShapeEditText phoneInput,

            @NonNull Group currentPhoneGroup,
            @NonNull Group phoneGroup,
            @NonNull Group verifyGroup,
            @NonNull ImageView phoneIconImg,
            @NonNull ImageView codeIconImg,
            @NonNull ShapeView phoneShapeView,
            @NonNull ShapeView codeShapeView,
            @NonNull TextView currentPhoneTitleText,
            @NonNull TextView verifyPhoneTitleText,
            @NonNull TitleBar titleBar,
            @NonNull TextView currentPhoneTextView,
            @NonNull CountdownView getCodeBtn,
            @NonNull ImageView updatePhoneBtn,
            @NonNull ImageView verifyConfirmBtn,
            @NonNull TextView verifyPhoneTextView) {
        this.root = rootView;
        this.verifyCodeInput = codeInput;
        this.verifyPhoneInput = phoneInput;
        this.currentPhoneGroup = currentPhoneGroup;
        this.phoneGroup = phoneGroup;
        this.verifyGroup = verifyGroup;
        this.phoneIcon = phoneIconImg;
        // phoneIcon is the sixth argument and codeIcon the seventh; bind passes the view found
        // under imageView2 first and the one under imageView7 second.
        this.codeIcon = codeIconImg;
        this.phoneShape = phoneShapeView;
        this.codeShape = codeShapeView;
        this.currentPhoneTitle = currentPhoneTitleText;
        this.verifyPhoneTitle = verifyPhoneTitleText;
        this.titleBar = titleBar;
        this.currentPhoneText = currentPhoneTextView;
        this.getCodeButton = getCodeBtn;
        this.updatePhoneButton = updatePhoneBtn;
        this.verifyConfirmButton = verifyConfirmBtn;
        this.verifyPhoneText = verifyPhoneTextView;
    }

    /** 获取根布局 */
    @NonNull
    public ConstraintLayout getRootLayout() {
        // Returns the same object as getRoot, but typed as ConstraintLayout so callers can use
        // layout-specific methods without casting.
        return root;
    }

    /** 获取根视图(接口要求) */
    @Override
    @NonNull
    public View getRoot() {
        // Satisfies ViewBinding. On the inflate path the result is the freshly inflated layout
        // root, never the parent passed to inflate.
        return root;
    }

    /**
     * 绑定视图，将布局中的组件映射到绑定对象
     *
     * @param view 布局根视图
     * @return 绑定后的BindPhoneBinding对象
     */
    @NonNull
    public static BindPhoneBinding bind(@NonNull View view) {
        // etVerifyCode - 验证码输入框
        ShapeEditText codeInput = (ShapeEditText) ViewBindings.findChildViewById(view, R.id.etVerifyCode);
        // Each lookup follows one pattern: findChildViewById searches among the descendants of
        // view for the id. A null result ends binding with a NullPointerException whose message
        // carries the resource name of the missing id, so the first absent view in this order is
        // the one reported.
        if (codeInput == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(R.id.etVerifyCode));
        }

        // etVerifyPhone - 手机号输入框
        ShapeEditText phoneInput = (ShapeEditText) ViewBindings.findChildViewById(view, R.id.etVerifyPhone);
        if (phoneInput == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(R.id.etVerifyPhone));
        }

        // groupCurrentPhone - 当前手机号组
        Group currentPhoneGroup = (Group) ViewBindings.findChildViewById(view, R.id.groupCurrentPhone);
        if (currentPhoneGroup == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(R.id.groupCurrentPhone));
        }

        // groupPhone - 手机号组
        Group phoneGroup = (Group) ViewBindings.findChildViewById(view, R.id.groupPhone);
        if (phoneGroup == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(R.id.groupPhone));
        }

        // groupVerify - 验证组
        Group verifyGroup = (Group) ViewBindings.findChildViewById(view, R.id.groupVerify);
        if (verifyGroup == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + view.getResources().getResourceName(R.id.groupVerify));
        }

        // Name mapping used by the constructor call: imageView2 becomes phoneIcon, imageView7
        // codeIcon, shapeView2 phoneShape and shapeView3 codeShape.
        ImageView phoneIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.imageView2);
        if (phoneIcon == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + view.getResources().getResourceName(R.id.imageView2));
        }

        ImageView codeIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.imageView7);
        if (codeIcon == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + view.getResources().getResourceName(R.id.imageView7));
        }

        ShapeView phoneShape = (ShapeView) ViewBindings.findChildViewById(view, R.id.shapeView2);
        if (phoneShape == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + view.getResources().getResourceName(R.id.shapeView2));
        }

        ShapeView codeShape = (ShapeView) ViewBindings.findChildViewById(view, R.id.shapeView3);
        if (codeShape == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + view.getResources().getResourceName(R.id.shapeView3));
        }

        // textView11 becomes currentPhoneTitle, and textView5 becomes verifyPhoneTitle through the
        // local phoneTitle.
        TextView currentPhoneTitle = (TextView) ViewBindings.findChildViewById(view, R.id.textView11);
        if (currentPhoneTitle == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + view.getResources().getResourceName(R.id.textView11));
        }

        TextView phoneTitle = (TextView) ViewBindings.findChildViewById(view, R.id.textView5);
        if (phoneTitle == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + view.getResources().getResourceName(R.id.textView5));
        }

        // titleBar - 标题栏
        TitleBar titleBar = (TitleBar) ViewBindings.findChildViewById(view, R.id.titleBar);
        if (titleBar == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + view.getResources().getResourceName(R.id.titleBar));
        }

        // tvCurrentPhone - 当前手机号文本
        TextView currentPhoneText = (TextView) ViewBindings.findChildViewById(view, R.id.tvCurrentPhone);
        if (currentPhoneText == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + view.getResources().getResourceName(R.id.tvCurrentPhone));
        }

        // tvGetCode - 获取验证码按钮
        CountdownView getCodeBtn = (CountdownView) ViewBindings.findChildViewById(view, R.id.tvGetCode);
        if (getCodeBtn == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + view.getResources().getResourceName(R.id.tvGetCode));
        }

        // tvUpdatePhone - 更新手机号按钮
        ImageView updatePhoneBtn = (ImageView) ViewBindings.findChildViewById(view, R.id.tvUpdatePhone);
        if (updatePhoneBtn == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + view.getResources().getResourceName(R.id.tvUpdatePhone));
        }

        // tvVerifyConfirm - 验证确认按钮
        ImageView verifyConfirmBtn = (ImageView) ViewBindings.findChildViewById(view, R.id.tvVerifyConfirm);
        if (verifyConfirmBtn == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + view.getResources().getResourceName(R.id.tvVerifyConfirm));
        }

        // tvVerifyPhone - 验证手机号文本
        TextView verifyPhoneText = (TextView) ViewBindings.findChildViewById(view, R.id.tvVerifyPhone);
        if (verifyPhoneText == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + view.getResources().getResourceName(R.id.tvVerifyPhone));
        }

        // The root is cast only after every child lookup succeeds. A layout missing a child
        // therefore fails with NullPointerException first, and a root that is not a
        // ConstraintLayout fails here with ClassCastException.
        return new BindPhoneBinding((ConstraintLayout) view,
                codeInput, phoneInput, currentPhoneGroup, phoneGroup,
                verifyGroup,
                phoneIcon, codeIcon, phoneShape, codeShape,
                currentPhoneTitle, phoneTitle, titleBar,
                currentPhoneText, getCodeBtn, updatePhoneBtn,
                verifyConfirmBtn, verifyPhoneText);
    }

    /**
     * 通过LayoutInflater加载布局并创建绑定对象
     *
     * @param inflater LayoutInflater对象
     * @return 新创建的BindPhoneBinding对象
     */
    @NonNull
    public static BindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout parameters from the XML are not resolved
        // against a container and nothing is attached.
        return inflate(inflater, null, false);
    }

    /**
     * 通过LayoutInflater加载布局并创建绑定对象
     *
     * @param inflater LayoutInflater对象
     * @param parent   父容器ViewGroup
     * @param attachToParent 是否将创建的视图附加到父容器
     * @return 新创建的BindPhoneBinding对象
     */
    @NonNull
    public static BindPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is always told not to attach, because with attachment it would return the
        // parent instead of the layout root. Attaching by hand afterwards keeps root pointing at
        // the inflated layout, while passing parent still lets its layout parameters be generated.
        View root = inflater.inflate(R.layout.activity_bind_phone, parent, false);
        // When attachToParent is true, parent must be non-null, otherwise addView is called on
        // null and throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
