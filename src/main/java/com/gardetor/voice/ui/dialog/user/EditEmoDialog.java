package com.gardetor.voice.ui.dialog.user;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.y1_2;
import com.gardetor.voice.R;
import com.gardetor.voice.data.AudioData;

import razerdp.basepopup.BasePopupWindow;

import aop.SingleClick;

/**
 * 编辑情绪词弹窗
 *
 */
public class EditEmoDialog extends BasePopupWindow {

    public final EditText nicknameEdit;
    public Utils.Consumer<AudioData> callback;

    public EditEmoDialog(Context context, AudioData data){
        super(context, 0, 0, 0);
        c1(R.layout.dialog_edit_emo);
        Q1(Gravity.CENTER);

        nicknameEdit = findViewById(R.id.et_nickname);
        Q0(nicknameEdit, true);

        ImageView ivClear = findViewById(R.id.ivClear);

        nicknameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon shows only while y1_2.g(text) is false. This also fires for the
                // setText in setupData, so prefilled text shows the icon.
                ivClear.setVisibility(s!=null&&!y1_2.g(s)? View.VISIBLE:View.GONE);
            }
        });

        ivClear.setOnClickListener(this::clearInput);
        findViewById(R.id.ivCancel).setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                p();
            }
        });

        // Runs after the watcher is attached, so the initial setText already updates ivClear.
        setupData(data);
    }


    private void clearInput(View view){
        nicknameEdit.setText("");
    }

    public void setupData(AudioData audioData){
        nicknameEdit.setText(audioData.getEmoText());

        // getEmoText() must not be null. Its length() call would throw, and the cursor is placed
        // at the end of the prefilled text.
        nicknameEdit.setSelection(audioData.getEmoText().length());
        // The listener is rebound on every setupData call, so confirm always writes to the latest
        // audioData.
        findViewById(R.id.ivConfirm).setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                String emoText = nicknameEdit.getText().toString();
                if(y1_2.g(emoText)){
                    ToastUtils.V("情绪词不能为空");
                    return;
                }
                p();
                // The passed AudioData is modified in place and handed back. No copy is made here.
                audioData.setEmoText(emoText);
                if(callback!=null){
                    callback.accept(audioData);
                }
            }
        });
    }

    public void setCallback(Utils.Consumer<AudioData> callback) {
        this.callback = callback;
    }
}
