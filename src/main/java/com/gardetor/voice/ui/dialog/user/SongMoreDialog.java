package com.gardetor.voice.ui.dialog.user;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import aop.SingleClick;

import com.gardetor.voice.R;
import com.gardetor.voice.ui.activity.login.LoginActivity;
import com.gardetor.voice.utils.login.UserUtils;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

/**
 * Shows a bottom sheet of song actions: edit, delete, share and report. Each action first
 * dismisses the sheet. If `UserUtils.isLogin()` is false, it opens `LoginActivity` and stops;
 * otherwise it calls the matching `SongMoreListener` method. Close only dismisses. The visibility
 * setters return the dialog, so calls can be chained before it is shown.
 */
public class SongMoreDialog extends BasePopupWindow {
    /**
     * If null, a logged-in tap on any action only dismisses the sheet.
     */
    public SongMoreListener listener;

    /**
     * These three views are kept as fields so their visibility can be changed after construction;
     * the edit view is a local and has no setter.
     */
    public final TextView deleteView;
    public final TextView shareView;
    public final TextView reportView;


    public SongMoreDialog(Context context) {
        super(context);

        setContentView(R.layout.dialog_song_more);
        setPopupGravity(Gravity.BOTTOM);

        reportView = findViewById(R.id.tvReport);

        TextView editView = findViewById(R.id.tvEdit);
        deleteView = findViewById(R.id.tvDelete);

        shareView = findViewById(R.id.tvShare);

        findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                SongMoreDialog.this.dismiss();
            }
        });

        reportView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                // dismiss() runs before the login check, so it happens whether or not the listener is
                // reached.
                dismiss();

                //未登录

                if (!UserUtils.isLogin()) {
                    //跳转登录页面
                    getContext().startActivity(new Intent(getContext(), LoginActivity.class));
                    return;
                }

                // A logged-in user reaches `onReport` only when a listener has been set.
                if (listener != null)
                    listener.onReport();
            }
        });

        editView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                // Same order as report: the sheet closes first, even when the user is then sent to
                // log in.
                dismiss();

                //未登录

                if (!UserUtils.isLogin()) {
                    //跳转登录页面
                    getContext().startActivity(new Intent(getContext(), LoginActivity.class));
                    return;
                }

                // `onEdit` is the one method every listener must implement.
                if (listener != null)
                    listener.onEdit();
            }
        });
        // Delete follows the same order as report and edit: dismiss(), then the login check, then the
        // listener.
        deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                dismiss();

                //未登录

                if (!UserUtils.isLogin()) {
                    //跳转登录页面
                    getContext().startActivity(new Intent(getContext(), LoginActivity.class));
                    return;
                }

                if (listener != null)
                    listener.onDelete();
            }
        });

        shareView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                // Share follows the same order: dismiss, then the login check, then `onShare`.
                dismiss();

                //未登录

                if (!UserUtils.isLogin()) {
                    //跳转登录页面
                    getContext().startActivity(new Intent(getContext(), LoginActivity.class));
                    return;
                }

                if (listener != null)
                    listener.onShare();
            }
        });
    }

    @Override
    public Animation onCreateDismissAnimation() {
        AnimationHelper.AnimationBuilder builder = AnimationHelper.asAnimation();
        builder.withTranslation(TranslationConfig.TO_BOTTOM);
        return builder.toDismiss();
    }

    @Override
    public Animation onCreateShowAnimation() {
        AnimationHelper.AnimationBuilder builder = AnimationHelper.asAnimation();
        builder.withTranslation(TranslationConfig.FROM_BOTTOM);
        return builder.toShow();
    }

    public void setListener(SongMoreListener listener) {
        this.listener = listener;
    }

    /**
     * Only `onEdit` is abstract, so a lambda can serve as the listener; delete, share and report
     * then do nothing for a logged-in user.
     */
    public interface SongMoreListener {
        void onEdit();

        default void onDelete(){}

        default void onShare(){}

        default void onReport(){}
    }

    public SongMoreDialog setDeleteVisible(boolean visible) {
        // Passing false sets the view to GONE, so the row takes no space in the layout, not just
        // becomes invisible.
        deleteView.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public SongMoreDialog setShareVisible(boolean visible) {
        // Same behavior as `setDeleteVisible`, applied to the share row.
        shareView.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public SongMoreDialog setReportVisible(boolean visible) {
        // Same behavior as `setDeleteVisible`, applied to the report row.
        reportView.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }
}
