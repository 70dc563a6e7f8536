// The bindings that the data-binding compiler would make from the layouts of the same names.
package com.norsarel.dinyan.databinding

import android.view.*
import android.widget.*
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.calbevik.common.view.TitleBar
import com.norsarel.dinyan.R
import com.norsarel.dinyan.activity.AboutActivity

class ActivityAboutBinding(private val rootView: View) : ViewBinding {
    val layoutTitleBar: TitleBar = rootView.findViewById(R.id.layout_title_bar)

    override fun getRoot() = rootView

    fun setPage(page: AboutActivity) {
        page.versionDes.observe(page) { rootView.findViewById<TextView>(R.id.tv_version).text = it }
    }

    companion object {
        @JvmStatic
        fun bind(view: View) = ActivityAboutBinding(view)
    }
}

class ActivityCollectDownloadBinding(private val rootView: View) : ViewBinding {
    val layoutTitleBar: TitleBar = rootView.findViewById(R.id.layout_title_bar)
    val layoutRc: RecyclerView = rootView.findViewById(R.id.layout_rc)
    val nativeAdView: FrameLayout = rootView.findViewById(R.id.native_ad_view)

    override fun getRoot() = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) =
            ActivityCollectDownloadBinding(inflater.inflate(R.layout.activity_collect_download, null))
    }
}
