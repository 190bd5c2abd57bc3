/*
 * A dialog click listener that forwards the dialog and the clicked which value unchanged to
 * PermissionUtil.dismissDialog.
 */
package com.gardetor.voice.utils;

import android.content.DialogInterface;

public final class PermissionDialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        PermissionUtil.dismissDialog(dialogInterface, i);
    }
}
