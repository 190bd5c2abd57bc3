package com.gardetor.voice.utils

import android.app.Activity
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Environment
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.Utils
import java.io.File
import log.Logger

/**
 * Puts the app's media where the system gallery and music apps find it.
 */
object SaveUtil {

    private val videoExtensions = arrayOf("mp4", "3gp", "mov", "mkv", "avi", "webm")
    private val audioExtensions = arrayOf("mp3", "wav", "m4a", "aac", "amr", "ogg", "flac", "pcm")

    /**
     * Copies the file into the public Movies, Music or Pictures folder (by its extension), in a
     * sub-folder named after the app, and has the media scanner index the copy. The copy is done
     * when this returns, so the caller may delete the original.
     */
    fun saveToAlbum(activity: Activity, path: String) {
        val source = File(path)
        if (!source.isFile) {
            Logger.d("SaveUtil", "saveToAlbum no file:$path")
            return
        }
        val mimeType = mimeTypeOf(path)
        val publicDir = when {
            mimeType.startsWith("video/") -> Environment.DIRECTORY_MOVIES
            mimeType.startsWith("audio/") -> Environment.DIRECTORY_MUSIC
            else -> Environment.DIRECTORY_PICTURES
        }
        val dir = File(Environment.getExternalStoragePublicDirectory(publicDir), com.blankj.utilcode.util.AppUtils.getAppName())
        dir.mkdirs()
        val target = File(dir, source.name)
        source.copyTo(target, true)
        MediaScannerConnection.scanFile(activity, arrayOf(target.absolutePath), arrayOf(mimeType), SaveScanListenerA())
    }

    /**
     * True for pictures and videos, the media the system gallery shows.
     */
    fun isInAlbum(path: String): Boolean {
        val mimeType = mimeTypeOf(path)
        return mimeType.startsWith("video/") || mimeType.startsWith("image/")
    }

    /**
     * Path of a bundled asset copied into the app's files folder; the copy is made on first use.
     */
    fun getSavedPath(name: String): String {
        val file = File(Utils.getApp().filesDir, name)
        if (!file.exists()) {
            Utils.getApp().assets.open(name).use { input -> file.outputStream().use { input.copyTo(it) } }
        }
        return file.absolutePath
    }

    /**
     * The uri is null when the scanner could not index the file.
     */
    @JvmStatic
    fun onScanCompleted(path: String?, uri: Uri?) {
        Logger.d("SaveUtil", "scan completed path:$path, uri:$uri")
    }

    private fun mimeTypeOf(path: String): String {
        val extension = FileUtils.getFileExtension(path).lowercase()
        return when (extension) {
            in videoExtensions -> "video/$extension"
            in audioExtensions -> if (extension == "mp3") "audio/mpeg" else "audio/$extension"
            "jpg" -> "image/jpeg"
            else -> "image/$extension"
        }
    }
}
