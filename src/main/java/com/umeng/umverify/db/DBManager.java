/*
 * Shares one writable SQLite database among callers through a process-wide singleton and an open
 * count. a(Context) stores the application context and its helper once, then returns the instance
 * held by a_2. a() opens the database for the first holder, b() closes it when the last holder
 * releases it, and select reads the newest stored values inside such an open-and-release pair.
 */
package com.umeng.umverify.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseCorruptException;
import android.database.sqlite.SQLiteOpenHelper;

import com.umeng.umverify.utils.f_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class DBManager {
  private static Context d;
  public SQLiteDatabase a;
  private static SQLiteOpenHelper c;

  // Number of callers currently holding the database open
  private AtomicInteger b = new AtomicInteger();

  private DBManager() {
  }

  public final synchronized SQLiteDatabase a() {
    // Example: two overlapping callers raise the count to 1 and then 2; only the first one opens
    // the database, and it closes when the second b() brings the count back to 0. Each a() must be
    // matched by exactly one b().
    if (b.incrementAndGet() == 1) {
      a = c.getWritableDatabase();
    }

    return a;
  }

  public static DBManager a(Context context) {
    // Only the first call with a non-null context sets the context and the helper; c stays null
    // until then, so a() needs such a call first.
    if (d == null && context != null) {
      d = context.getApplicationContext();
      c = com.umeng.umverify.a.a_2.a(d);
    }

    return a_2.a();
  }

  public final synchronized void b() {
    try {
      if (b.decrementAndGet() == 0) {
        a.close();
      }

    } catch (Throwable t) {
    }

  }

  public final List<String> select() {
    f_2.a("DBManager.select --");
    List<String> list = new ArrayList<>();
    Cursor cursor = null;

    try {
      a();
      a.beginTransaction();
      // Returns at most the 50 newest rows of __lmst by __ts, newest first, and keeps only the __c
      // column.
      cursor = a.rawQuery("select *  from __lmst order by __ts desc LIMIT 50 ", null);
      if (cursor != null) {
        while (cursor.moveToNext()) {
          list.add(cursor.getString(cursor.getColumnIndex("__c")));
        }
      }

      a.setTransactionSuccessful();
    } catch (SQLiteDatabaseCorruptException e) {
      e.printStackTrace();
    } catch (Throwable t) {
    } finally {
      try {
        if (cursor != null) {
          cursor.close();
        }
      } catch (Throwable t) {
      }

      try {
        if (a != null) {
          a.endTransaction();
        }
      } catch (Throwable t) {
      }

      // Runs even after failures, so the a() call in select is always matched by a b().
      b();
    }

    return list;
  }

  public static final class a_2 {
    /**
     * Created once, when the JVM first initializes a_2.
     */
    private static final DBManager a = new DBManager();

    public static DBManager a() {
      return a;
    }
  }
}
