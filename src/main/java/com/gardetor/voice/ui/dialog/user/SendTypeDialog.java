/*
 * Shows a bottom sheet for picking where to send, reporting the choice to `listener` as an integer
 * code. The tvSendWx button passes 2 and the tvSendQQ button passes 3. The popup slides in from
 * the bottom when shown and slides back down when dismissed.
 */
package com.gardetor.voice.ui.dialog.user;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;

import aop.SingleClick;

import com.blankj.utilcode.util.Utils;
import com.gardetor.voice.R;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

/**
 * 选择发送类型
 */

public class SendTypeDialog extends BasePopupWindow {
    /**
     * Read only when a button is tapped, so `setListener` may be called after construction. This
     * class only ever passes 2 or 3 to it.
     */
    public Utils.Consumer<Integer> listener;

    public SendTypeDialog(Context context) {
        super(context);

        setContentView(R.layout.dialog_send_type);
        setPopupGravity(Gravity.BOTTOM);

        // dismiss() runs before the listener in both buttons. With a null listener, a tap only calls
        // dismiss().
        findViewById(R.id.tvSendWx).setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                dismiss();

                // The tvSendWx button reports code 2.
                if (listener != null)
                    listener.accept(2);
            }
        });

        findViewById(R.id.tvSendQQ).setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                dismiss();

                // The tvSendQQ button reports code 3.
                if (listener != null)
                    listener.accept(3);
            }
        });
    }

    @Override
    public Animation onCreateDismissAnimation() {
        // A new dismiss animation is built on every call, moving the sheet toward the bottom edge.
        AnimationHelper.AnimationBuilder builder = AnimationHelper.asAnimation();
        builder.withTranslation(TranslationConfig.TO_BOTTOM);
        return builder.toDismiss();
    }

    @Override
    public Animation onCreateShowAnimation() {
        // The show animation is the reverse of the dismiss one, moving the sheet in from the
        // bottom edge.
        AnimationHelper.AnimationBuilder builder = AnimationHelper.asAnimation();
        builder.withTranslation(TranslationConfig.FROM_BOTTOM);
        return builder.toShow();
    }

    public void setListener(Utils.Consumer<Integer> listener) {
        this.listener = listener;
    }
}
