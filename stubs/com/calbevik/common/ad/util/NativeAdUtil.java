// Stand-in for the ad network's native ad (its SDK can't be had): logs what it would show, shows none.
package com.calbevik.common.ad.util;

import android.util.Log;
import android.view.ViewGroup;

import com.calbevik.common.CApplication;

public class NativeAdUtil {
    public NativeAdUtil(ViewGroup container, String key) {
        if (CApplication.getInstance().isShowAd(key)) {
            Log.i("NativeAdUtil", "native ad " + CApplication.getInstance().getPlacementId(key) + " would show");
        }
    }

    public void destroyAd() {
    }
}
