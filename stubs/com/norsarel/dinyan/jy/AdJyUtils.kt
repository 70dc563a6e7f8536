// Stand-in for the ad network's SDK, which can't be had: logs what it would show and shows no ad.
package com.norsarel.dinyan.jy

import android.app.Activity
import android.util.Log
import com.calbevik.common.CApplication

object AdJyUtils {
    fun showInsert(activity: Activity, key: String) {
        val app = CApplication.getInstance()
        if (app.isShowAd(key)) Log.i("AdJyUtils", "insert ad ${app.getPlacementId(key)} would show")
    }

    fun showSplash(activity: Activity, placementId: String, scenarioId: String) {
        Log.i("AdJyUtils", "splash ad $placementId ($scenarioId) would show")
    }
}
