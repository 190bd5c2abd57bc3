/*
 * Centered editor for a task's nickname and avatar, plus an emotion text when the sub-item carries
 * a task id. The constructor binds views and listeners, then calls populate, which fills the
 * inputs and wires the save button against the given source and sourceSub. avatarPath is state
 * shared between the image picker, which sets it, and save, which reads it. If nothing changed,
 * save shows a toast and keeps the dialog open; otherwise it dismisses and hands resultCallback a
 * Pair of newly built objects carrying only the ids and edited values.
 */
package com.gardetor.voice.ui.dialog.ai;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Group;

import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.StringUtils;
import com.hjq.shape.view.ShapeTextView;
import com.gardetor.voice.R;
import com.gardetor.voice.http.api.ai.SpkReprintGroup;
import com.gardetor.voice.http.api.ai.TaskListData;
import com.gardetor.voice.utils.GlideUtils;
import com.gardetor.voice.utils.PictureSelectorUtil;

import aop.SingleClick;

import razerdp.basepopup.BasePopupWindow;

import toast.Toast;

import kotlin.Pair;

public class EditCustomDialog extends BasePopupWindow {
    /**
     * Receives a Pair whose first is a new TaskListData (task id, title, and an icon only if a new
     * avatar was picked) and whose second is a new SpkReprintGroupSub, left empty when the
     * sub-item had no task id.
     */
    public Utils.Consumer<Pair<TaskListData, SpkReprintGroup.SpkReprintGroupSub>> resultCallback;
    public final ImageView headerView;
    public final EditText nicknameInput;
    public final EditText emoInput;
    public final Group emoGroup;

    /**
     * Null until the picker returns an image; populate does not clear it, and save sets an icon
     * only when it is non-empty.
     */
    public String avatarPath;

    public EditCustomDialog(Context context, TaskListData source, SpkReprintGroup.SpkReprintGroupSub sourceSub) {
        super(context);
        setContentView(R.layout.dialog_edit_custom);
        setPopupGravity(Gravity.CENTER);

        nicknameInput = findViewById(R.id.et_nickname);
        headerView = findViewById(R.id.ivHeader);
        ImageView closeButton = findViewById(R.id.ivClose);

        GlideUtils.loadImageWithCrop(getContext(), source.getIcon(), headerView, 5, 0);

        nicknameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button is shown only while the nickname has text.
                closeButton.setVisibility(s != null && !StringUtils.isEmpty(s) ? View.VISIBLE : View.GONE);
            }
        });

        // Clearing goes through setText, which fires afterTextChanged and so hides the clear
        // button again.
        closeButton.setOnClickListener(this::clearNickname);

        findViewById(R.id.ivVoiceClose).setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View view) {
                dismiss();
            }
        });

        ShapeTextView headerAddButton = findViewById(R.id.ivHeaderAdd);
        // The badge's selected state marks whether a new avatar was picked: false here, true once
        // the picker returns a path.
        headerAddButton.setSelected(false);
        headerView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                PictureSelectorUtil.getInstance()
                        .selectImage(getContext(), paths -> {
                            // An empty result leaves the current avatar and avatarPath unchanged;
                            // otherwise only the first path is used.
                            if (paths.isEmpty()) return;
                            headerAddButton.setSelected(true);
                            avatarPath = paths.get(0);
                            GlideUtils.loadImageWithCrop(getContext(), avatarPath, headerView, 5, 0);
                        });
            }
        });

        emoInput = findViewById(R.id.etEmo);
        ImageView emoEditButton = findViewById(R.id.ivEmoTmpEdit);
        emoInput.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View view) {
                // Taps on the emotion field are forwarded to the edit icon, so both run
                // focusEditor.
                emoEditButton.performClick();
            }
        });
        emoEditButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View view) {
                focusEditor(emoInput);
            }
        });

        emoGroup = findViewById(R.id.groupEmo);

        populate(source, sourceSub);
    }

    /**
     * Returns quietly when the view or the input method service is null.
     */
    private void showKeyboard(View view) {
        if (view == null) return;
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) return;
        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }

    private void clearNickname(View view) {
        nicknameInput.setText("");
    }

    public void setResultCallback(Utils.Consumer<Pair<TaskListData, SpkReprintGroup.SpkReprintGroupSub>> resultCallback) {
        this.resultCallback = resultCallback;
    }

    /**
     * Makes the field editable and puts the cursor at the end, then requests focus before asking
     * for the keyboard, since the input method shows for the focused view.
     */
    public final void focusEditor(EditText editText) {
        editText.setCursorVisible(true);
        editText.setFocusable(true);
        editText.setTextIsSelectable(true);
        editText.setSelection(editText.getText().length());
        editText.requestFocus();
        showKeyboard(editText);
    }

    public void populate(TaskListData source, SpkReprintGroup.SpkReprintGroupSub sourceSub) {
        nicknameInput.setText(source.getTitle());
        // The cursor goes after the last character; source.getTitle() must not be null here.
        nicknameInput.setSelection(source.getTitle().length());

        GlideUtils.loadImageWithCrop(getContext(), source.getIcon(), headerView, 5, 0);

        // The emotion row is shown only for a sub-item with a task id; otherwise emoInput keeps
        // its current text.
        emoGroup.setVisibility(StringUtils.isEmpty(sourceSub.getTaskId()) ? View.GONE : View.VISIBLE);
        if (!StringUtils.isEmpty(sourceSub.getTaskId())) {
            emoInput.setText(sourceSub.getTitle());
        }

        // Each populate call replaces the save listener, so save always compares against the
        // latest source and sourceSub.
        findViewById(R.id.tvSave).setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View view) {
                String nick = nicknameInput.getText().toString();
                TaskListData data = new TaskListData();
                data.setTaskId(source.getTaskId());
                // An empty nickname falls back to the original title.
                data.setTitle(StringUtils.isEmpty(nick) ? source.getTitle() : nick);
                if (!StringUtils.isEmpty(avatarPath)) {
                    data.setIcon(avatarPath);
                }

                SpkReprintGroup.SpkReprintGroupSub groupSub = new SpkReprintGroup.SpkReprintGroupSub();
                // Example: original title "Song", nickname left as "Song" and no avatar picked, so
                // save shows the toast and returns without dismissing.
                if (StringUtils.isEmpty(sourceSub.getTaskId())) {
                    // Only name and avatar can change
                    if (StringUtils.equals(source.getTitle(), nick) && StringUtils.isEmpty(avatarPath)) {
                        Toast.show("无任何修改");
                        return;
                    }
                } else {
                    // The emotion text can change as well
                    String emo = emoInput.getText().toString();
                    // With an emotion row, the nickname, the avatar and the emotion text must all
                    // be unchanged for save to stop here.
                    if (StringUtils.equals(source.getTitle(), nick) && StringUtils.isEmpty(avatarPath) && StringUtils.equals(sourceSub.getTitle(), emo)) {
                        Toast.show("无任何修改");
                        return;
                    }
                    groupSub.setTaskId(sourceSub.getTaskId());
                    // The emotion text goes into name, not title, and falls back to the sub-item's
                    // title when empty.
                    groupSub.setName(StringUtils.isEmpty(emo) ? sourceSub.getTitle() : emo);
                }

                dismiss();
                if (null != resultCallback) {
                    resultCallback.accept(new Pair<>(data, groupSub));
                }
            }
        });
    }
}
