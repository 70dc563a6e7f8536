/*
 * Lists rings in a vertical RecyclerView through HotRingAdapter, in collect or normal mode as the
 * "isCollect" intent extra says. The view model loads the list and publishes it under "LIST", and
 * each emission replaces the adapter's contents. Interstitial and native ads are shown when the
 * view is built. Pausing stops playback and clears the row play flags. Destroying frees the native
 * ad and the shared player and removes the collect listeners kept under the adapter's tag.
 */
package com.norsarel.dinyan.activity

import androidx.recyclerview.widget.RecyclerView
import com.calbevik.common.ad.util.NativeAdUtil
import com.norsarel.dinyan.R
import com.norsarel.dinyan.adapter.HotRingAdapter
import com.norsarel.dinyan.base.BaseKtActivity
import com.norsarel.dinyan.base.ex.bindLinearManagerAdapter
import com.norsarel.dinyan.base.utils.CollectRingUtils
import com.norsarel.dinyan.base.utils.MediaPlayerUtils
import com.norsarel.dinyan.databinding.ActivityCollectDownloadBinding
import com.norsarel.dinyan.model.HotRingBean
import com.norsarel.dinyan.vm.CollectDownloadViewModel

class CollectDownloadActivity :
    BaseKtActivity<ActivityCollectDownloadBinding, CollectDownloadViewModel>() {

    private var nativeAdUtil: NativeAdUtil? = null

    /**
     * Lazy, so the collect flag is read only on first access; setView must set isCollect before
     * the RecyclerView binding touches mAdapter.
     */
    private val mAdapter: HotRingAdapter by lazy {
        HotRingAdapter(javaClass.name)
            .apply { setFm(supportFragmentManager) }
            .apply { setCollect(getViewModel()?.isCollect ?: false) }
    }


    override fun setView() {
        super.setView()
        showInsertScreenAd()
        nativeAdUtil = getViewRoot()?.nativeAdView?.let { showNativeAd(it) }
        getViewModel()?.isCollect = intent.getBooleanExtra("isCollect", false)

        val title: String = intent?.extras?.getString("title") ?: ""
        getViewRoot()?.apply {
            layoutTitleBar.setTitle(title, R.color.white)
            layoutRc.bindLinearManagerAdapter(
                RecyclerView.VERTICAL,
                mAdapter,
            )
        }


    }

    override fun setData() {
        getViewModel()?.getList()
        super.setData()
        getViewModel()?.apply {
            // Each "LIST" value replaces the whole list, and a null value passes straight to
            // setList.
            getLiveDataValue<List<HotRingBean>?>("LIST") { t ->
                mAdapter.setList(t)
            }

        }

    }

    override fun onPause() {
        super.onPause()
        // Clears every row's playing flag so that no row still shows as playing after the shared
        // player is paused.
        mAdapter.data.forEach { it.isPlaying = false }
        mAdapter.notifyDataSetChanged()
        MediaPlayerUtils.getInstance().pause()
    }

    override fun onDestroy() {
        nativeAdUtil?.destroyAd()
        MediaPlayerUtils.getInstance().release()
        // Clears the listeners kept under this adapter's tag so the collect utility no longer
        // holds references to this screen's adapter.
        CollectRingUtils.getInstance().removeAllCollectListeners(mAdapter.tag)
        super.onDestroy()
    }

}
