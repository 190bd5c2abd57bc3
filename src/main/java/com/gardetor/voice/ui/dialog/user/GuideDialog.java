package com.gardetor.voice.ui.dialog.user;

import android.content.Context;

import razerdp.basepopup.BasePopupWindow;

/**
 * Only passes the context to BasePopupWindow. It sets no layout or listeners of its own.
 */
public class GuideDialog extends BasePopupWindow {


    public GuideDialog(Context context) {
        super(context);
    }


}
