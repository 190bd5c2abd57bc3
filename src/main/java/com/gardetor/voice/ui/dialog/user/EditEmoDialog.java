/*
 * Shows a centered popup for editing the emotion name of one AudioData. The constructor wires the
 * field, a clear icon that follows whether the field has text, and cancel. setupData then prefills
 * the field and binds confirm to that AudioData. Confirm writes the new name into the same object
 * and passes it to the callback set by setOnSaveListener.
 */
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
import com.blankj.utilcode.util.StringUtils;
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
        super(context);
        setContentView(R.layout.dialog_edit_emo);
        setPopupGravity(Gravity.CENTER);

        nicknameEdit = findViewById(R.id.et_nickname);
        setAutoShowKeyboard(nicknameEdit, true);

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
                // The clear icon shows only while StringUtils.isEmpty(text) is false. This also fires for the
                // setText in setupData, so prefilled text shows the icon.
                ivClear.setVisibility(s!=null&&!StringUtils.isEmpty(s)? View.VISIBLE:View.GONE);
            }
        });

        // Clearing the text fires afterTextChanged, which hides the clear icon again.
        ivClear.setOnClickListener(this::clearInput);
        findViewById(R.id.ivCancel).setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        setupData(data);
    }


    private void clearInput(View view){
        nicknameEdit.setText("");
    }

    /**
     * Each call sets a new confirm listener that replaces the previous one, so confirm edits the
     * AudioData from the latest call.
     */
    public void setupData(AudioData audioData){
        nicknameEdit.setText(audioData.getEmoName());

        // getEmoName() must not be null. Its length() call would throw, and the cursor is placed
        // at the end of the prefilled text.
        nicknameEdit.setSelection(audioData.getEmoName().length());
        findViewById(R.id.ivConfirm).setOnClickListener(new View.OnClickListener() {
            @SingleClick
            @Override
            public void onClick(View v) {
                String emoText = nicknameEdit.getText().toString();
                // Empty text is refused with a toast while the popup stays open, so the user can
                // retype.
                if(StringUtils.isEmpty(emoText)){
                    ToastUtils.showShort("情绪词不能为空");
                    return;
                }
                dismiss();
                // The name is changed on the caller's own object, after the popup closes and even
                // when no callback is set.
                audioData.setEmoName(emoText);
                if(callback!=null){
                    callback.accept(audioData);
                }
            }
        });
    }

    public void setOnSaveListener(Utils.Consumer<AudioData> callback) {
        this.callback = callback;
    }
}
