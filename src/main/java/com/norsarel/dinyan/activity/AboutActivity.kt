/*
 * Shows the about screen: it binds itself as the layout's page, sets a white title, and fills the
 * version text with a fixed prefix plus a string resource. It also shows an interstitial ad once
 * the data step runs.
 */
package com.norsarel.dinyan.activity

import androidx.lifecycle.MutableLiveData
import com.calbevik.common.CApplication
import com.norsarel.dinyan.R
import com.norsarel.dinyan.databinding.ActivityAboutBinding
import com.norsarel.dinyan.jy.AdJyUtils
import com.norsarel.dinyan.jy.base.BaseMvvMActivity
import com.norsarel.dinyan.jy.base.BaseViewModel

class AboutActivity : BaseMvvMActivity<ActivityAboutBinding, BaseViewModel>(){

    private var mViewModel: BaseViewModel? = null

    /**
     * Starts empty and gets its text in setData; the layout reads it through the page binding made
     * in setView.
     */
    val versionDes = MutableLiveData("")

    override fun getMViewModel(): BaseViewModel? {
        return mViewModel
    }

    override fun setView() {
        getMBinding().setPage(this)
        getMBinding().layoutTitleBar.setTitle("关于我们", R.color.white)
    }

    override fun setClick() {
    }

    override fun setData() {
        versionDes.value = "版本号: V1.0 " + resources.getString(com.calbevik.common.R.string.bei_an)

        AdJyUtils.showInsert(this, "插屏")
    }

    override fun setLayout(): Int {
        return R.layout.activity_about
    }

    /**
     * All three ad hooks ask CApplication under the same key, so the placement, the scenario and
     * the show flag all describe one ad slot.
     */
    override fun getPlacementId(): String {
        return CApplication.getInstance().getPlacementId("热启动开屏1")
    }

    override fun getScenarioId(): String {
        return CApplication.getInstance().getSceneId("热启动开屏1")
    }

    override fun isShowAd(): Boolean {
        return CApplication.getInstance().isShowAd("热启动开屏1")
    }

}
