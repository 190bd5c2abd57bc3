/*
 * Bottom sheet that lists three tips before recording and slides in from the bottom edge and back
 * out. The tips are a quiet room, tone and emotion, and a length rule whose limits ConfigUtil
 * gives for the channel id. The confirm icon closes the sheet and then runs confirmCallback, while
 * the close icon only closes it. Unlike the import sheet, its populateList is private and runs
 * once, from the constructor.
 */
package com.gardetor.voice.ui.dialog.user;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;

import app.adapter.PrepareRecordAdapter;

import androidx.recyclerview.widget.RecyclerView;

import aop.SingleClick;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.gardetor.voice.R;
import com.gardetor.voice.data.PrepareRecordInfo;
import com.gardetor.voice.utils.ConfigUtil;

import decoration.SpacingDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;

public class PrepareRecordDialog extends BasePopupWindow {
    public final PrepareRecordAdapter adapter;
    public Runnable confirmCallback;

    public PrepareRecordDialog(Context context, int channelId) {
        super(context);
        // The adapter must exist before populateList, which attaches it to the list.
        adapter = new PrepareRecordAdapter();
        setContentView(R.layout.dialog_prepare_record);
        // Called after setContentView, since populateList looks up srvPrepare in that layout.
        populateList(channelId);
        setPopupGravity(Gravity.BOTTOM);
        findViewById(R.id.ivRecordConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick()
            public void onClick(View v) {
                // Closing happens before the callback, so anything the callback shows appears with
                // this sheet already dismissing.
                dismiss();
                if (confirmCallback != null) {
                    confirmCallback.run();
                }
            }
        });
        findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick()
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void populateList(int channelId) {
        RecyclerView prepareList = (RecyclerView) findViewById(R.id.srvPrepare);
        // Spacing values are converted from dp to pixels before they reach SpacingDecoration.
        prepareList.addItemDecoration(new SpacingDecoration(ConvertUtils.dp2px(0.0f), SizeUtils.dp2px(20f)));
        prepareList.setAdapter(adapter);
        List<PrepareRecordInfo> infos = new ArrayList<>();
        infos.add(new PrepareRecordInfo(R.drawable.ic_prepare1, "找一处安静的地方", "请在回声和背景噪声尽可能小的房间中录音。"));
        infos.add(new PrepareRecordInfo(R.drawable.ic_prepare2, "语气和情感", "在录制时，语气和情感也将一起录制，请按照期望的效果进行朗读。"));
        // Here the minimum comes first and then the maximum, matching the sentence order; limits
        // of 5 and 30 seconds give 5 then 30.
        infos.add(new PrepareRecordInfo(R.drawable.ic_prepare3, "音频录制时长", String.format(Locale.getDefault(), "录制的音频最短不低于%d秒，最长不超过%d秒。", ConfigUtil.getInstance().getMinTime(channelId), ConfigUtil.getInstance().getMaxTime(channelId))));
        adapter.setNewData(infos);
    }

    public void setConfirmCallback(Runnable confirmCallback) {
        this.confirmCallback = confirmCallback;
    }

    @Override
    public Animation onCreateShowAnimation() {
        AnimationHelper.AnimationBuilder builder = AnimationHelper.asAnimation();
        builder.withTranslation(razerdp.util.animation.TranslationConfig.FROM_BOTTOM);
        return builder.toShow();
    }

    @Override
    public Animation onCreateDismissAnimation() {
        AnimationHelper.AnimationBuilder builder = AnimationHelper.asAnimation();
        builder.withTranslation(razerdp.util.animation.TranslationConfig.TO_BOTTOM);
        return builder.toDismiss();
    }
}
