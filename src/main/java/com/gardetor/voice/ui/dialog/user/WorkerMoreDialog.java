/*
 * Bottom sheet offering rename and delete actions and forwarding the tapped one to an
 * OnWorkerActionListener. The constructor finds both text views and only then calls bindActions,
 * which needs those final fields already set. Each action dismisses the sheet before notifying the
 * listener. A null listener turns both actions into plain dismissals.
 */
package com.gardetor.voice.ui.dialog.user;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.gardetor.voice.R;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

import aop.SingleClick;

public class WorkerMoreDialog extends BasePopupWindow {

    /**
     * Looked up once in the constructor; bindActions relies on both being assigned before it runs.
     */
    private final TextView renameView;
    private final TextView deleteView;

    private OnWorkerActionListener actionListener;

    public WorkerMoreDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_worker_more);
        setPopupGravity(Gravity.BOTTOM);
        findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        renameView = findViewById(R.id.tv_worker_rename);
        deleteView = findViewById(R.id.tv_worker_delete);
        bindActions();
    }

    /**
     * Public and can be called again; a second call replaces the same two click listeners rather
     * than adding more handlers.
     */
    public void bindActions(){
        renameView.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                dismiss();
                if (actionListener != null){
                    actionListener.rename();
                }
            }
        });
        deleteView.setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                dismiss();
                if (actionListener != null){
                    actionListener.delete();
                }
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

    public void setActionListener(OnWorkerActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * Implemented by the caller; exactly one of these runs per tapped action, after the sheet has
     * been told to dismiss.
     */
    public interface OnWorkerActionListener{
        void rename();
        void delete();
    }
}
