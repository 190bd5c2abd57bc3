package com.gardetor.voice.ui.dialog.user;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

import click.SingleClick;

import com.blankj.utilcode.util.f2_2;
import com.blankj.utilcode.util.y1_2;
import com.gardetor.voice.R;

import razerdp.basepopup.BasePopupWindow;

import toast.Toast;

public class RenameDialog extends BasePopupWindow {

    public final EditText editText;
    public f2_2.b_2<String> confirmListener;

    public RenameDialog(Context context,String name) {

        super(context, 0, 0, 0);

        c1(R.layout.dialog_rename);

        Q1(Gravity.BOTTOM);

        editText = findViewById(R.id.etName);
        initName(name);
        // Cancel only calls p(). The confirm listener is not told.
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            @SingleClick
            public void onClick(View v) {
                p();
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
                // When y1_2.g holds for the current text, the dialog stays open with a toast and
                // the listener is not called.
                if (y1_2.g(editText.getText())) {
                    Toast.show("请输入新的作品名称");
                    return;
                }

                p();

                // The text is read after p(). With no listener, confirm only calls p().
                if (confirmListener != null)
                    confirmListener.accept(editText.getText().toString());
            }
        });
    }

    public void setConfirmListener(f2_2.b_2<String> confirmListener) {
        this.confirmListener = confirmListener;
    }
}
