// Stand-in for the ad network's SDK, which can't be had: logs the ad, shows none.
package com.calbevik.common.ad.util;

import android.util.Log;
import android.view.ViewGroup;

import com.calbevik.common.CApplication;

public class NativeAdUtil {
    public NativeAdUtil(ViewGroup container, String key) {
        if (CApplication.getInstance().isShowAd(key)) Log.i("NativeAdUtil", "native ad " + key);
    }

    public void destroyAd() {
    }
}
