/*
 * Binds the dialog_activity layout, a LinearLayout root holding nineteen AppCompatButton children,
 * to one final field per button. Both inflate overloads lead into bind, which looks the buttons up
 * one after another in alphabetical ID order, from btn_dialog_address to btn_dialog_warn_toast,
 * each lookup inside the previous non-null check. Only when all nineteen are found does bind call
 * the constructor. Otherwise it throws, after leaving the nesting, with the name of the first ID
 * that was not found. The object keeps no state beyond these references, and getRoot hands back
 * the LinearLayout for display.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardetor.voice.R;

/**
 * <p>dialog_activity相关View绑定类</p>
 *
 */
public final class DialogActivityBinding implements ViewBinding {
    /**
     * This is the inflated view itself, cast in bind. A dialog_activity root that is not a
     * LinearLayout makes bind throw ClassCastException, but only after all nineteen buttons have
     * been found, because the cast sits in the final constructor call.
     */
    @NonNull
    public final LinearLayout rootView;
    /**
     * First lookup in bind. When this button is missing, the exception names btn_dialog_address
     * and no other button is searched for.
     */
    @NonNull
    public final AppCompatButton btnDialogAddress;
    /**
     * bind casts every found view to AppCompatButton, so each widget declared under these IDs must
     * be that class or a subclass, or a ClassCastException is thrown instead of the missing-view
     * message.
     */
    @NonNull
    public final AppCompatButton btnDialogBottomMenu;
    @NonNull
    public final AppCompatButton btnDialogCenterMenu;
    @NonNull
    public final AppCompatButton btnDialogCustom;
    @NonNull
    public final AppCompatButton btnDialogDate;
    @NonNull
    public final AppCompatButton btnDialogFailToast;
    @NonNull
    public final AppCompatButton btnDialogInput;
    @NonNull
    public final AppCompatButton btnDialogMessage;
    @NonNull
    public final AppCompatButton btnDialogMoreSelect;
    /**
     * Tenth lookup. It is reached only when the nine IDs before it, address through more_select,
     * were all found.
     */
    @NonNull
    public final AppCompatButton btnDialogMulti;
    @NonNull
    public final AppCompatButton btnDialogPay;
    @NonNull
    public final AppCompatButton btnDialogSafe;
    @NonNull
    public final AppCompatButton btnDialogShare;
    @NonNull
    public final AppCompatButton btnDialogSingleSelect;
    @NonNull
    public final AppCompatButton btnDialogSucceedToast;
    @NonNull
    public final AppCompatButton btnDialogTime;
    @NonNull
    public final AppCompatButton btnDialogUpdate;
    @NonNull
    public final AppCompatButton btnDialogWait;
    /**
     * Last lookup in bind; the constructor runs only once this one is non-null too.
     */
    @NonNull
    public final AppCompatButton btnDialogWarnToast;

    /**
     * @param rootView              布局的根节点
     * @param btnDialogAddress      对应布局中的btn_dialog_address节点
     * @param btnDialogBottomMenu   对应布局中的btn_dialog_bottom_menu节点
     * @param btnDialogCenterMenu   对应布局中的btn_dialog_center_menu节点
     * @param btnDialogCustom       对应布局中的btn_dialog_custom节点
     * @param btnDialogDate         对应布局中的btn_dialog_date节点
     * @param btnDialogFailToast    对应布局中的btn_dialog_fail_toast节点
     * @param btnDialogInput        对应布局中的btn_dialog_input节点
     * @param btnDialogMessage      对应布局中的btn_dialog_message节点
     * @param btnDialogMoreSelect   对应布局中的btn_dialog_more_select节点
     * @param btnDialogMulti        对应布局中的btn_dialog_multi节点
     * @param btnDialogPay          对应布局中的btn_dialog_pay节点
     * @param btnDialogSafe         对应布局中的btn_dialog_safe节点
     * @param btnDialogShare        对应布局中的btn_dialog_share节点
     * @param btnDialogSingleSelect 对应布局中的btn_dialog_single_select节点
     * @param btnDialogSucceedToast 对应布局中的btn_dialog_succeed_toast节点
     * @param btnDialogTime         对应布局中的btn_dialog_time节点
     * @param btnDialogUpdate       对应布局中的btn_dialog_update节点
     * @param btnDialogWait         对应布局中的btn_dialog_wait节点
     * @param btnDialogWarnToast    对应布局中的btn_dialog_warn_toast节点
     */
    public DialogActivityBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnDialogAddress, @NonNull AppCompatButton btnDialogBottomMenu, @NonNull AppCompatButton btnDialogCenterMenu, @NonNull AppCompatButton btnDialogCustom, @NonNull AppCompatButton btnDialogDate, @NonNull AppCompatButton btnDialogFailToast, @NonNull AppCompatButton btnDialogInput, @NonNull AppCompatButton btnDialogMessage, @NonNull AppCompatButton btnDialogMoreSelect, @NonNull AppCompatButton btnDialogMulti, @NonNull AppCompatButton btnDialogPay, @NonNull AppCompatButton btnDialogSafe, @NonNull AppCompatButton btnDialogShare, @NonNull AppCompatButton btnDialogSingleSelect, @NonNull AppCompatButton btnDialogSucceedToast, @NonNull AppCompatButton btnDialogTime, @NonNull AppCompatButton btnDialogUpdate, @NonNull AppCompatButton btnDialogWait, @NonNull AppCompatButton btnDialogWarnToast) {
        // Stores the references as given, with no null check of its own. bind is the path that
        // guarantees every argument is present. The parameter order matches the ID order used
        // there.
        this.rootView = rootView;
        this.btnDialogAddress = btnDialogAddress;
        this.btnDialogBottomMenu = btnDialogBottomMenu;
        this.btnDialogCenterMenu = btnDialogCenterMenu;
        this.btnDialogCustom = btnDialogCustom;
        this.btnDialogDate = btnDialogDate;
        this.btnDialogFailToast = btnDialogFailToast;
        this.btnDialogInput = btnDialogInput;
        this.btnDialogMessage = btnDialogMessage;
        this.btnDialogMoreSelect = btnDialogMoreSelect;
        this.btnDialogMulti = btnDialogMulti;
        this.btnDialogPay = btnDialogPay;
        this.btnDialogSafe = btnDialogSafe;
        this.btnDialogShare = btnDialogShare;
        this.btnDialogSingleSelect = btnDialogSingleSelect;
        this.btnDialogSucceedToast = btnDialogSucceedToast;
        this.btnDialogTime = btnDialogTime;
        this.btnDialogUpdate = btnDialogUpdate;
        this.btnDialogWait = btnDialogWait;
        this.btnDialogWarnToast = btnDialogWarnToast;
    }

    /**
     * 获取布局的根节点
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }


    @NonNull
    public static DialogActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, so no container LayoutParams are
        // generated and the view is left unattached.
        return inflate(inflater, null, false);
    }


    @NonNull
    public static DialogActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is never attached by the inflater itself; parent, when given, only supplies
        // layout params for the root.
        View view = inflater.inflate(R.layout.dialog_activity, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, and parent must then be non-null because
            // addView is called on it directly. The view is added before bind runs, so a bind
            // failure leaves it attached to parent.
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static DialogActivityBinding bind(@NonNull View view) {
        // id is overwritten just before each lookup, so when the chain stops it holds the ID that
        // returned null. For example, if the first six buttons are found and btn_dialog_input is
        // absent, id was last set to R.id.btn_dialog_input, control falls out of every nested if,
        // and the message ends with that ID's resource name.
        int id = R.id.btn_dialog_address;
        // findChildViewById returns null when the ID is not found under view, and that null result
        // is what drives each nested branch.
        AppCompatButton btnDialogAddress = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.btn_dialog_address);
        if (btnDialogAddress != null) {
            id = R.id.btn_dialog_bottom_menu;
            AppCompatButton btnDialogBottomMenu = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.btn_dialog_bottom_menu);
            if (btnDialogBottomMenu != null) {
                id = R.id.btn_dialog_center_menu;
                AppCompatButton btnDialogCenterMenu = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.btn_dialog_center_menu);
                if (btnDialogCenterMenu != null) {
                    id = R.id.btn_dialog_custom;
                    AppCompatButton btnDialogCustom = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.btn_dialog_custom);
                    if (btnDialogCustom != null) {
                        id = R.id.btn_dialog_date;
                        AppCompatButton btnDialogDate = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.btn_dialog_date);
                        if (btnDialogDate != null) {
                            id = R.id.btn_dialog_fail_toast;
                            AppCompatButton btnDialogFailToast = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.btn_dialog_fail_toast);
                            if (btnDialogFailToast != null) {
                                id = R.id.btn_dialog_input;
                                AppCompatButton btnDialogInput = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.btn_dialog_input);
                                if (btnDialogInput != null) {
                                    id = R.id.btn_dialog_message;
                                    AppCompatButton btnDialogMessage = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.btn_dialog_message);
                                    if (btnDialogMessage != null) {
                                        id = R.id.btn_dialog_more_select;
                                        AppCompatButton btnDialogMoreSelect = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.btn_dialog_more_select);
                                        if (btnDialogMoreSelect != null) {
                                            id = R.id.btn_dialog_multi;
                                            AppCompatButton btnDialogMulti = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.btn_dialog_multi);
                                            if (btnDialogMulti != null) {
                                                id = R.id.btn_dialog_pay;
                                                AppCompatButton btnDialogPay = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.btn_dialog_pay);
                                                if (btnDialogPay != null) {
                                                    id = R.id.btn_dialog_safe;
                                                    AppCompatButton btnDialogSafe = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.btn_dialog_safe);
                                                    if (btnDialogSafe != null) {
                                                        id = R.id.btn_dialog_share;
                                                        AppCompatButton btnDialogShare = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.btn_dialog_share);
                                                        if (btnDialogShare != null) {
                                                            id = R.id.btn_dialog_single_select;
                                                            // Lookups keep the same pattern. With nineteen
                                                            // nested levels, the constructor call at the deepest
                                                            // level is the only return.
                                                            AppCompatButton btnDialogSingleSelect = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.btn_dialog_single_select);
                                                            if (btnDialogSingleSelect != null) {
                                                                id = R.id.btn_dialog_succeed_toast;
                                                                AppCompatButton btnDialogSucceedToast = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.btn_dialog_succeed_toast);
                                                                if (btnDialogSucceedToast != null) {
                                                                    id = R.id.btn_dialog_time;
                                                                    AppCompatButton btnDialogTime = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.btn_dialog_time);
                                                                    if (btnDialogTime != null) {
                                                                        id = R.id.btn_dialog_update;
                                                                        AppCompatButton btnDialogUpdate = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.btn_dialog_update);
                                                                        if (btnDialogUpdate != null) {
                                                                            id = R.id.btn_dialog_wait;
                                                                            AppCompatButton btnDialogWait = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.btn_dialog_wait);
                                                                            if (btnDialogWait != null) {
                                                                                id = R.id.btn_dialog_warn_toast;
                                                                                AppCompatButton btnDialogWarnToast = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.btn_dialog_warn_toast);
                                                                                if (btnDialogWarnToast != null) {
                                                                                    // Reached only when every lookup succeeded. The
                                                                                    // arguments follow the field order, with the root
                                                                                    // first and then all nineteen buttons.
                                                                                    return new DialogActivityBinding((LinearLayout) view, btnDialogAddress, btnDialogBottomMenu, btnDialogCenterMenu, btnDialogCustom, btnDialogDate, btnDialogFailToast, btnDialogInput, btnDialogMessage, btnDialogMoreSelect, btnDialogMulti, btnDialogPay, btnDialogSafe, btnDialogShare, btnDialogSingleSelect, btnDialogSucceedToast, btnDialogTime, btnDialogUpdate, btnDialogWait, btnDialogWarnToast);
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
        // getResourceName turns the numeric ID into its qualified name of the form
        // package:type/entry, so the error shows the layout ID instead of a raw integer.
        String resName = view.getResources().getResourceName(id);
        // Only the first missing view is reported and later IDs are never checked. A layout
        // missing several buttons therefore surfaces them one at a time.
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }
}
