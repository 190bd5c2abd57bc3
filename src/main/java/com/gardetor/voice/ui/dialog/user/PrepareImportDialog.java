/*
 * Bottom sheet that lists preparation tips before importing audio, sliding up from the bottom edge
 * and back down. The list holds two rows: audio requirements, and a length rule whose limits
 * ConfigUtil gives for the channel id. The confirm icon closes the sheet and then runs
 * confirmCallback, while the close icon only closes it.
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

public class PrepareImportDialog extends BasePopupWindow {
    public final PrepareRecordAdapter adapter;
    public Runnable confirmCallback;

    public PrepareImportDialog(Context context, int channelId) {
        super(context);
        // The adapter must exist before populateList, which attaches it to the list.
        adapter = new PrepareRecordAdapter();
        setContentView(R.layout.dialog_prepare_import);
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

    public final void populateList(int index) {
        RecyclerView prepareList = (RecyclerView) findViewById(R.id.srvPrepare);
        // Spacing values are converted from dp to pixels before they reach SpacingDecoration.
        prepareList.addItemDecoration(new SpacingDecoration(ConvertUtils.dp2px(0.0f), SizeUtils.dp2px(20f)));
        prepareList.setAdapter(adapter);
        List<PrepareRecordInfo> infos = new ArrayList<>();
        infos.add(new PrepareRecordInfo(R.drawable.ic_import_prepare1, "音频要求", "请上传纯人声、使用中文讲话且音质清晰的音频，请勿上传唱歌的音频。"));
        // Arguments follow the sentence, maximum first and then minimum; with limits of 60 and 10
        // seconds for the channel, the row reads 60 then 10. The numbers are formatted with the
        // default locale.
        infos.add(new PrepareRecordInfo(R.drawable.ic_import_prepare2, "音频时长", String.format(Locale.getDefault(), "合成的音频最长不超过%d秒，最短不低于%d秒，长音频可进行编辑后上传定制。", ConfigUtil.getInstance().getMaxTime(index), ConfigUtil.getInstance().getMinTime(index))));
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
