package com.gardetor.voice.ui.dialog.ai;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.blankj.utilcode.util.f2_2;
import com.blankj.utilcode.util.y1_2;
import com.hjq.shape.view.ShapeTextView;
import com.gardetor.voice.R;
import com.gardetor.voice.http.api.ai.AiVoiceTmpApi;
import com.gardetor.voice.utils.GlideUtils;
import com.gardetor.voice.utils.PictureSelectorUtil;

import aop.SingleClick;

import razerdp.basepopup.BasePopupWindow;

import toast.Toast;

public class EditTimbreDialog extends BasePopupWindow {
    public f2_2.b_2<AiVoiceTmpApi.AiVoiceTmpData> resultCallback;
    public final ImageView headerView;
    public final EditText nicknameInput;
    public String avatarPath;

    public EditTimbreDialog(Context context, AiVoiceTmpApi.AiVoiceTmpData data) {
        super(context, 0, 0, 0);
        c1(R.layout.dialog_edit_voice);
        Q1(Gravity.CENTER);

        nicknameInput = findViewById(R.id.et_nickname);
        headerView = findViewById(R.id.ivHeader);

        findViewById(R.id.ivVoiceClose).setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View view) {
                p();
            }
        });

        ShapeTextView headerAddButton = findViewById(R.id.ivHeaderAdd);
        headerAddButton.setSelected(false);
        headerView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                PictureSelectorUtil.getInstance()
                        .selectImage(t(), paths -> {
                            if (paths.isEmpty()) return;
                            avatarPath = paths.get(0);
                            headerAddButton.setSelected(true);
                            GlideUtils.loadImageWithCrop(t(), avatarPath, headerView, 5, 0);
                        });
            }
        });
        populate(data);
    }

    public void setResultCallback(f2_2.b_2<AiVoiceTmpApi.AiVoiceTmpData> resultCallback) {
        this.resultCallback = resultCallback;
    }

    public void populate(AiVoiceTmpApi.AiVoiceTmpData timbre) {
        nicknameInput.setText(timbre.getName());
        avatarPath = "";
        GlideUtils.loadResourceRounded(t(), R.drawable.ic_voice_add_photo, headerView, 5);
        findViewById(R.id.tvSave).setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View view) {
                String nick = nicknameInput.getText().toString();
                if (y1_2.a(timbre.getName(), nick) && y1_2.g(avatarPath)) {
                    Toast.show("无任何修改");
                    return;
                }
                AiVoiceTmpApi.AiVoiceTmpData data = new AiVoiceTmpApi.AiVoiceTmpData();
                p();
                data.setId(timbre.getId());
                data.setName(y1_2.g(nick) ? timbre.getName() : nick);
                if (!y1_2.g(avatarPath)) {
                    data.setAvatar(avatarPath);
                }
                if (resultCallback != null) {
                    resultCallback.accept(data);
                }
            }
        });
    }
}
