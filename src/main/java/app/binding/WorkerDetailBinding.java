/*
 * Gives typed access to the views of the activity_worker_detail layout, including a GifImageView
 * from pl.droidsonroids.gif, a progress SeekBar, start and end time texts and three ShapeTextView
 * buttons. Either inflate overload inflates without attaching, optionally adds the root to a
 * parent, and passes it to bind. bind looks up fifteen child views by id in a fixed order and
 * throws a NullPointerException naming the first missing id. It then calls the constructor with
 * the root cast to ConstraintLayout, and the constructor stores each argument in a final field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeTextView;
import com.gardetor.voice.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import pl.droidsonroids.gif.GifImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 作品详情界面视图绑定类
 * 用于管理作品详情界面中的所有UI组件
 */
public final class WorkerDetailBinding implements ViewBinding {
    
    /**
     * Root of the layout, returned by getRootLayout as ConstraintLayout and by getRoot as View.
     */
    @NonNull
    public final ConstraintLayout root;

    /** 添加特效图标 */
    @NonNull
    public final ImageView addEffectIcon;

    /** GIF图片视图 */
    @NonNull
    public final GifImageView gifView;

    /**
     * Filled from id imageView2, the same id BindPhoneBinding looks up; the search is scoped to
     * this layout's root, so the two never mix.
     */
    @NonNull
    public final ImageView topIcon;

    /**
     * Filled from id textView21 and cast to ImageView, so the view under that id must be an
     * ImageView or bind throws ClassCastException.
     */
    @NonNull
    public final ImageView sideIcon;

    /** 暂停图标 */
    @NonNull
    public final ImageView pauseIcon;

    /** 进度条 */
    @NonNull
    public final SeekBar progressSeekBar;

    /**
     * Filled from id textView4.
     */
    @NonNull
    public final TextView nameText;

    /** 标题栏 */
    @NonNull
    public final TitleBar titleBar;

    /** 结束时间文本 */
    @NonNull
    public final TextView endTimeText;

    /** 保存视频按钮 */
    @NonNull
    public final ShapeTextView saveVideoButton;

    /** 分享音频按钮 */
    @NonNull
    public final ShapeTextView shareAudioButton;

    /** 分享给好友按钮 */
    @NonNull
    public final ShapeTextView shareFriendButton;

    /** 开始时间文本 */
    @NonNull
    public final TextView startTimeText;

    /** 作品名称文本 */
    @NonNull
    public final TextView workerNameText;
    
    /** 剪辑时长提示文本 */
    @NonNull
    public final TextView clipTimeTipText;

    /**
     * The root and fifteen views arrive by position, and this parameter order differs from the
     * field declaration order. The parameter after titleBar, percentageTextView, carries the view
     * found under tvClipTimeTip.
     */
    public WorkerDetailBinding(@NonNull ConstraintLayout rootView,
                               @NonNull GifImageView gifView,
                               @NonNull ImageView topIcon,
                               @NonNull ImageView addEffectIcon,
                               @NonNull ImageView pauseIcon,
                               @NonNull SeekBar progressSeekBar,
                               @NonNull ImageView sideIcon,
                               @NonNull TextView nameText,
                               @NonNull TitleBar titleBar,
                               @NonNull TextView percentageTextView,
                               @NonNull TextView endTimeText,
                               @NonNull ShapeTextView saveVideoButton,
                               @NonNull ShapeTextView shareAudioButton,
                               @NonNull ShapeTextView shareFriendButton,
                               @NonNull TextView startTimeText,
                               @NonNull TextView workerNameText) {
        this.root = rootView;
        this.gifView = gifView;
        this.topIcon = topIcon;
        this.addEffectIcon = addEffectIcon;
        this.pauseIcon = pauseIcon;
        this.progressSeekBar = progressSeekBar;
        this.sideIcon = sideIcon;
        this.nameText = nameText;
        this.titleBar = titleBar;
        // The only assignment whose parameter and field names differ: the tvClipTimeTip view
        // passed as percentageTextView is stored as clipTimeTipText.
        this.clipTimeTipText = percentageTextView;
        this.endTimeText = endTimeText;
        this.saveVideoButton = saveVideoButton;
        this.shareAudioButton = shareAudioButton;
        this.shareFriendButton = shareFriendButton;
        this.startTimeText = startTimeText;
        this.workerNameText = workerNameText;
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
        // Declared as View to satisfy ViewBinding; it returns the same root instance as
        // getRootLayout.
        return root;
    }

    /**
     * 绑定视图，将布局中的组件映射到绑定对象
     * 
     * @param view 布局根视图
     * @return 绑定后的 WorkerDetailBinding 对象
     */
    @NonNull
    public static WorkerDetailBinding bind(@NonNull View view) {
        // gifImageView->gifView - GIF 图片视图
        GifImageView gifView = (GifImageView) ViewBindings.findChildViewById(view, R.id.gifImageView);
        // Every lookup searches only below view and, on a miss, throws a NullPointerException with
        // the id's resource name; this order decides which missing id is reported when several are
        // absent.
        if (gifView == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + view.getResources().getResourceName(R.id.gifImageView));
        }

        // imageView2->topIcon
        ImageView topIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.imageView2);
        if (topIcon == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + view.getResources().getResourceName(R.id.imageView2));
        }

        // ivAddEffect->addEffectIcon - 添加特效图标
        ImageView addEffectIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.ivAddEffect);
        if (addEffectIcon == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + view.getResources().getResourceName(R.id.ivAddEffect));
        }

        // ivWorkerPause->pauseIcon - 暂停按钮图标
        ImageView pauseIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.ivWorkerPause);
        if (pauseIcon == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + view.getResources().getResourceName(R.id.ivWorkerPause));
        }

        // seekBar->progressSeekBar - 进度滑动条
        SeekBar progressSeekBar = (SeekBar) ViewBindings.findChildViewById(view, R.id.seekBar);
        // Found under the id seekBar; the binding holds only the reference, leaving range and
        // listener to the caller.
        if (progressSeekBar == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + view.getResources().getResourceName(R.id.seekBar));
        }

        // textView21->sideIcon
        ImageView sideIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.textView21);
        if (sideIcon == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + view.getResources().getResourceName(R.id.textView21));
        }

        // textView4->nameText
        TextView nameText = (TextView) ViewBindings.findChildViewById(view, R.id.textView4);
        if (nameText == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + view.getResources().getResourceName(R.id.textView4));
        }

        // titleBar->titleBar - 标题栏
        TitleBar titleBar = (TitleBar) ViewBindings.findChildViewById(view, R.id.titleBar);
        if (titleBar == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + view.getResources().getResourceName(R.id.titleBar));
        }

        // tvClipTimeTip->percentageTextView - 剪辑时长提示文本
        TextView percentageTextView = (TextView) ViewBindings.findChildViewById(view, R.id.tvClipTimeTip);
        // This local carries the tvClipTimeTip view into the constructor, where it ends up in
        // clipTimeTipText.
        if (percentageTextView == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + view.getResources().getResourceName(R.id.tvClipTimeTip));
        }

        // tvEndTime->endTimeText - 结束时间文本
        TextView endTimeText = (TextView) ViewBindings.findChildViewById(view, R.id.tvEndTime);
        if (endTimeText == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + view.getResources().getResourceName(R.id.tvEndTime));
        }

        // tv_save_video->saveVideoButton - 保存视频按钮
        ShapeTextView saveVideoButton = (ShapeTextView) ViewBindings.findChildViewById(view, R.id.tv_save_video);
        // The three ShapeTextView buttons come from ids tv_save_video, tvShareAudio and
        // tv_share_friend, and each id must be spelled exactly as in the layout for its lookup to
        // succeed.
        if (saveVideoButton == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + view.getResources().getResourceName(R.id.tv_save_video));
        }

        // tvShareAudio->shareAudioButton - 分享音频按钮
        ShapeTextView shareAudioButton = (ShapeTextView) ViewBindings.findChildViewById(view, R.id.tvShareAudio);
        if (shareAudioButton == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + view.getResources().getResourceName(R.id.tvShareAudio));
        }

        // tv_share_friend->shareFriendButton - 分享给好友按钮
        ShapeTextView shareFriendButton = (ShapeTextView) ViewBindings.findChildViewById(view, R.id.tv_share_friend);
        if (shareFriendButton == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + view.getResources().getResourceName(R.id.tv_share_friend));
        }

        // tvStartTime->startTimeText - 开始时间文本
        TextView startTimeText = (TextView) ViewBindings.findChildViewById(view, R.id.tvStartTime);
        if (startTimeText == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + view.getResources().getResourceName(R.id.tvStartTime));
        }

        // tvWorkerName->workerNameText - 作品名称文本
        TextView workerNameText = (TextView) ViewBindings.findChildViewById(view, R.id.tvWorkerName);
        if (workerNameText == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + view.getResources().getResourceName(R.id.tvWorkerName));
        }

        // Argument order must match the constructor parameters exactly, and several share a type,
        // so a swap would still compile. The root cast runs only after all fifteen lookups succeed
        // and throws ClassCastException if the root is not a ConstraintLayout.
        return new WorkerDetailBinding((ConstraintLayout) view,
                gifView,
                topIcon,
                addEffectIcon,
                pauseIcon,
                progressSeekBar,
                sideIcon,
                nameText,
                titleBar,
                percentageTextView,
                endTimeText,
                saveVideoButton,
                shareAudioButton,
                shareFriendButton,
                startTimeText,
                workerNameText);
    }

    /**
     * 通过 LayoutInflater 加载布局并创建绑定对象
     * 
     * @param inflater LayoutInflater 对象
     * @return 新创建的 WorkerDetailBinding 对象
     */
    @NonNull
    public static WorkerDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    /**
     * 通过 LayoutInflater 加载布局并创建绑定对象
     * 
     * @param inflater       LayoutInflater 对象
     * @param parent         可选的父容器
     * @param attachToParent 是否将创建的视图附加到父容器
     * @return 新创建的 WorkerDetailBinding 对象
     */
    @NonNull
    public static WorkerDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attachment is never requested from the inflater, because it would then return the
        // parent. The layout root is added by hand instead, which requires parent to be non-null
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_worker_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
