package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gardetor.voice.R;

import p4.b_2;
import p4.c_2;
import x.p0_2;
import x.r0_2;

/**
 * 邀请平台项视图绑定类
 * 用于管理邀请平台项中的所有UI组件
 */
public final class InvitePlatformItemBinding implements b_2 {
    
    @p0_2
    public final ConstraintLayout root;

    @p0_2
    public final ImageView platformIcon;
    
    @p0_2
    public final TextView platformTitle;

    /**
     * Both views and the root are stored as given. The argument order must match bind().
     */
    public InvitePlatformItemBinding(@p0_2 ConstraintLayout rootView,
                                    @p0_2 ImageView platformIcon,
                                    @p0_2 TextView platformTitle) {
        this.root = rootView;
        this.platformIcon = platformIcon;
        this.platformTitle = platformTitle;
    }

    /** 获取根布局 */
    @p0_2
    public ConstraintLayout getRootLayout() {
        return root;
    }
    
    /** 获取根视图(接口要求) */
    @p0_2
    @Override
    public View e() {
        // Returns the same root as getRootLayout(), typed as View.
        return root;
    }

    /**
     * 绑定视图，将布局中的组件映射到绑定对象
     * 
     * @param view 布局根视图
     * @return 绑定后的 InvitePlatformItemBinding 对象
     */
    @p0_2
    public static InvitePlatformItemBinding bind(@p0_2 View view) {
        // ivPlatformIcon->platformIcon - 平台图标
        ImageView platformIcon = (ImageView) c_2.a(view, R.id.ivPlatformIcon);
        if (platformIcon == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + view.getResources().getResourceName(R.id.ivPlatformIcon));
        }

        // tvPlatformTitle->platformTitle - 平台名称文本
        TextView platformTitle = (TextView) c_2.a(view, R.id.tvPlatformTitle);
        if (platformTitle == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + view.getResources().getResourceName(R.id.tvPlatformTitle));
        }

        // The cast requires the item layout's root element to be a ConstraintLayout.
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
    @p0_2
    public static InvitePlatformItemBinding inflate(@p0_2 LayoutInflater inflater) {
        // With no parent, the item's root layout_* attributes are not applied until it is added to
        // a container.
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
    @p0_2
    public static InvitePlatformItemBinding inflate(@p0_2 LayoutInflater inflater, @r0_2 ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false so the item root is returned. attachToParent true needs a
        // non-null parent for addView.
        View view = inflater.inflate(R.layout.item_invite_platform, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
