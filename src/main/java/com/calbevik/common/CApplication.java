/*
 * Holds the running Application in a static field, set in onCreate, and reads comma-separated ad
 * settings whose first field is the key.
 */
package com.calbevik.common;

import android.app.Application;

public class CApplication extends Application {
    private static CApplication instance;

    public static CApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    /**
     * For an entry "k,p,s,true", key "k" gives p, s and true for fields 1 to 3; an unknown key
     * gives "", so isShowAd is false.
     */
    private String adSetting(String key, int field) {
        for (String ad : getResources().getStringArray(R.array.ad_setting)) {
            if (ad.startsWith(key + ",")) return ad.split(",")[field];
        }
        return "";
    }

    public String getPlacementId(String key) {
        return adSetting(key, 1);
    }

    public String getSceneId(String key) {
        return adSetting(key, 2);
    }

    public boolean isShowAd(String key) {
        return adSetting(key, 3).equals("true");
    }
}
