/*
 * ViewBinding classes that look up their views by id once, at construction, throwing a
 * NullPointerException if an id is missing. inflate matches the static inflate(LayoutInflater)
 * that BaseKtActivity calls by reflection; bind matches the bind(View) that BaseMvvMActivity
 * calls.
 */
package com.norsarel.dinyan.databinding

import android.view.*
import android.widget.*
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.calbevik.common.view.TitleBar
import com.norsarel.dinyan.R
import com.norsarel.dinyan.activity.AboutActivity

class ActivityAboutBinding(private val root: View) : ViewBinding {
    val layoutTitleBar = root.findViewById<TitleBar>(R.id.layout_title_bar)!!

    override fun getRoot() = root

    fun setPage(page: AboutActivity) {
        // Observes versionDes with the page as lifecycle owner, so the version text follows each
        // new value while the page is active.
        page.versionDes.observe(page) { root.findViewById<TextView>(R.id.tv_version)!!.text = it }
    }

    companion object {
        @JvmStatic fun bind(view: View) = ActivityAboutBinding(view)
    }
}

class ActivityCollectDownloadBinding(private val root: View) : ViewBinding {
    val layoutTitleBar = root.findViewById<TitleBar>(R.id.layout_title_bar)!!
    val layoutRc = root.findViewById<RecyclerView>(R.id.layout_rc)!!
    val nativeAdView = root.findViewById<FrameLayout>(R.id.native_ad_view)!!

    override fun getRoot() = root

    companion object {
        /**
         * Inflates with no parent, so the layout attributes on the XML root are not applied.
         */
        @JvmStatic fun inflate(inflater: LayoutInflater) =
            ActivityCollectDownloadBinding(inflater.inflate(R.layout.activity_collect_download, null))
    }
}
