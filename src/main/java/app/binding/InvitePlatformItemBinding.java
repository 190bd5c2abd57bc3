/*
 * Gives typed access to the two views of the item_invite_platform layout, an icon and a title.
 * Inflation creates the tree and passes its root to bind. bind looks up ivPlatformIcon and then
 * tvPlatformTitle, fails with a NullPointerException naming the first id it does not find, and
 * builds the binding around the root cast to ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gardetor.voice.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 邀请平台项视图绑定类
 * 用于管理邀请平台项中的所有UI组件
 */
public final class InvitePlatformItemBinding implements ViewBinding {
    
    /**
     * Same object returned by getRootLayout and getRoot; the two differ only in declared type.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView platformIcon;
    
    @NonNull
    public final TextView platformTitle;

    public InvitePlatformItemBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull ImageView platformIcon,
                                    @NonNull TextView platformTitle) {
        this.root = rootView;
        this.platformIcon = platformIcon;
        this.platformTitle = platformTitle;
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
     * 绑定视图，将布局中的组件映射到绑定对象
     * 
     * @param view 布局根视图
     * @return 绑定后的 InvitePlatformItemBinding 对象
     */
    @NonNull
    public static InvitePlatformItemBinding bind(@NonNull View view) {
        // ivPlatformIcon->platformIcon - 平台图标
        ImageView platformIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.ivPlatformIcon);
        // Checked before the title, so if both views are missing the error names ivPlatformIcon.
        if (platformIcon == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + view.getResources().getResourceName(R.id.ivPlatformIcon));
        }

        // tvPlatformTitle->platformTitle - 平台名称文本
        TextView platformTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tvPlatformTitle);
        if (platformTitle == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + view.getResources().getResourceName(R.id.tvPlatformTitle));
        }

        // The cast happens after both lookups; a root that is not a ConstraintLayout throws
        // ClassCastException here.
        return new InvitePlatformItemBinding((ConstraintLayout) view,
                platformIcon,
                platformTitle);
    }

    /**
     * 通过 LayoutInflater 加载布局并创建绑定对象
     * 
     * @param inflater LayoutInflater 对象
     * @return 新创建的 InvitePlatformItemBinding 对象
     */
    @NonNull
    public static InvitePlatformItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form that neither resolves layout parameters against a parent nor attaches.
        return inflate(inflater, null, false);
    }

    /**
     * 通过 LayoutInflater 加载布局并创建绑定对象
     * 
     * @param inflater       LayoutInflater 对象
     * @param parent         可选的父容器
     * @param attachToParent 是否将创建的视图附加到父容器
     * @return 新创建的 InvitePlatformItemBinding 对象
     */
    @NonNull
    public static InvitePlatformItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Never attaches during inflation, since that would make inflate return the parent;
        // attaching by hand keeps the layout root as the view bind receives. parent must be
        // non-null when attachToParent is true.
        View view = inflater.inflate(R.layout.item_invite_platform, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
