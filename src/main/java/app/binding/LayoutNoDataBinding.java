/*
 * Binds the layout_no_data layout, a ConstraintLayout root with one TextView, tvClipTimeTip.
 * inflate creates the view, and bind looks up the text view and either wraps both in a binding or
 * throws with the missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardetor.voice.R;

/**
 * <p>layout_no_data相关View绑定类</p>
 *
 */
public final class LayoutNoDataBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * The single required child; bind fails when it is absent.
     */
    @NonNull
    public final TextView tvClipTimeTip;

    /**
     * @param rootView      布局的根节点
     * @param tvClipTimeTip 对应布局中的tvClipTimeTip节点
     */
    public LayoutNoDataBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvClipTimeTip) {
        this.rootView = rootView;
        this.tvClipTimeTip = tvClipTimeTip;
    }

    /**
     * 获取布局的根节点
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }


    @NonNull
    public static LayoutNoDataBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the returned root is detached.
        return inflate(inflater, null, false);
    }


    @NonNull
    public static LayoutNoDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only. Attaching happens below and needs a non-null parent
        // when attachToParent is true.
        View view = inflater.inflate(R.layout.layout_no_data, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static LayoutNoDataBinding bind(@NonNull View view) {
        int id = R.id.tvClipTimeTip;
        TextView tvClipTimeTip = (TextView) ViewBindings.findChildViewById(view, R.id.tvClipTimeTip);
        if (tvClipTimeTip != null) {
            // The root cast happens only after the lookup succeeds, so a layout missing
            // tvClipTimeTip reports that ID even if its root is not a ConstraintLayout.
            return new LayoutNoDataBinding((ConstraintLayout) view, tvClipTimeTip);
        }
        // Reached only when tvClipTimeTip is absent, so the message always names that one ID.
        String resName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }
}
