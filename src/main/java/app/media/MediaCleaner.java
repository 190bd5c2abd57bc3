/*
 * Deletes files from the app's external Pictures, Movies and Music directories, or from any given
 * path, and reports each deleted file either to a callback or by submitting a MediaScanTask to the
 * ThreadPool executor. Each convenience method calls one of three workers: clearAllMediaDirs for
 * all three directories, clearMediaDirInternal for one directory picked by type, and
 * clearDirectoryWithCallback for a given path. Only regular files directly inside a directory are
 * removed, so subdirectories and their contents stay. Deletion always runs on the caller's thread,
 * and so do the callbacks.
 */
package app.media;

import android.content.Context;
import android.os.Environment;

import mediascan.MediaScanTask;

import java.io.File;

import callback.StringCallback;

import tools.ThreadPool;

/**
 * 媒体文件清理工具
 * 用于清理 Android/data/packagename/files/ 目录下
 * Pictures、Movies、Music 目录下的所有文件
 */
public class MediaCleaner {
    
    /**
     * 清理所有媒体目录下的文件
     * @param context 应用上下文
     */
    public static void clearAllMedia(Context context) {
        // Deletes without reporting: async is false and there is no callback.
        clearAllMediaDirs(context, false, null);
    }
    
    /**
     * 清理所有媒体目录下的文件（带回调）
     * @param context 应用上下文
     * @param callback 每个文件删除后的回调
     */
    public static void clearAllMediaWithCallback(Context context, StringCallback<String> callback) {
        // The callback gets the absolute path of each file actually deleted, once per file.
        clearAllMediaDirs(context, false, callback);
    }
    
    /**
     * 清理所有媒体目录下的文件，并为每个已删除的文件提交 MediaScanTask
     * @param context 应用上下文
     */
    public static void clearAllMediaAsync(Context context) {
        // Deletion still runs on the calling thread; only creating the MediaScanTask for each
        // deleted file is handed to the ThreadPool executor.
        clearAllMediaDirs(context, true, null);
    }
    
    /**
     * 清理所有媒体目录下的文件
     * @param context 应用上下文
     * @param async 是否为每个已删除的文件提交 MediaScanTask（为 true 时不调用回调）
     * @param callback 每个文件删除后的回调
     */
    public static void clearAllMediaDirs(Context context, boolean async, StringCallback<String> callback) {
        // 清理 Pictures 目录
        File picturesDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // getExternalFilesDir can return null when shared storage is unavailable, and then this
        // directory is skipped.
        if (picturesDir != null) {
            // listFiles returns null on an I/O error or when the path is not a directory, so that
            // case is skipped as well.
            File[] files = picturesDir.listFiles();
            if (files != null) {
                for (File file : files) {
                    // Directories are skipped, and a file whose delete fails is neither scanned
                    // nor reported, so reports cover only files that are gone.
                    if (file.isFile() && file.delete()) {
                        if (async) {
                            // Each task captures that iteration's file, so every scan gets the
                            // path of the file just deleted.
                            ThreadPool.getExecutor().execute(new Runnable() {
                                @Override
                                public void run() {
                                    new MediaScanTask(context, file.getAbsolutePath());
                                }
                            });
                        } else if (callback != null) {
                            // Runs synchronously, once per deleted file.
                            callback.call(file.getAbsolutePath());
                        }
                    }
                }
            }
        }
        
        // 清理 Movies 目录
        File moviesDir = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        // Same steps as the Pictures pass, applied to Movies.
        if (moviesDir != null) {
            File[] files = moviesDir.listFiles();
            if (files != null) {
                for (File file : files) {
                    if (file.isFile() && file.delete()) {
                        if (async) {
                            ThreadPool.getExecutor().execute(new Runnable() {
                                @Override
                                public void run() {
                                    new MediaScanTask(context, file.getAbsolutePath());
                                }
                            });
                        } else if (callback != null) {
                            callback.call(file.getAbsolutePath());
                        }
                    }
                }
            }
        }

        // 清理 Music 目录
        File musicDir = context.getExternalFilesDir(Environment.DIRECTORY_MUSIC);
        // Same steps again for Music; a null directory or listing here leaves the earlier passes
        // unaffected.
        if (musicDir != null) {
            File[] files = musicDir.listFiles();
            if (files != null) {
                for (File file : files) {
                    if (file.isFile() && file.delete()) {
                        if (async) {
                            ThreadPool.getExecutor().execute(new Runnable() {
                                @Override
                                public void run() {
                                    new MediaScanTask(context, file.getAbsolutePath());
                                }
                            });
                        } else if (callback != null) {
                            callback.call(file.getAbsolutePath());
                        }
                    }
                }
            }
        }
    }

    
    /**
     * 清理指定媒体目录下的文件
     * @param context 应用上下文
     * @param type 媒体类型（1:图片, 其他:视频）
     */
    public static void clearMediaDir(Context context, int type) {
        // Synchronous delete of one directory, with no reporting.
        clearMediaDirInternal(context, type, false, null);
    }
    
    /**
     * 清理指定媒体目录下的文件（带回调）
     * @param context 应用上下文
     * @param type 媒体类型（1:图片, 其他:视频）
     * @param callback 每个文件删除后的回调
     */
    public static void clearMediaDirWithCallback(Context context, int type, StringCallback<String> callback) {
        clearMediaDirInternal(context, type, false, callback);
    }
    
    /**
     * 清理指定媒体目录下的文件，并为每个已删除的文件提交 MediaScanTask
     * @param context 应用上下文
     * @param type 媒体类型（1:图片, 其他:视频）
     */
    public static void clearMediaDirAsync(Context context, int type) {
        // Scans are queued per file while the delete loop itself runs on the caller's thread.
        clearMediaDirInternal(context, type, true, null);
    }
    
    /**
     * 清理指定媒体目录下的文件
     * @param context 应用上下文
     * @param type 媒体类型（1:图片, 其他:视频）
     * @param async 是否为每个已删除的文件提交 MediaScanTask（为 true 时不调用回调）
     * @param callback 每个文件删除后的回调
     */
    public static void clearMediaDirInternal(Context context, int type, boolean async, StringCallback<String> callback) {
        // Only type 1 selects Pictures; every other value, including 0 and negatives, selects
        // Movies, so this method never touches Music.
        File dir = context.getExternalFilesDir(type == 1 ? Environment.DIRECTORY_PICTURES
                : Environment.DIRECTORY_MOVIES);
        if (dir != null) {
            File[] files = dir.listFiles();
            if (files != null) {
                for (File file : files) {
                    if (file.isFile() && file.delete()) {
                        if (async) {
                            ThreadPool.getExecutor().execute(new Runnable() {
                                @Override
                                public void run() {
                                    new MediaScanTask(context, file.getAbsolutePath());
                                }
                            });
                        } else if (callback != null) {
                            callback.call(file.getAbsolutePath());
                        }
                    }
                }
            }
        }
    }

    
    /**
     * 清理指定目录下的所有文件
     * @param dirPath 目录路径
     */
    public static void clearDirectory(String dirPath) {
        clearDirectoryWithCallback(dirPath, null);
    }
    
    /**
     * 清理指定目录下的所有文件（带回调）
     * @param dirPath 目录路径
     * @param callback 每个文件删除后的回调
     */
    public static void clearDirectoryWithCallback(String dirPath, StringCallback<String> callback) {
        // dirPath must not be null, because the File constructor throws NullPointerException for
        // it; a missing path or a plain file lists as null and nothing is deleted.
        File dir = new File(dirPath);
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                // Unlike the media workers there is no async option here; reporting goes only
                // through the optional callback.
                if (file.isFile() && file.delete()) {
                    if (callback != null) {
                        callback.call(file.getAbsolutePath());
                    }
                }
            }
        }
    }
}
