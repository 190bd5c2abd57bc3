/*
 * Wraps the views of the activity_set_pwd layout so callers reach each one through a typed final
 * field instead of repeated lookups. The inflate overloads build the view tree and hand its root
 * to bind. bind looks up twenty-three child views by id in a fixed order and passes them, with the
 * root, to the constructor. If any lookup comes back empty, bind stops there and throws, naming
 * the id it was seeking, so a binding that is returned has every field set. The fields include
 * three ConstraintLayout Groups, six ShapeEditText inputs, a CountdownView and several labels and
 * icons.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeView;
import com.gardetor.voice.R;
import com.gardetor.widget.view.CountdownView;

/**
 * Every field is final and assigned once in the constructor, so a binding keeps the views found
 * when bind ran; inflating the layout again needs a new binding.
 */
public final class ActivitySetPwdBinding implements ViewBinding {

    /**
     * The layout root. getRoot and getRootLayout both return this same object, the first typed as
     * View for the ViewBinding interface and the second as ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Field names do not follow the layout ids: this one is filled from R.id.etAgainNewPwd, and
     * the other inputs map the same way (etAgainPwd, etCode, etNewPwd, etOriginalPwd, etPwd), so
     * search by id when tracing a field back to the layout.
     */
    @NonNull
    public final ShapeEditText againNewPwdInput;

    @NonNull
    public final ShapeEditText againPwdInput;

    @NonNull
    public final ShapeEditText codeInput;

    @NonNull
    public final ShapeEditText newPwdInput;

    @NonNull
    public final ShapeEditText originalPwdInput;

    @NonNull
    public final ShapeEditText pwdInput;

    /**
     * Filled from R.id.groupResetPwd. Setting the visibility of a ConstraintLayout Group applies
     * it to every view the Group references, so toggling one Group shows or hides its views
     * together.
     */
    @NonNull
    public final Group resetPwdGroup;

    @NonNull
    public final Group setPwdGroup;

    @NonNull
    public final Group verifyPhoneGroup;

    /**
     * imageView2 and textView67 to textView69 keep their layout id names, while the ImageView
     * fields after this one come from ivResetPwd, ivSetPwd and ivVerifyNext.
     */
    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final ImageView resetPwdIcon;

    @NonNull
    public final ImageView setPwdIcon;

    @NonNull
    public final ImageView verifyNextIcon;

    @NonNull
    public final ShapeView svPhone;

    @NonNull
    public final TextView textView67;

    @NonNull
    public final TextView textView68;

    @NonNull
    public final TextView textView69;

    @NonNull
    public final TitleBar titleBar;

    /**
     * Holds the view found at R.id.tv_get_code, already typed as CountdownView, so callers need no
     * cast to use it.
     */
    @NonNull
    public final CountdownView getCodeView;

    /**
     * Filled from R.id.tvPhoneNum; resetPwdTipText comes from R.id.tvReSetPwdTip, with its capital
     * S, and the last two from tvSetPwdTip and tvVerifyCodeTip.
     */
    @NonNull
    public final TextView phoneNumText;

    @NonNull
    public final TextView resetPwdTipText;

    @NonNull
    public final TextView setPwdTipText;

    @NonNull
    public final TextView verifyCodeTipText;

    public ActivitySetPwdBinding(@NonNull ConstraintLayout rootView,
            @NonNull ShapeEditText againNewPwdInput, @NonNull ShapeEditText againPwdInput,
            @NonNull ShapeEditText codeInput, @NonNull ShapeEditText newPwdInput,
            @NonNull ShapeEditText originalPwdInput, @NonNull ShapeEditText pwdInput,
            @NonNull Group resetPwdGroup, @NonNull Group setPwdGroup,
            @NonNull Group verifyPhoneGroup, @NonNull ImageView imageView2,
            @NonNull ImageView resetPwdIcon, @NonNull ImageView setPwdIcon,
            @NonNull ImageView verifyNextIcon, @NonNull ShapeView svPhone,
            @NonNull TextView textView67, @NonNull TextView textView68,
            @NonNull TextView textView69, @NonNull TitleBar titleBar,
            @NonNull CountdownView getCodeView, @NonNull TextView phoneNumText,
            @NonNull TextView resetPwdTipText, @NonNull TextView setPwdTipText,
            @NonNull TextView verifyCodeTipText) {
        // The fields are final, so this is the only place they are set; the order of assignments
        // has no effect beyond storing.
        this.rootView = rootView;
        this.againNewPwdInput = againNewPwdInput;
        this.againPwdInput = againPwdInput;
        this.codeInput = codeInput;
        this.newPwdInput = newPwdInput;
        this.originalPwdInput = originalPwdInput;
        this.pwdInput = pwdInput;
        this.resetPwdGroup = resetPwdGroup;
        this.setPwdGroup = setPwdGroup;
        this.verifyPhoneGroup = verifyPhoneGroup;
        this.imageView2 = imageView2;
        this.resetPwdIcon = resetPwdIcon;
        this.setPwdIcon = setPwdIcon;
        this.verifyNextIcon = verifyNextIcon;
        this.svPhone = svPhone;
        this.textView67 = textView67;
        this.textView68 = textView68;
        this.textView69 = textView69;
        this.titleBar = titleBar;
        this.getCodeView = getCodeView;
        this.phoneNumText = phoneNumText;
        this.resetPwdTipText = resetPwdTipText;
        this.setPwdTipText = setPwdTipText;
        this.verifyCodeTipText = verifyCodeTipText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the inflater has no parent to build layout params from and the
     * root's layout_ attributes are not applied; use the three-argument form when a container is
     * known.
     */
    @NonNull
    public static ActivitySetPwdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true requires a non-null parent, because parent.addView is then called on it.
     */
    @NonNull
    public static ActivitySetPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false here so the inflater returns the layout root rather than the parent,
        // which is what bind needs; a given parent still supplies layout params, and attaching is
        // done by hand below.
        View view = inflater.inflate(R.layout.activity_set_pwd, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Works on any already inflated view tree: each id is searched among rootView's descendants,
     * and a missing one ends the search with an exception instead of leaving a null field.
     */
    @NonNull
    public static ActivitySetPwdBinding bind(@NonNull View rootView) {
        // Holds the id being looked up; on failure it still holds the id that came back empty,
        // which is what the exception names.
        int id;
        // No statement breaks out of this labelled block; every failed null check falls through
        // the closing braces to the throw below, and only a full set of matches returns.
        missingId: {
            // Example: if etAgainNewPwd and etAgainPwd are found but etCode is not, id equals
            // R.id.etCode when the throw runs, and none of the later ids is searched.
            id = R.id.etAgainNewPwd;
            // findChildViewById returns null when no descendant of rootView carries the id, which
            // is what each null check below tests.
            ShapeEditText etAgainNewPwd = ViewBindings.findChildViewById(rootView, id);
            if (etAgainNewPwd != null) {
                id = R.id.etAgainPwd;
                ShapeEditText etAgainPwd = ViewBindings.findChildViewById(rootView, id);
                if (etAgainPwd != null) {
                    id = R.id.etCode;
                    ShapeEditText etCode = ViewBindings.findChildViewById(rootView, id);
                    if (etCode != null) {
                        id = R.id.etNewPwd;
                        ShapeEditText etNewPwd = ViewBindings.findChildViewById(rootView, id);
                        if (etNewPwd != null) {
                            id = R.id.etOriginalPwd;
                            ShapeEditText etOriginalPwd = ViewBindings.findChildViewById(rootView, id);
                            if (etOriginalPwd != null) {
                                id = R.id.etPwd;
                                ShapeEditText etPwd = ViewBindings.findChildViewById(rootView, id);
                                if (etPwd != null) {
                                    id = R.id.groupResetPwd;
                                    Group groupResetPwd = ViewBindings.findChildViewById(rootView, id);
                                    if (groupResetPwd != null) {
                                        id = R.id.groupSetPwd;
                                        Group groupSetPwd = ViewBindings.findChildViewById(rootView, id);
                                        if (groupSetPwd != null) {
                                            id = R.id.groupVerifyPhone;
                                            Group groupVerifyPhone = ViewBindings.findChildViewById(rootView, id);
                                            if (groupVerifyPhone != null) {
                                                id = R.id.imageView2;
                                                ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
                                                if (imageView2 != null) {
                                                    id = R.id.ivResetPwd;
                                                    ImageView ivResetPwd = ViewBindings.findChildViewById(rootView, id);
                                                    if (ivResetPwd != null) {
                                                        id = R.id.ivSetPwd;
                                                        ImageView ivSetPwd = ViewBindings.findChildViewById(rootView, id);
                                                        if (ivSetPwd != null) {
                                                            id = R.id.ivVerifyNext;
                                                            ImageView ivVerifyNext = ViewBindings.findChildViewById(rootView, id);
                                                            if (ivVerifyNext != null) {
                                                                id = R.id.svPhone;
                                                                ShapeView svPhone = ViewBindings.findChildViewById(rootView, id);
                                                                if (svPhone != null) {
                                                                    id = R.id.textView67;
                                                                    TextView textView67 = ViewBindings.findChildViewById(rootView, id);
                                                                    if (textView67 != null) {
                                                                        id = R.id.textView68;
                                                                        TextView textView68 = ViewBindings.findChildViewById(rootView, id);
                                                                        if (textView68 != null) {
                                                                            id = R.id.textView69;
                                                                            TextView textView69 = ViewBindings.findChildViewById(rootView, id);
                                                                            if (textView69 != null) {
                                                                                id = R.id.titleBar;
                                                                                TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
                                                                                if (titleBar != null) {
                                                                                    // The only snake_case id in this chain. The field
                                                                                    // name getCodeView is not derived from it.
                                                                                    id = R.id.tv_get_code;
                                                                                    // Stored in the field getCodeView, so the local name
                                                                                    // and the field name differ here.
                                                                                    CountdownView tvGetCode = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (tvGetCode != null) {
                                                                                        id = R.id.tvPhoneNum;
                                                                                        TextView tvPhoneNum = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (tvPhoneNum != null) {
                                                                                            id = R.id.tvReSetPwdTip;
                                                                                            TextView tvReSetPwdTip = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (tvReSetPwdTip != null) {
                                                                                                id = R.id.tvSetPwdTip;
                                                                                                TextView tvSetPwdTip = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (tvSetPwdTip != null) {
                                                                                                    id = R.id.tvVerifyCodeTip;
                                                                                                    TextView tvVerifyCodeTip = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (tvVerifyCodeTip != null) {
                                                                                                        // The root is cast to ConstraintLayout only here,
                                                                                                        // after all 23 lookups succeed, so a root of another
                                                                                                        // type throws ClassCastException rather than the
                                                                                                        // missing-view message.
                                                                                                        return new ActivitySetPwdBinding((ConstraintLayout) rootView, etAgainNewPwd, etAgainPwd, etCode, etNewPwd, etOriginalPwd, etPwd, groupResetPwd, groupSetPwd, groupVerifyPhone, imageView2, ivResetPwd, ivSetPwd, ivVerifyNext, svPhone, textView67, textView68, textView69, titleBar, tvGetCode, tvPhoneNum, tvReSetPwdTip, tvSetPwdTip, tvVerifyCodeTip);
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup came back null; getResourceName turns the int id into its
        // package:type/entry name, so the message names the missing view instead of a bare number.
        throw new NullPointerException("Missing required view with ID: ".concat((rootView.getResources().getResourceName(id))));
    }
}
