/*
 * Gates actions behind Android runtime permissions. Each request helper picks a permission list
 * and an explanation layout and hands them to checkPermission, which runs the action at once if
 * everything is already granted. Otherwise, on a matching HarmonyOS build, it only offers the
 * settings dialog; on other devices it shows an action sheet whose open button leads to
 * requestPermission. requestPermission shows a rationale popup during the system request and runs
 * the action only when every permission is granted. Denials end in a toast, and permanent denials
 * also get the settings dialog. describePermissions supplies the names and purposes shown in the
 * popup, the toasts and the dialog.
 */
package com.gardetor.voice.utils

import android.content.Context
import android.content.DialogInterface
import android.os.Build
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ToastUtils
import com.gardetor.voice.R
import com.gardetor.voice.ui.dialog.user.DialogPermission
import kotlin.Pair as ValuePair
import runtime.PermissionCallback
import runtime.PermissionChecker
import runtime.PermissionRequest
import app.dialog.ActionSheet
import app.dialog.BaseSheetFragment
import app.dialog.ItemClickListener
import app.dialog.ViewHolder

object PermissionUtil {

    /**
     * Legacy read/write storage pair, which openPermissionSettings requests in place of
     * READ_MEDIA_* lists below API 29.
     */
    private val storage10 = arrayListOf(
        "android.permission.READ_EXTERNAL_STORAGE",
        "android.permission.WRITE_EXTERNAL_STORAGE"
    )

    private val storage11 = arrayListOf(
        "android.permission.MANAGE_EXTERNAL_STORAGE"
    )

    /**
     * Media-read permissions; this is the default list for checkPermission and the list used by
     * the storage helper.
     */
    private val storage13 = arrayListOf(
        "android.permission.READ_MEDIA_IMAGES",
        "android.permission.READ_MEDIA_VIDEO",
        "android.permission.READ_MEDIA_AUDIO"
    )

    fun getStorage13(): List<String> {
        if (Build.VERSION.SDK_INT >= 33)
            return storage13
        return storage13
    }


    fun requestRecordAudioPermission(context: FragmentActivity, block: Runnable) {
        checkPermission(
            context,
            listOf("android.permission.RECORD_AUDIO"),
            layoutId = R.layout.dialog_record_permission_request,
            block = block
        )
    }

    /**
     * Passes a fixed name and purpose, so the rationale popup shows this text instead of text
     * built by describePermissions.
     */
    fun requestImagePermission(context: FragmentActivity, block: Runnable) {
        checkPermission(
            context,
            listOf("android.permission.READ_MEDIA_IMAGES"),
            layoutId = R.layout.dialog_report_storage_permission_request,
            permissionPair = ValuePair("存储卡", "从手机存储中获取图片用于举报"),
            block = block
        )
    }

    fun requestStoragePermission(context: FragmentActivity, block: Runnable) {
        checkPermission(
            context,
            getStorage13(),
            layoutId = R.layout.dialog_storage_permission_request,
            block = block
        );
    }

    fun requestOverlayPermission(context: FragmentActivity, block: Runnable) {
        checkPermission(
            context,
            listOf("android.permission.SYSTEM_ALERT_WINDOW"),
            block = block,
            layoutId = R.layout.dialog_float_permission_request
        )
    }

    /**
     * 检查权限
     */
    fun checkPermission(
        context: FragmentActivity,
        permissions: List<String> = getStorage13(),
        layoutId: Int = R.layout.dialog_storage_permission_request,
        permissionPair: ValuePair<String, String> = ValuePair("", ""),
        block: Runnable
    ) {
        // By default this checks the media permissions, uses the storage layout, and passes an
        // empty pair that makes requestPermission build its own text. When every permission is
        // already granted, the action runs at once and no UI appears.
        if (PermissionChecker.isGranted(context, permissions)) {
            block.run();
            return;
        }
        // On a matching HarmonyOS build no system request is made and block is not run from here;
        // the user is only shown the settings dialog.
        if (HarmonyOsUtil.isHarmonyOs()) {
            showSettingsDialog(context, permissions);
            return;
        }

        // The sheet's content comes from layoutId, which has to contain mImageClose and
        // mOpenPermissionTv for bindView to wire the two buttons.
        ActionSheet.newInstance()
            .setTitleRes(layoutId)
            .setListener(object : ItemClickListener() {
                override fun bindView(holder: ViewHolder, dialog: BaseSheetFragment) {
                    holder.findView<View>(R.id.mImageClose)
                        .setOnClickListener {
                            // Closing only dismisses the sheet: nothing is requested and block
                            // does not run.
                            closeDialog(dialog, it)
                        };
                    holder.findView<View>(R.id.mOpenPermissionTv)
                        .setOnClickListener {
                            openPermissionSettings(dialog, context, permissions, permissionPair, block, it)
                        }

                }

                private fun openPermissionSettings(
                    dialog: BaseSheetFragment,
                    context: FragmentActivity,
                    permissions: List<String>,
                    permissionPair: ValuePair<String, String>,
                    block: Runnable,
                    it: View
                ) {
                    // The sheet closes on both paths. Below API 29, a single READ_MEDIA_ entry is
                    // enough to switch paths: [RECORD_AUDIO, READ_MEDIA_IMAGES] requests only the
                    // storage10 pair, while [RECORD_AUDIO] alone goes through requestPermission.
                    // From API 29, every list goes through requestPermission.
                    dialog.dismiss();
                    // Below API 29 a READ_MEDIA_* request is made for storage10 with code 101
                    // instead, and block is not run from that path.
                    if (Build.VERSION.SDK_INT >= 29
                        || permissions.none { p -> p.startsWith("android.permission.READ_MEDIA_") }
                    ) {
                        requestPermission(context, permissions, permissionPair, block);
                    } else {
                        context.requestPermissions(storage10.toTypedArray(), 101)
                    }
                }

                private fun closeDialog(dialog: BaseSheetFragment, it: View) {
                    dialog.dismiss();
                }

            })
            .setPeekHeight(30)
            .apply { isCancelable = true }
            .show(context.supportFragmentManager)
    }

    /**
     * 请求给权限
     */
    fun requestPermission(
        context: FragmentActivity,
        permissions: List<String>,
        permissionPair: ValuePair<String, String>,
        block: Runnable
    ) {
        // A pair whose first name is empty, as with the default, is replaced by the text built
        // from the permission list.
        val permissionArr =
            if (permissionPair.first.isNullOrEmpty()) describePermissions(permissions) else permissionPair
        // The popup stays up while the system prompt runs and is dismissed at the start of both
        // callbacks.
        val dialogPermission = DialogPermission(context, permissionArr);
        dialogPermission.showPopupWindow()
        PermissionRequest(context).permission(permissions).request(
            object : PermissionCallback {
                override fun onPermissionResult(permissions: MutableList<String>, allGranted: Boolean) {
                    dialogPermission.dismiss(true)
                    // block runs only when allGranted is true; a partial grant just shows a toast
                    // naming the permissions the callback received.
                    if (!allGranted) {
                        ToastUtils.showShort(
                            "${describePermissions(permissions).first}-部分权限未同意"
                        )
                        return;
                    }
                    block.run();
                }

                override fun onPermissionDenied(
                    permissions: MutableList<String>,
                    doNotAskAgain: Boolean
                ) {
                    dialogPermission.dismiss(true)
                    // A permanent denial shows the settings dialog after the toast, while a normal
                    // denial only shows the toast; block runs in neither case.
                    if (doNotAskAgain) {
                        ToastUtils.showShort(
                            "${describePermissions(permissions).first}-被永久拒绝授权，请手动授予"
                        )
                        showSettingsDialog(context, permissions);
                    } else {
                        ToastUtils.showShort(
                            "${describePermissions(permissions).first}-权限获取失败"
                        )
                    }
                }

            }
        )
    }

    @JvmStatic
    fun dismissDialog(di: DialogInterface, i: Int) {
        di.dismiss()
    }

    /**
     * Positive-button handler: it dismisses the dialog before opening the settings screen for
     * these permissions.
     */
    private fun openSettingsFromDialog(
        context: Context,
        permissions: List<String>,
        di: DialogInterface,
        i: Int
    ) {
        di.dismiss()
        PermissionRequest.openSettings(context, permissions);
    }

    private fun cancelDialog(di: DialogInterface, i: Int) {
        di.dismiss()
    }


    /**
     * 显示授权提示弹窗
     */
    fun showSettingsDialog(context: Context, permissions: List<String>) {
        // The message names the permissions through describePermissions; the positive button opens
        // settings and the negative button only dismisses the dialog.
        val builder: AlertDialog.Builder = AlertDialog.Builder(context)
        builder.setTitle("温馨提示")
            .setMessage("${describePermissions(permissions).first}-被永久拒绝授权，请手动授权")
            .setPositiveButton("前往授权") { di, i -> openSettingsFromDialog(context, permissions, di, i) }
            .setNegativeButton(
                "取消", DialogInterface.OnClickListener { dd, w -> dismissDialog(dd, w) }
            ).show()
        builder.create()

    }

    /**
     * 将 权限转化说明
     */
    fun describePermissions(permissions: List<String>): ValuePair<String, String> {
        // Builds a comma-joined list of names and a concatenated purpose text. Unknown permissions
        // add nothing, so an empty or unmatched list returns two empty strings.
        var permission = "";
        var pDes = "";
        permissions.forEach {
            // Each check is a substring match and the first matching branch wins, so branch order
            // matters: ACCESS_MEDIA_LOCATION contains LOCATION and lands under 位置, not 存储卡.
            when {
                it.indexOf("READ_CALENDAR") != -1
                        || it.indexOf("WRITE_CALENDAR") != -1
                        || it.indexOf("CALENDAR") != -1 -> {
                    // Each category is added only once, tested by looking for its label in the
                    // names built so far; purposes are appended with no separator between them.
                    if (permission.indexOf("日历") == -1) {
                        permission += ",日历"
                        pDes += "查询或添加日程事件"
                    }
                }

                it.indexOf("CAMERA") != -1 -> {
                    if (permission.indexOf("相机") == -1) {
                        permission += ",相机"
                        pDes += "用于拍摄照片或视频编辑美化"
                    }
                }

                it.indexOf("READ_CONTACTS") != -1
                        || it.indexOf("WRITE_CONTACTS") != -1
                        || it.indexOf("GET_ACCOUNTS") != -1
                        || it.indexOf("CONTACTS") != -1 -> {
                    if (permission.indexOf("联系人") == -1) {
                        permission += ",联系人"
                        pDes += "用于拨打电话客服"
                    }
                }

                it.indexOf("ACCESS_FINE_LOCATION") != -1
                        || it.indexOf("ACCESS_COARSE_LOCATION") != -1
                        || it.indexOf("LOCATION") != -1 -> {
                    if (permission.indexOf("位置") == -1) {
                        permission += ",位置"
                        pDes += "用于在图片或者视频上展示当先所在位置"
                    }
                }

                it.indexOf("RECORD_AUDIO") != -1 -> {
                    if (permission.indexOf("录音") == -1) {
                        permission += ",录音"
                        pDes += "用于手机录音"
                    }
                }

                it.indexOf("READ_PHONE_STATE") != -1
                        || it.indexOf("CALL_PHONE") != -1
                        || it.indexOf("READ_CALL_LOG") != -1
                        || it.indexOf("WRITE_CALL_LOG") != -1
                        || it.indexOf("ADD_VOICEMAIL") != -1
                        || it.indexOf("USE_SIP") != -1
                        || it.indexOf("PROCESS_OUTGOING_CALLS") != -1
                        || it.indexOf("PHONE") != -1 -> {
                    if (permission.indexOf("手机") == -1) {
                        permission += ",手机"
                        pDes += "用户获取手机设备信息进行便捷登陆"
                    }
                }

                it.indexOf("BODY_SENSORS") != -1
                        || it.indexOf("SENSORS") != -1 -> {
                    if (permission.indexOf("传感器") == -1) {
                        permission += ",传感器"
                        pDes += "用来提升交互体验"
                    }
                }

                it.indexOf("SEND_SMS") != -1
                        || it.indexOf("RECEIVE_SMS") != -1
                        || it.indexOf("READ_SMS") != -1
                        || it.indexOf("RECEIVE_WAP_PUSH") != -1
                        || it.indexOf("RECEIVE_MMS") != -1
                        || it.indexOf("SMS") != -1 -> {
                    if (permission.indexOf("短信") == -1) {
                        permission += ",短信"
                        pDes += "用于获取短信验证码进行登陆"
                    }
                }

                // STORAGE also matches MANAGE_EXTERNAL_STORAGE, and all three READ_MEDIA_* entries
                // collapse into a single 存储卡 entry.
                it.indexOf("READ_EXTERNAL_STORAGE") != -1
                        || it.indexOf("WRITE_EXTERNAL_STORAGE") != -1
                        || it.indexOf("STORAGE") != -1
                        || it.indexOf("READ_MEDIA_IMAGES") != -1
                        || it.indexOf("READ_MEDIA_VIDEO") != -1
                        || it.indexOf("READ_MEDIA_AUDIO") != -1 -> {
                    if (permission.indexOf("存储卡") == -1) {
                        permission += ",存储卡"
                        pDes += "用于读取手机里的音频或者视频进行编辑"
                    }
                }
                it.indexOf("SYSTEM_ALERT_WINDOW") != -1 -> {
                    if (permission.indexOf("悬浮窗") == -1) {
                        permission += ",悬浮窗"
                        pDes += "用于弹出悬浮窗"
                    }
                }
            }
        }
        // Every name is appended with a leading comma, so one comma is cut off here:
        // [READ_MEDIA_IMAGES, READ_MEDIA_VIDEO, RECORD_AUDIO] builds ",存储卡,录音", which becomes
        // "存储卡,录音".
        if (permission.isNotEmpty()) {
            permission = permission.substring(1);
        }
        return ValuePair(permission, pDes);
    }


}
