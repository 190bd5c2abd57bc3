package com.gardetor.voice.ui.dialog.user;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;

import app.adapter.PrepareRecordAdapter;

import androidx.recyclerview.widget.RecyclerView;

import aop.SingleClick;

import com.blankj.utilcode.util.v1_2;
import com.blankj.utilcode.util.z_2;
import com.gardetor.voice.R;
import com.gardetor.voice.data.PrepareRecordInfo;
import com.gardetor.voice.utils.ConfigUtil;

import decoration.SpacingDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.c_2;

/**
 * Bottom popup listing the requirements for imported audio. Confirm dismisses and then runs
 * confirmCallback; close only dismisses.
 */
public class PrepareImportDialog extends BasePopupWindow {
    public final PrepareRecordAdapter adapter;
    public Runnable confirmCallback;

    public PrepareImportDialog(Context context, int channelId) {
        super(context, 0, 0, 0);
        // Created before populateList, which binds it to the list.
        adapter = new PrepareRecordAdapter();
        c1(R.layout.dialog_prepare_import);
        populateList(channelId);
        Q1(Gravity.BOTTOM);
        findViewById(R.id.ivRecordConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick()
            public void onClick(View v) {
                // Dismissed before the callback runs; with no callback set, confirm acts like
                // close.
                p();
                if (confirmCallback != null) {
                    confirmCallback.run();
                }
            }
        });
        findViewById(R.id.ivClose).setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick()
            public void onClick(View v) {
                p();
            }
        });
    }

    /**
     * index is the channel id whose duration limits ConfigUtil supplies.
     */
    public final void populateList(int index) {
        RecyclerView prepareList = (RecyclerView) findViewById(R.id.srvPrepare);
        prepareList.o(new SpacingDecoration(z_2.w(0.0f), v1_2.b(20f)));
        prepareList.d2(adapter);
        List<PrepareRecordInfo> infos = new ArrayList<>();
        infos.add(new PrepareRecordInfo(R.drawable.ic_import_prepare1, "音频要求", "请上传纯人声、使用中文讲话且音质清晰的音频，请勿上传唱歌的音频。"));
        // The sentence names the maximum first and the minimum second, so getMaxTime must stay the
        // first argument; max 60 and min 10 print 60, then 10.
        infos.add(new PrepareRecordInfo(R.drawable.ic_import_prepare2, "音频时长", String.format(Locale.getDefault(), "合成的音频最长不超过%d秒，最短不低于%d秒，长音频可进行编辑后上传定制。", ConfigUtil.getInstance().getMaxTime(index), ConfigUtil.getInstance().getMinTime(index))));
        adapter.setNewData(infos);
    }

    public void setConfirmCallback(Runnable confirmCallback) {
        this.confirmCallback = confirmCallback;
    }

    @Override
    public Animation s0() {
        c_2.a_2 builder = new c_2.a_2();
        builder.a(razerdp.util.animation.i_2.z);
        return builder.h();
    }

    @Override
    public Animation o0() {
        c_2.a_2 builder = new c_2.a_2();
        builder.a(razerdp.util.animation.i_2.D);
        return builder.h();
    }
}
