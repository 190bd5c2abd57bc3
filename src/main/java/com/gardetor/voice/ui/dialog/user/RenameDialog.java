package com.gardetor.voice.ui.dialog.user;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

import aop.SingleClick;

import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.StringUtils;
import com.gardetor.voice.R;

import razerdp.basepopup.BasePopupWindow;

import toast.Toast;

public class RenameDialog extends BasePopupWindow {

    public final EditText editText;
    public Utils.Consumer<String> confirmListener;

    public RenameDialog(Context context,String name) {

        super(context);

        setContentView(R.layout.dialog_rename);

        setPopupGravity(Gravity.BOTTOM);

        editText = findViewById(R.id.etName);
        initName(name);
        // Cancel only calls dismiss(). The confirm listener is not told.
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Each call sets the text and replaces the confirm click listener rather than adding a second
     * one.
     */
    public void initName(String name){
        editText.setText(name);
        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                // When StringUtils.isEmpty holds for the current text, the dialog stays open with a toast and
                // the listener is not called.
                if (StringUtils.isEmpty(editText.getText())) {
                    Toast.show("请输入新的作品名称");
                    return;
                }

                dismiss();

                // The text is read after dismiss(). With no listener, confirm only calls dismiss().
                if (confirmListener != null)
                    confirmListener.accept(editText.getText().toString());
            }
        });
    }

    public void setConfirmListener(Utils.Consumer<String> confirmListener) {
        this.confirmListener = confirmListener;
    }
}
