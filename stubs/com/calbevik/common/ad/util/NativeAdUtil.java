// Stand-in for the ad network's SDK: logs the ad, shows none.
package com.calbevik.common.ad.util;

import android.util.Log;

import com.calbevik.common.CApplication;

public class NativeAdUtil {
    public NativeAdUtil(String key) {
        if (CApplication.getInstance().isShowAd(key)) Log.i("NativeAdUtil", "native ad " + key);
    }

    public void destroyAd() {
    }
}
