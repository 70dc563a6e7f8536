// Stand-in for the ad network's SDK: logs the ad, shows none.
package com.norsarel.dinyan.jy

import android.app.Activity
import android.util.Log
import com.calbevik.common.CApplication

object AdJyUtils {
    fun showInsert(activity: Activity, key: String) {
        if (CApplication.getInstance().isShowAd(key)) Log.i("AdJyUtils", "insert ad $key")
    }

    fun showSplash(activity: Activity, placementId: String, scenarioId: String) {
        Log.i("AdJyUtils", "splash ad $placementId $scenarioId")
    }
}
