/*
 * Binds the fragment_effect_base layout to two CenterSeekBar controls, for pitch and speed, and
 * four text views. inflate produces the view tree, and bind resolves six IDs in a fixed order. It
 * builds the binding only when all six are present and otherwise throws with the first missing ID.
 * Several fields are named differently from their layout IDs, so error messages use the ID names
 * while calling code uses the field names.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.gardetor.voice.R;
import com.gardetor.voice.view.CenterSeekBar;

/**
 * <p>fragment_effect_base相关View绑定类</p>
 *
 */
public final class FragmentEffectBaseBinding implements ViewBinding {
    /**
     * This is the inflated root, cast to ShapeConstraintLayout only after all six lookups succeed.
     */
    @NonNull
    public final ShapeConstraintLayout rootView;
    /**
     * Field for layout ID csb_change_pitch, the first lookup in bind.
     */
    @NonNull
    public final CenterSeekBar pitchSeekBar;
    /**
     * Field for layout ID csb_change_speed, the second lookup.
     */
    @NonNull
    public final CenterSeekBar speedSeekBar;
    @NonNull
    public final TextView textView33;
    @NonNull
    public final TextView textView36;
    /**
     * Field for tvPitchProgress. bind only needs a TextView here, while tvSpeedProgress must cast
     * to ShapeTextView, so the two are not interchangeable in the layout.
     */
    @NonNull
    public final TextView pitchProgress;
    /**
     * Field for tvSpeedProgress, the last lookup; its absence is reported only if the other five
     * were found.
     */
    @NonNull
    public final ShapeTextView speedProgress;

    /**
     * @param rootView      布局的根节点
     * @param pitchSeekBar  对应布局中的csb_change_pitch节点
     * @param speedSeekBar  对应布局中的csb_change_speed节点
     * @param textView33    对应布局中的textView33节点
     * @param textView36    对应布局中的textView36节点
     * @param pitchProgress 对应布局中的tvPitchProgress节点
     * @param speedProgress 对应布局中的tvSpeedProgress节点
     */
    public FragmentEffectBaseBinding(@NonNull ShapeConstraintLayout rootView, @NonNull CenterSeekBar pitchSeekBar, @NonNull CenterSeekBar speedSeekBar, @NonNull TextView textView33, @NonNull TextView textView36, @NonNull TextView pitchProgress, @NonNull ShapeTextView speedProgress) {
        this.rootView = rootView;
        this.pitchSeekBar = pitchSeekBar;
        this.speedSeekBar = speedSeekBar;
        this.textView33 = textView33;
        this.textView36 = textView36;
        this.pitchProgress = pitchProgress;
        this.speedProgress = speedProgress;
    }

    /**
     * 获取布局的根节点
     */
    @Override
    @NonNull
    public ShapeConstraintLayout getRoot() {
        return rootView;
    }


    @NonNull
    public static FragmentEffectBaseBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, so the root is returned detached.
        return inflate(inflater, null, false);
    }


    @NonNull
    public static FragmentEffectBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params to the inflater; attaching is done below and needs a
        // non-null parent when attachToParent is true.
        View view = inflater.inflate(R.layout.fragment_effect_base, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentEffectBaseBinding bind(@NonNull View view) {
        // Lookup order is csb_change_pitch, csb_change_speed, textView33, textView36,
        // tvPitchProgress, tvSpeedProgress, and id follows it. With both seek bars present and
        // textView33 missing, the message names textView33.
        int id = R.id.csb_change_pitch;
        CenterSeekBar pitchSeekBar = (CenterSeekBar) ViewBindings.findChildViewById(view, R.id.csb_change_pitch);
        if (pitchSeekBar != null) {
            id = R.id.csb_change_speed;
            CenterSeekBar speedSeekBar = (CenterSeekBar) ViewBindings.findChildViewById(view, R.id.csb_change_speed);
            if (speedSeekBar != null) {
                id = R.id.textView33;
                TextView textView33 = (TextView) ViewBindings.findChildViewById(view, R.id.textView33);
                if (textView33 != null) {
                    id = R.id.textView36;
                    TextView textView36 = (TextView) ViewBindings.findChildViewById(view, R.id.textView36);
                    if (textView36 != null) {
                        id = R.id.tvPitchProgress;
                        TextView pitchProgress = (TextView) ViewBindings.findChildViewById(view, R.id.tvPitchProgress);
                        if (pitchProgress != null) {
                            id = R.id.tvSpeedProgress;
                            ShapeTextView speedProgress = (ShapeTextView) ViewBindings.findChildViewById(view, R.id.tvSpeedProgress);
                            if (speedProgress != null) {
                                // Root cast and construction happen together, only after all six
                                // lookups. The argument order matches the constructor: the seek
                                // bars first, then the four text views.
                                return new FragmentEffectBaseBinding((ShapeConstraintLayout) view, pitchSeekBar, speedSeekBar, textView33, textView36, pitchProgress, speedProgress);
                            }
                        }
                    }
                }
            }
        }
        // Formats the ID as its full resource name, so the error names the layout ID rather than
        // the field, for example csb_change_speed and not speedSeekBar.
        String resName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }
}
