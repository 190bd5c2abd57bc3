/*
 * Centered editor for a voice timbre's title and avatar. The constructor binds the close button
 * and the image picker, then calls populate. populate shows the title, clears avatarPath and shows
 * a placeholder image in place of the current icon. Save compares the input with the timbre passed
 * to populate. If nothing changed it shows a toast and stays open; otherwise it dismisses and
 * hands resultCallback a new AiVoiceTmpData holding the id, the title and, only if an image was
 * picked, the icon.
 */
package com.gardetor.voice.ui.dialog.ai;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.StringUtils;
import com.hjq.shape.view.ShapeTextView;
import com.gardetor.voice.R;
import com.gardetor.voice.http.api.ai.AiVoiceTmpApi;
import com.gardetor.voice.utils.GlideUtils;
import com.gardetor.voice.utils.PictureSelectorUtil;

import aop.SingleClick;

import razerdp.basepopup.BasePopupWindow;

import toast.Toast;

public class EditTimbreDialog extends BasePopupWindow {
    /**
     * May stay null, in which case save only closes the dialog.
     */
    public Utils.Consumer<AiVoiceTmpApi.AiVoiceTmpData> resultCallback;
    public final ImageView headerView;
    public final EditText nicknameInput;
    /**
     * Empty after populate and set to the first picked path; save treats a non-empty value as an
     * avatar change.
     */
    public String avatarPath;

    public EditTimbreDialog(Context context, AiVoiceTmpApi.AiVoiceTmpData data) {
        super(context);
        setContentView(R.layout.dialog_edit_voice);
        setPopupGravity(Gravity.CENTER);

        nicknameInput = findViewById(R.id.et_nickname);
        headerView = findViewById(R.id.ivHeader);

        findViewById(R.id.ivVoiceClose).setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View view) {
                dismiss();
            }
        });

        ShapeTextView headerAddButton = findViewById(R.id.ivHeaderAdd);
        headerAddButton.setSelected(false);
        headerView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                PictureSelectorUtil.getInstance()
                        .selectImage(getContext(), paths -> {
                            // An empty picker result keeps the previous avatarPath and header
                            // image.
                            if (paths.isEmpty()) return;
                            avatarPath = paths.get(0);
                            headerAddButton.setSelected(true);
                            GlideUtils.loadImageWithCrop(getContext(), avatarPath, headerView, 5, 0);
                        });
            }
        });
        populate(data);
    }

    public void setResultCallback(Utils.Consumer<AiVoiceTmpApi.AiVoiceTmpData> resultCallback) {
        this.resultCallback = resultCallback;
    }

    public void populate(AiVoiceTmpApi.AiVoiceTmpData timbre) {
        nicknameInput.setText(timbre.getTitle());
        // Resetting here means an image picked before a repopulate no longer counts as a change.
        avatarPath = "";
        GlideUtils.loadResourceRounded(getContext(), R.drawable.ic_voice_add_photo, headerView, 5);
        findViewById(R.id.tvSave).setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View view) {
                String nick = nicknameInput.getText().toString();
                // Example: title "Rain" left as "Rain" with no picked image shows the toast and
                // keeps the dialog open.
                if (StringUtils.equals(timbre.getTitle(), nick) && StringUtils.isEmpty(avatarPath)) {
                    Toast.show("无任何修改");
                    return;
                }
                AiVoiceTmpApi.AiVoiceTmpData data = new AiVoiceTmpApi.AiVoiceTmpData();
                dismiss();
                data.setId(timbre.getId());
                // An empty nickname falls back to the original title.
                data.setTitle(StringUtils.isEmpty(nick) ? timbre.getTitle() : nick);
                if (!StringUtils.isEmpty(avatarPath)) {
                    data.setIcon(avatarPath);
                }
                if (resultCallback != null) {
                    resultCallback.accept(data);
                }
            }
        });
    }
}
