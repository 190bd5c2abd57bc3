/*
 * Stores and restores lists of Gson-serialisable objects in the default MMKV instance. Reading
 * needs a sample object to learn the element class, and it skips entries that are missing or fail
 * to parse. Saving a null or empty list sets the stored count to 0 and removes the old entries.
 * Saving a non-empty list writes the new count and overwrites each indexed entry.
 */
package com.gardetor.voice.utils;

import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

// Lists are stored as one JSON entry per item under key + index, with the count under key + "size"
public class MMKVUtils {

    /**
     * o must be non-null, because its runtime class decides how every entry is parsed; passing an
     * instance of a subclass parses all entries as that subclass. Entries that are missing or
     * unparsable are skipped, so the returned list can be shorter than the stored count.
     */
    public static <T> ArrayList<T> getObjectList(String dataKey, T o) {
        MMKV mmkv = MMKV.defaultMMKV();
        ArrayList<T> dataList = new ArrayList<>();
        // With no stored count, size defaults to 0 and an empty list is returned.
        int size = mmkv.getInt(dataKey + "size", 0);
        for (int i = 0; i < size; i++) {
            if (mmkv.getString(dataKey + i, null) != null) {
                try {
                    dataList.add((T) new Gson().fromJson(mmkv.getString(dataKey + i, null), o.getClass()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return dataList;
    }

    public static  <T> Boolean saveObjectList(List<T> datalist, String datakey) {
        MMKV mmkv = MMKV.defaultMMKV();
        if (null == datalist || datalist.size() == 0) {
            // The previous count is read before being reset, so the loop knows how many indexed
            // entries to remove.
            int size = mmkv.getInt(datakey + "size", 0);
            mmkv.putInt(datakey + "size", 0);
            for (int i = 0; i < size; i++) {
                if (mmkv.getString(datakey + i, null) != null) {
                    mmkv.remove(datakey + i);
                }
            }
        } else {
            // If the new list is shorter than an earlier one, the extra indexed entries stay in
            // storage, but reads never reach them because they stop at the stored count.
            mmkv.putInt(datakey + "size", datalist.size());
            for (int i = 0; i < datalist.size(); i++) {
                mmkv.remove(datakey + i);
                mmkv.remove(new Gson().toJson(datalist.get(i)));
                mmkv.putString(datakey + i, new Gson().toJson(datalist.get(i)));
            }
        }
        return mmkv.commit();
    }
}
