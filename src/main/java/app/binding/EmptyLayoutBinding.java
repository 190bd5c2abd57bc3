/*
 * Binds the layout_empty layout. inflate builds the tree without attaching it and optionally adds
 * it to a parent. bind then finds the single tip text under id tvClipTimeTip and wraps it together
 * with the root, cast to ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gardetor.voice.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 空布局视图绑定类
 * 用于管理空布局中的所有UI组件
 */
public final class EmptyLayoutBinding implements ViewBinding {
    
    @NonNull
    public final ConstraintLayout root;
    
    @NonNull
    public final TextView tipText;

    public EmptyLayoutBinding(@NonNull ConstraintLayout rootView,
                             @NonNull TextView tipText) {
        this.root = rootView;
        this.tipText = tipText;
    }

    /** 获取根布局 */
    @NonNull
    public ConstraintLayout getRootLayout() {
        return root;
    }
    
    /** 获取根视图(接口要求) */
    @NonNull
    @Override
    public View getRoot() {
        return root;
    }

    /**
     * 绑定视图，将布局中的组件映射到 EmptyLayoutBinding 对象
     * 
     * @param view 布局根视图
     * @return 绑定后的 EmptyLayoutBinding 对象
     */
    @NonNull
    public static EmptyLayoutBinding bind(@NonNull View view) {
        // The lookup is limited to descendants of view, so the same tvClipTimeTip id used in other
        // layouts does not interfere; a missing view throws NullPointerException naming the id.
        TextView tipText = (TextView) ViewBindings.findChildViewById(view, R.id.tvClipTimeTip);
        if (tipText == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + view.getResources().getResourceName(R.id.tvClipTimeTip));
        }
        // Throws ClassCastException if the layout root is not a ConstraintLayout.
        return new EmptyLayoutBinding((ConstraintLayout) view, tipText);
    }

    /**
     * 通过 LayoutInflater 加载布局并创建绑定对象
     * 
     * @param inflater LayoutInflater 对象
     * @return 新创建的 EmptyLayoutBinding 对象
     */
    @NonNull
    public static EmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * 通过 LayoutInflater 加载布局并创建绑定对象
     * 
     * @param inflater LayoutInflater 对象
     * @param parent 可选的父容器
     * @param attachToParent 是否将创建的视图附加到父容器
     * @return 新创建的 EmptyLayoutBinding 对象
     */
    @NonNull
    public static EmptyLayoutBinding inflate(@NonNull LayoutInflater inflater, 
                                           @Nullable ViewGroup parent, 
                                           boolean attachToParent) {
        // Inflated with attachment off so the returned view is the layout root itself; when
        // attachToParent is true, parent must not be null.
        View view = inflater.inflate(R.layout.layout_empty, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
