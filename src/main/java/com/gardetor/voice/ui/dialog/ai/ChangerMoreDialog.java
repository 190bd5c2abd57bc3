/*
 * Bottom-anchored popup menu for an item with three choices: rename, share and delete. Each choice
 * first dismisses the popup and then passes its action code to actionCallback, so the caller
 * decides what the choice does. The close view at the bottom only dismisses. The popup slides up
 * from the bottom on show and back down on dismiss.
 */
package com.gardetor.voice.ui.dialog.ai;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;

import com.blankj.utilcode.util.Utils;
import com.gardetor.voice.R;

import aop.SingleClick;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

public class ChangerMoreDialog extends BasePopupWindow {
    /**
     * Action codes sent to actionCallback, one per menu row; callers compare the received Integer
     * against these to tell which row was tapped.
     */
    public static final int ACTION_RENAME = 0;
    public static final int ACTION_SHARE = 1;   // 分享
    public static final int ACTION_DELETE = 2;  // 删除

    /**
     * Read at click time, so it may be set any time before a tap; while null, taps still close the
     * menu but report nothing.
     */
    public Utils.Consumer<Integer> actionCallback;

    public void setActionCallback(Utils.Consumer<Integer> actionCallback) {
        this.actionCallback = actionCallback;
    }

    public ChangerMoreDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_changer_more);
        setPopupGravity(Gravity.BOTTOM);

        findViewById(R.id.tvChangerRename).setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View view) {
                // Dismissing before the callback means the menu is already closing when the caller
                // reacts to the choice.
                dismiss();
                if (null != actionCallback)
                    actionCallback.accept(ACTION_RENAME);
            }
        });

        findViewById(R.id.tvChangerShare).setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View view) {
                dismiss();
                if (null != actionCallback)
                    actionCallback.accept(ACTION_SHARE);
            }
        });

        findViewById(R.id.tvChangerDelete).setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View view) {
                dismiss();
                if (null != actionCallback)
                    actionCallback.accept(ACTION_DELETE);
            }
        });

        // This view closes the menu without reporting any action.
        findViewById(R.id.imageView16).setOnClickListener(this::dismissOnClick);
    }

    public final void dismissOnClick(View view) {
        dismiss();
    }

    @Override
    public Animation onCreateDismissAnimation() {
        AnimationHelper.AnimationBuilder builder = AnimationHelper.asAnimation();
        builder.withTranslation(TranslationConfig.TO_BOTTOM);
        return builder.toDismiss();
    }

    @Override
    public Animation onCreateShowAnimation() {
        // Slides in from the bottom, the reverse of the downward dismiss animation.
        AnimationHelper.AnimationBuilder builder = AnimationHelper.asAnimation();
        builder.withTranslation(TranslationConfig.FROM_BOTTOM);
        return builder.toShow();
    }
}
