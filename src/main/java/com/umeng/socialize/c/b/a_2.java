/*
 * Chooses a cache directory on external storage, or under the data directory when external storage
 * has no path, stores the path in c_2.d, creates the directory and then clears it. Files are
 * deleted oldest first by modification time, and any exception during the cleanup is logged
 * instead of propagated.
 */
package com.umeng.socialize.c.b;

import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import com.umeng.socialize.utils.SLog;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;

public class a_2 {

  private static void a(String path) {
    File f = new File(path);

    File[] files = f.listFiles();
    if (files == null) {
      return;
    }
    if (files.length == 0) {
      return;
    }

    int dirSize = 0;
    for (int i = 0; i < files.length; i++) {
      dirSize += files[i].length();
    }

    // Also cleans up when less than 40 MB are free
    if (dirSize > 0 || 40 > c()) {
      int pos = 0;
      int fCount = files.length;
      // a_3 sorts by lastModified in ascending order, so the oldest files are deleted first.
      Arrays.sort(files, new a_3());
      while (pos < fCount) {
        files[pos].delete();
        pos++;
      }
    }
  }

  public static void b() {

    a();

  }

  public static void a() {
    if (Environment.getExternalStorageDirectory() != null
        && !TextUtils.isEmpty(Environment.getExternalStorageDirectory().getPath())) {
      c_2.d =
          Environment.getExternalStorageDirectory().getPath() + File.separator + "umeng_cache"
          + File.separator;
    } else {
      c_2.d =
          Environment.getDataDirectory().getPath() + File.separator + "umeng_cache" + File.separator;
    }
    /**
     * check and force 2 create
     */
    File targetPath = new File(c_2.d);
    if (!targetPath.exists()) {
      // mkdir creates only the last path segment, so the parent directory must already exist.
      targetPath.mkdir();
    }
    try {
      a(c_2.d);
    } catch (Exception e) {
      SLog.error(e);
    }

  }

  private static int c() {
    StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
    long blockSize = stat.getBlockSize();
    long availableBlocks = stat.getAvailableBlocks();
    // Converts available bytes to whole megabytes; the double division followed by the int cast
    // truncates toward zero.
    return (int) ((double) availableBlocks * blockSize / 1024.0 / 1024.0);
  }

  public static class a_3 implements Comparator {
    private a_3() {

    }

    public int a(File f1, File f2) {
      if (f1.lastModified() > f2.lastModified()) {
        return 1;
      } else if (f1.lastModified() == f2.lastModified()) {
        return 0;
      } else {
        return -1;
      }
    }

    @Override
    public int compare(Object lhs, Object rhs) {

      return a((File) lhs, (File) rhs);
    }

  }
}
