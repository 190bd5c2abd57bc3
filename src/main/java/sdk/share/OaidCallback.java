/*
 * Receives a string from UMConfigure.getOaid, requested in SdkHelper.initUmeng, and stores it in
 * the shared static SdkHelper.oaid.
 */
package sdk.share;

import com.umeng.commonsdk.listener.OnGetOaidListener;

public final class OaidCallback implements OnGetOaidListener {
    public OaidCallback() {}

    @Override
    public final void onGetOaid(String s) {
        SdkHelper.oaid = s;
    }

    // The argument is not used.
    public OaidCallback(int ignored) {}
}
