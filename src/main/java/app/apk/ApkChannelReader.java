/*
 * Extracts channel strings from the installed APK file and caches them in static fields, so once
 * channelsLoaded is set, later calls skip the file and reuse the stored array. getChannel finds
 * the archive's end record through ZipSections and turns the id-to-buffer map from
 * ZipSections.channelMap into three UTF-8 strings. When the first two are empty, it reads a
 * length-prefixed UTF-8 string that sits just before EocdTrailer.SIGNATURE at the end of the file.
 * getChannelReal then returns the first non-empty entry of 0 and 1. IO and parse failures caught
 * here turn into empty strings instead of escaping.
 */
package app.apk;

import android.content.Context;
import android.text.TextUtils;

import eocd.EocdTrailer;
import zip.ZipSections;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.Arrays;
import java.util.Map;

public class ApkChannelReader {
    /**
     * Volatile so a thread that sees true also sees the channels array written before it was set.
     */
    public static volatile boolean channelsLoaded = false;

    /**
     * Starts as three nulls, which TextUtils.isEmpty treats as empty; these nulls stay in place if
     * the map cannot be read.
     */
    public static String[] channels = new String[3];

    public static String getChannel(Context ctx) {
        if (!channelsLoaded) {
            int[] channelIds = {-1721342362, 1903654775, 1903654776};
            Map<Integer, ByteBuffer> id_value = null;
            String apkPath = null;
            try {
                // Any failure to get the path leaves it null, which takes the all-empty branch
                // below.
                apkPath = ctx.getApplicationInfo().sourceDir;//get apk path
            } catch (Throwable t) {
            }
            if (TextUtils.isEmpty(apkPath)) {
                channels = new String[]{"", "", ""};
                channelsLoaded = true;
                return getChannelReal(ctx);
            }
            RandomAccessFile apkRAF = null;
            try {
                File apkFile = new File(apkPath);
                apkRAF = new RandomAccessFile(apkFile, "r");
                FileChannel fc = apkRAF.getChannel();
                try {
                    //find eocd,then read it
                    Pair<?, ?> result = ZipSections.findEndRecord(fc);
                    //parse orignal data bytes
                    id_value = ZipSections.channelMap((ByteBuffer) result.first);
                } finally {
                    if (fc != null) {
                        try {
                            fc.close();
                        } catch (IOException e) {
                            // ignore
                        }
                    }
                }
            } catch (IOException e) {
                // A failed read leaves the map null, so the old channels array is kept and the
                // trailing-string fallback still runs.
                id_value = null;
            } catch (ApkChannelException e) {
                id_value = null;
            }  finally {
                if (apkRAF != null) {
                    try {
                        apkRAF.close();
                    } catch (IOException e) {
                        // ignore
                    }
                }
            }

            byte[][] bytesInfo = null;
            if (id_value != null) {
                bytesInfo = new byte[3][];
                for (int i = 0; i < 3; i++) {
                    int id = channelIds[i];
                    ByteBuffer bb = id_value.get(id);
                    if (bb != null) {
                        // array() needs a buffer backed by an accessible array; a direct or
                        // read-only buffer would throw here.
                        byte[] temp = bb.array();
                        // Only the bytes between position and limit are copied, shifted by
                        // arrayOffset for sliced buffers; with offset 8, position 2 and limit 6,
                        // indices 10 to 13 give 4 bytes.
                        byte[] bt = Arrays.copyOfRange(temp, bb.position() + bb.arrayOffset(), bb.limit() + bb.arrayOffset());
                        bytesInfo[i] = bt;
                    }
                }
            }
            String[] realChannels = null;
            if (bytesInfo != null) {
                realChannels = new String[3];
                String bytesStr = null;
                for (int idx = 0; idx < 3; idx++) {
                    byte[] bt = bytesInfo[idx];
                    try {
                        if (bt != null) {
                            //then change bytes into String
                            bytesStr = new String(bt, "UTF-8");
                            realChannels[idx] = bytesStr;
                        } else {
                            // A missing id becomes "" so later checks treat absent and empty
                            // alike.
                            bytesStr = "";
                            realChannels[idx] = bytesStr;
                        }
                    } catch (UnsupportedEncodingException uee) {
                        uee.printStackTrace();
                        break;
                    }
                }
            }
            if (realChannels == null) {
                realChannels = channels;
            }

            channels = realChannels;
            // Both leading entries empty means the map had neither id, so the trailing string is
            // tried instead.
            if (channels.length >= 2 && TextUtils.isEmpty(channels[0])
                    && (TextUtils.isEmpty(channels[1]))) {
                //fall back to the length-prefixed string stored before the trailing signature
                String comment = null;
                RandomAccessFile apks = null;
                try {
                    apks = new RandomAccessFile(new File(apkPath), "r");
                    long index = apks.length();
                    byte[] magicCode = EocdTrailer.SIGNATURE;
                    byte[] MAGIC = new byte[magicCode.length];
                    //punch the pointer at the position and then read with data.
                    index -= magicCode.length;
                    apks.seek(index);
                    apks.readFully(MAGIC);// read the trailing signature bytes of the file
                    //if the trailing bytes of the file match the signature
                    if (EocdTrailer.isSignature(MAGIC)) {
                        // The two bytes just before the signature hold the string's length.
                        index -= 2;
                        apks.seek(index);
                        short commentLen = EocdTrailer.readCommentLength(apks);
                        if (commentLen > 0) {
                            // With L=1000, n=4 and a length of 10, the length sits at 994 to 995
                            // and the string at 984 to 993.
                            index -= commentLen;
                            //punch the pointer at the position of index and then read with data
                            apks.seek(index);
                            byte[] bt = new byte[commentLen];
                            apks.readFully(bt);
                            comment = new String(bt, "UTF-8");
                        } else {
                            // A zero or negative length gives an empty string; a signature
                            // mismatch leaves comment null, which also becomes "" below.
                            comment = "";
                        }
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (apks != null) {
                        try {
                            apks.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                if (comment == null) {
                    comment = "";
                }
                // Entry 0 is overwritten even when nothing was found, so it is never left null
                // here.
                channels[0] = comment;

            }
            if (channels.length >= 3 && !TextUtils.isEmpty(channels[2])) {
                int channelLen = channels[2].length();
                // Two characters are dropped from each end, so "ab1234cd" becomes "1234"; four or
                // fewer characters leave "".
                if (channelLen > 4) {
                    channels[2] = channels[2].substring(2, channelLen - 2);
                }else{
                    channels[2] = "";
                }
            }
        }
        // Set after the arrays are filled so that concurrent readers never see a half-built
        // result.
        channelsLoaded = true;
        return getChannelReal(ctx);
    }

    /**
     * Entry 2 is never returned; if both entries 0 and 1 are empty, the result is "".
     */
    private static String getChannelReal ( Context ctx){
        String ret = "";
        if (!TextUtils.isEmpty(channels[0])) {
            ret = channels[0];
        } else if (!TextUtils.isEmpty(channels[1])) {
            ret = channels[1];
        }
        return ret;
    }
}
