// Stand-in for Tencent QQ SDK's Tencent (com.tencent.tauth): QQ is never started here, so no result is ever QQ's.
package com.tencent.tauth;

import android.content.Intent;

public class Tencent {

    /** Returns false: the result did not come from QQ and the listener is not called. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }
}
