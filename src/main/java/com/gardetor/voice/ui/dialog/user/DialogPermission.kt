/*
 * Shows a top-anchored popup explaining a permission: the pair's first value titles it, and the
 * second becomes the description.
 */
package com.gardetor.voice.ui.dialog.user

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.widget.TextView
import com.gardetor.voice.R
import razerdp.basepopup.BasePopupWindow

@SuppressLint("SetTextI18n")
class DialogPermission(context: Context?, pair: Pair<String, String>) : BasePopupWindow(context) {

    init {
        setContentView(R.layout.dialog_permission)
        setPopupGravity(Gravity.TOP)
        // These ids resolve against the layout set above, so setContentView must run first.
        val tvTypeName = findViewById<TextView>(R.id.tvPermissionTitle)
        val tvDesc = findViewById<TextView>(R.id.tvPermissionDesc)
        tvTypeName.text = "${pair.first}权限使用说明:"
        tvDesc.text = pair.second
    }
}
