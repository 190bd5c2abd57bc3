/*
 * Provides a cache directory for image files, creates time-named .jpg files in it, and reads a
 * file fully into memory. The directory is the app's external files dir on Android Q and later,
 * the external storage root before that, or otherwise the app cache path captured at construction.
 * b combines c and d and always hands back a newly created, empty file.
 */
package com.umeng.socialize.c.b;

import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import com.umeng.socialize.utils.ContextUtil;
import com.umeng.socialize.utils.DefaultClass;
import com.umeng.socialize.utils.SLog;
import com.umeng.socialize.utils.SocializeUtils;
import com.umeng.socialize.utils.UmengText;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import util.PathUtils;

public class b_2 {

  private static b_2 b = new b_2();

  /**
   * Canonical path of the app cache directory; stays empty if resolving it throws, in which case c
   * falls back to DefaultClass.getString().
   */
  private String a = "";

  private b_2() {
    try {
      a = ContextUtil.getContext().getCacheDir().getCanonicalPath();
    } catch (IOException e) {
      SLog.error(e);
    }
  }

  public static b_2 a() {
    if (b == null) {
      return new b_2();
    }
    return b;
  }

  public File c() throws IOException {
    String sdDir = "";
    // From Android Q on, the app-specific external files directory is used instead of the storage
    // root.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      sdDir = ContextUtil.getContext().getExternalFilesDir(null).getPath();
    } else if (Environment.getExternalStorageDirectory() != null
               && !TextUtils
                 .isEmpty(Environment.getExternalStorageDirectory().getCanonicalPath())) {
      sdDir = Environment.getExternalStorageDirectory().getCanonicalPath();
    } else {
      if (!TextUtils.isEmpty(a)) {
        sdDir = a;
      } else {
        sdDir = DefaultClass.getString();
      }

      SLog.E(UmengText.CACHE.SD_NOT_FOUNT);
    }
    final File file = new File(PathUtils.join(sdDir, "/umeng_cache/"));
    if (!file.exists()) {
      // mkdirs also creates missing parents; its result is not checked, so the returned File may
      // not exist.
      file.mkdirs();
    }
    return file;
  }

  public String d() {
    // The name depends only on the current time in milliseconds, passed through
    // SocializeUtils.hexdigest.
    return PathUtils.join(SocializeUtils.hexdigest(String.valueOf(System.currentTimeMillis())), ".jpg");
  }

  public File b() throws IOException {
    File f = new File(c(), d());
    // An existing file with the same name is deleted, so createNewFile starts from an empty file.
    if (f.exists()) {
      f.delete();
    }
    f.createNewFile();
    return f;
  }

  public byte[] a(File f) {
    byte[] data = null;
    InputStream is = null;
    ByteArrayOutputStream outStream = null;
    try {
      is = new FileInputStream(f);
      outStream = new ByteArrayOutputStream();

      byte[] buffer = new byte[4096];
      int len = 0;

      // Copies in 4096-byte chunks until read returns -1 at end of file.
      while ((len = is.read(buffer)) != -1) {
        outStream.write(buffer, 0, len);
      }
      data = outStream.toByteArray();

    } catch (Throwable ex) {
      SLog.error(UmengText.IMAGE.READ_IMAGE_ERROR, ex);
      // On any failure, including a missing file, the result is DefaultClass.getBytes() rather
      // than a partial read.
      data = DefaultClass.getBytes();
    } finally {
      try {
        if (is != null) {
          is.close();
        }
        if (outStream != null) {
          outStream.close();
        }
      } catch (IOException e2) {
        SLog.error(UmengText.IMAGE.CLOSE, e2);
      }
    }

    return data;
  }
}
