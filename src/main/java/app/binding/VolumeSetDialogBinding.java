/*
 * Binds the dialog_volume_set layout, exposing its close and confirm icons, a SeekBar and three
 * text views as final fields. The inflate overloads create the tree without attaching it, add it
 * to a parent only on request, and pass the root to bind. bind looks up each child id in turn and
 * throws a NullPointerException naming the first missing id. It then builds the binding around the
 * root cast to ShapeConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.gardetor.voice.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 音量设置对话框视图绑定类
 * 用于管理音量设置对话框中的所有UI组件
 */
public final class VolumeSetDialogBinding implements ViewBinding {

    /**
     * Set from the view passed to bind; getRootLayout returns it with its own type, getRoot as a
     * View.
     */
    @NonNull
    public final ShapeConstraintLayout root;

    /** 关闭按钮 */
    @NonNull
    public final ImageView closeIcon;

    /** 确认按钮 */
    @NonNull
    public final ImageView confirmIcon;

    /**
     * This class only holds the reference; range, progress and change listener are left to the
     * caller after binding.
     */
    @NonNull
    public final SeekBar volumeSeekBar;

    /**
     * Filled from the view with id textView38; valueText comes from textView40 and volumeProText
     * from tvVolumePro.
     */
    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView volumeProText;

    /**
     * Takes arguments in the same order as the fields are declared, matching the call in bind.
     */
    public VolumeSetDialogBinding(@NonNull ShapeConstraintLayout rootView,
            @NonNull ImageView closeIcon,
            @NonNull ImageView confirmIcon,
            @NonNull SeekBar volumeSeekBar,
            @NonNull TextView titleText,
            @NonNull TextView valueText,
            @NonNull TextView volumeProText) {
        this.root = rootView;
        this.closeIcon = closeIcon;
        this.confirmIcon = confirmIcon;
        this.volumeSeekBar = volumeSeekBar;
        this.titleText = titleText;
        this.valueText = valueText;
        this.volumeProText = volumeProText;
    }

    /** 获取根布局 */
    @NonNull
    public ShapeConstraintLayout getRootLayout() {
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
     * @return 绑定后的 VolumeSetDialogBinding 对象
     */
    @NonNull
    public static VolumeSetDialogBinding bind(@NonNull View view) {
        // ivClose->closeIcon - 关闭按钮
        ImageView closeIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.ivClose);
        // Lookups run in a fixed order, so a layout missing several views reports only the first.
        if (closeIcon == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(R.id.ivClose));
        }

        // ivConfirm->confirmIcon - 确认按钮
        ImageView confirmIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.ivConfirm);
        if (confirmIcon == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(R.id.ivConfirm));
        }

        // sbVolume->volumeSeekBar - 音量设置滑动条
        SeekBar volumeSeekBar = (SeekBar) ViewBindings.findChildViewById(view, R.id.sbVolume);
        // Cast to SeekBar; a view of another type under sbVolume throws ClassCastException instead
        // of the NullPointerException used for absent views.
        if (volumeSeekBar == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(R.id.sbVolume));
        }

        // textView38->titleText
        TextView titleText = (TextView) ViewBindings.findChildViewById(view, R.id.textView38);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(R.id.textView38));
        }

        // textView40->valueText
        TextView valueText = (TextView) ViewBindings.findChildViewById(view, R.id.textView40);
        if (valueText == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(R.id.textView40));
        }

        // tvVolumePro->volumeProText
        TextView volumeProText = (TextView) ViewBindings.findChildViewById(view, R.id.tvVolumePro);
        if (volumeProText == null) {
            throw new NullPointerException("Missing required view with ID: " +
                    view.getResources().getResourceName(R.id.tvVolumePro));
        }

        // The root cast runs last, after every child has been found.
        return new VolumeSetDialogBinding((ShapeConstraintLayout) view,
                closeIcon,
                confirmIcon,
                volumeSeekBar,
                titleText,
                valueText,
                volumeProText);
    }

    /**
     * 通过 LayoutInflater 加载布局并创建绑定对象
     * 
     * @param inflater LayoutInflater 对象
     * @return 新创建的 VolumeSetDialogBinding 对象
     */
    @NonNull
    public static VolumeSetDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so nothing is attached and layout parameters on the root are not resolved
        // against a container.
        return inflate(inflater, null, false);
    }

    /**
     * 通过 LayoutInflater 加载布局并创建绑定对象
     * 
     * @param inflater LayoutInflater 对象
     * @param parent         可选的父容器
     * @param attachToParent 是否将创建的视图附加到父容器
     * @return 新创建的 VolumeSetDialogBinding 对象
     */
    @NonNull
    public static VolumeSetDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflation never attaches, because LayoutInflater would then return the parent instead of
        // the dialog root. Attaching is done with addView instead, which needs a non-null parent
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_volume_set, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
