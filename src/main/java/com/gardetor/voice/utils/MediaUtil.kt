/*
 * Finds audio, image and video entries in the device media store and downloads remote files,
 * handing results back through callbacks. One shared instance acts as a coroutine scope built from
 * MainScope. Each query asks for storage permission through PermissionUtil, then reads a cursor on
 * the IO dispatcher, builds MediaInfo objects and closes the cursor. It then switches to Main to
 * deliver the list. The download methods start a GET DownloadRequest and report through either a
 * Consumer of the saved path or a caller-supplied FileDownloadCallback.
 */
package com.gardetor.voice.utils

import android.content.ContentUris
import android.net.Uri
import android.provider.MediaStore
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.StringUtils
import com.gardetor.base.BaseActivity
import com.gardetor.voice.data.MediaInfo
import callback.FileDownloadCallback
import network.HttpMethod
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import log.Logger
import request.DownloadRequest

/**
 * 音视频工具
 */
class MediaUtil : CoroutineScope by MainScope() {

    companion object {
        /**
         * Created eagerly with the companion, so every caller shares one instance and one
         * MainScope for all launched queries.
         */
        private val instance = MediaUtil()

        val sharedInstance: MediaUtil
            @JvmStatic
            get() = instance
    }

    /**
     * 支持的音频文件类型
     */
    private val audioExtension = arrayOf("aac", "mp3", "ogg-opus", "speex", "silk", "wav", "pcm", "m4a", "amr")

    private val changeExtension = arrayOf("mp4", "mp3", "wav")

    /**
     * The consumer gets the absolute path from onComplete, or an empty string from onError or an
     * empty url. The start, progress and end callbacks only log.
     */
    fun downloadFile(
        baseActivity: BaseActivity,
        downloadPath: String,
        url: String?,
        consumer: Utils.Consumer<String>
    ) {
        // StringUtils.isEmpty treats both null and "" as empty, so a null url returns at once and
        // no request is built.
        if (StringUtils.isEmpty(url)) {
            consumer.accept("")
            return
        }

        Logger.d("download", "videoFile:" + downloadPath)
        DownloadRequest(baseActivity).url(url).file(downloadPath).apply {
            method = HttpMethod.GET
            listener = object : FileDownloadCallback {
                override fun onEnd(download_file: File?) {
                    Logger.d("download", "onEnd")
                }

                override fun onProgress(download_file: File?, progress: Int) {
                    Logger.d("download", "onProgress progress:" + progress)
                }

                override fun onStart(download_file: File?) {
                    Logger.d("download", "start")
                }

                override fun onComplete(download_file: File?) {
                    Logger.d("download", "onComplete")
                    // If the callback supplies no file, the safe call passes null instead of an
                    // empty string.
                    consumer.accept(download_file?.absolutePath)

                }

                override fun onError(download_file: File?, e: Exception?) {
                    Logger.d("download", "onError")
                    consumer.accept("")
                }
            }
            start()
        }
    }

    /**
     * 下载到外部存储的 effect 目录，文件名为 tempName_时间戳.扩展名
     */
    fun downloadVideo(
        baseActivity: BaseActivity,
        tempName: String,
        url: String?,
        onDownloadListener: FileDownloadCallback?
    ) {

        // An empty url is reported as onError with a null file and a null exception, so listeners
        // must accept both nulls. Nothing happens when the listener itself is null.
        if (StringUtils.isEmpty(url)) {
            onDownloadListener?.onError(null, null)
            return
        }

        // With tempName "intro", a url ending in "clip.mp4" and a clock of 1000, the file becomes
        // intro_1000.mp4 in the app's external "effect" directory. The timestamp keeps repeated
        // downloads from sharing a name.
        val videoFile = File(
            Utils.getApp().getExternalFilesDir("effect"),
            tempName + "_" + System.currentTimeMillis() + "." + FileUtils.getFileExtension(url)
        )
        Logger.d("downloadVideo", "videoFile:" + videoFile)
        DownloadRequest(baseActivity).url(url).file(videoFile).apply {
            method = HttpMethod.GET
            // The caller's listener is attached unchanged, so every progress, completion and error
            // event goes straight to it.
            listener = onDownloadListener
            start()
        }
    }

    /**
     * Rows come newest first because the query sorts by DATE_MODIFIED descending. A row is kept
     * only if it passes both the duration minimum for importFrom and the audioExtension check.
     */
    fun requestAudio(baseActivity: BaseActivity, importFrom: Int, block: Utils.Consumer<List<MediaInfo>>) {
        PermissionUtil.requestStoragePermission(baseActivity) {
            launch(Dispatchers.IO) {
                val list = mutableListOf<MediaInfo>()
                val cursor = Utils.getApp().contentResolver.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null, null, MediaStore.Audio.Media.DATE_MODIFIED + " DESC")

                cursor?.let {
                    if (it.moveToFirst()) {
                        do {
                            try {
                                // The returned index is not kept. If the column is absent, the
                                // call throws and the catch below skips the row.
                                it.getColumnIndexOrThrow(MediaStore.Video.Media._ID)
                                val path = it.getString(it.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA))
                                val display_name = it.getString(it.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME))
                                val size = it.getLong(it.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE))
                                val modifyTime = it.getLong(it.getColumnIndexOrThrow(MediaStore.Audio.Media.DATE_MODIFIED))
                                val duration = it.getLong(it.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION))
                                val extension = FileUtils.getFileExtension(path)
                                val title = FileUtils.getFileNameNoExtension(display_name)

                                // DATE_MODIFIED is stored in seconds, so it is multiplied by 1000
                                // to give milliseconds; 1000 becomes 1,000,000.
                                val mediaInfo = MediaInfo(path, title, size, modifyTime * 1000, duration)

                                // The configured minimum is scaled by 1000 to compare against a
                                // duration in milliseconds. With a minimum of 3 the threshold is
                                // 3000, and a clip of exactly 3000 is dropped because the test is
                                // strict.
                                if (duration > ConfigUtil.getInstance().getMinTime(importFrom) * 1000) {
                                    // The extension is lowercased before matching against the
                                    // lowercase list.
                                    if (extension.lowercase() in audioExtension) {
                                        list.add(mediaInfo)
                                    }
                                }
                            } catch (e: Exception) {
                                // A failure on one row is printed and the loop moves on, so a
                                // single bad entry does not end the scan.
                                e.printStackTrace()
                            }
                        } while (it.moveToNext())
                    }
                }
                // If the query returned null, nothing is read or closed and an empty list is still
                // delivered.
                cursor?.close()

                // The callback always runs on the main thread, after the cursor has been closed.
                withContext(Dispatchers.Main) {
                    block.accept(list)
                }
            }
        }
    }

    /**
     * Images get no duration or extension filter. Each entry's path is a content URI string rather
     * than a file path.
     */
    fun getPhoto(baseActivity: BaseActivity, block: (List<MediaInfo>) -> Unit) {
        PermissionUtil.requestStoragePermission(baseActivity) {
            launch(Dispatchers.IO) {
                val list = mutableListOf<MediaInfo>()
                // The Video and Audio column constants used here resolve to the shared
                // MediaColumns names, so they match image rows.
                val cursor = Utils.getApp().contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, MediaStore.Video.Media.DATE_MODIFIED + " DESC")
                cursor?.let {
                    if (it.moveToFirst()) {
                        do {
                            try {
                                val photoId = it.getLong(it.getColumnIndexOrThrow(MediaStore.Images.Media._ID))
                                val baseUri: Uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                                // The row id is appended to the images collection URI to form a
                                // URI that other components can open.
                                val uri = ContentUris.withAppendedId(baseUri, photoId)

                                val display_name = it.getString(it.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME))
                                val modifyTime = it.getLong(it.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_MODIFIED))
                                val size = it.getLong(it.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE))
                                // Unlike the audio and video queries, the title keeps the full
                                // display name, extension included.
                                val mediaInfo = MediaInfo(uri.toString(), display_name, size, modifyTime * 1000)
                                list.add(mediaInfo)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        } while (it.moveToNext())
                    }
                }
                cursor?.close()

                withContext(Dispatchers.Main) {
                    block(list)
                }
            }
        }
    }

    /**
     * Works like requestAudio but without an extension filter: any video longer than the minimum
     * for importFrom is kept, newest first.
     */
    fun requestVideo(baseActivity: BaseActivity, importFrom: Int, block: Utils.Consumer<List<MediaInfo>>) {
        PermissionUtil.requestStoragePermission(baseActivity) {
            launch(Dispatchers.IO) {
                val list = mutableListOf<MediaInfo>()
                val cursor = Utils.getApp().contentResolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, null, null, null, MediaStore.Video.Media.DATE_MODIFIED + " DESC")
                cursor?.let {
                    if (it.moveToFirst()) {
                        do {
                            try {
                                val path = it.getString(it.getColumnIndexOrThrow(MediaStore.Video.Media.DATA))
                                val display_name = it.getString(it.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME))
                                val size = it.getLong(it.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE))
                                val modifyTime = it.getLong(it.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_MODIFIED))
                                val duration = it.getLong(it.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION))
                                val title = FileUtils.getFileNameNoExtension(display_name)
                                val mediaInfo = MediaInfo(path, title, size, modifyTime * 1000, duration)

                                if (duration > ConfigUtil.getInstance().getMinTime(importFrom) * 1000) {
                                    list.add(mediaInfo)
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        } while (it.moveToNext())
                    }
                }
                cursor?.close()

                withContext(Dispatchers.Main) {
                    block.accept(list)
                }
            }
        }
    }

    /**
     * Integer division truncates at each unit. 1023 gives "1023B", 1536 gives "1KB" and 3,000,000
     * gives "2MB". Every branch returns a string, so the result is never null.
     */
    fun formatSize(length: Long): String? {
        return when {
            length >= 1024 * 1024 -> {
                val kb: Long = length / 1048576
                "${kb}MB"
            }
            length >= 1024 -> {
                val kb: Long = length / 1024
                "${kb}KB"
            }
            else -> "${length}B"
        }
    }
}
