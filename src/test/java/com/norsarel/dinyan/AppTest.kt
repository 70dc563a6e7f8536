package com.norsarel.dinyan

import android.content.Intent
import android.graphics.Color
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calbevik.common.activity.WebActivity
import com.calbevik.common.base.BaseActivity
import com.calbevik.common.view.dialog.PrivacyPolicyDialog
import com.norsarel.dinyan.activity.*
import com.norsarel.dinyan.adapter.HotRingAdapter
import com.norsarel.dinyan.base.utils.CollectRingUtils
import com.norsarel.dinyan.model.HotRingBean
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric.buildActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment.getApplication
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper.idleMainLooper
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaPlayer.State.*
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AppTest {
    private fun start(isCollect: Boolean) = buildActivity(CollectDownloadActivity::class.java,
        Intent().putExtra("title", "我的").putExtra("isCollect", isCollect)).setup()

    private val RecyclerView.rings get() = (adapter as HotRingAdapter).data

    @Test
    fun privacyDialogAgreesOpensItsLinksAndDisagrees() {
        val host = buildActivity(BaseActivity::class.java).setup().get()
        var agreed = false
        val dialog = PrivacyPolicyDialog(host) { agreed = true }.apply { show() }
        val message = dialog.findViewById<TextView>(R.id.tv_message)
        (message.text as Spanned).getSpans(0, 30, ClickableSpan::class.java)[1].onClick(message)
        val web = buildActivity(WebActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val page = web.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as WebView
        assertEquals("《隐私政策》", web.actionBar!!.title)
        assertEquals("http://privacy-01.example/prod-api/privacy/index/0403", shadowOf(page).lastLoadedUrl)
        dialog.findViewById<TextView>(R.id.btn_submit).performClick()
        assertTrue(agreed && !dialog.isShowing && !host.isFinishing)
        val second = PrivacyPolicyDialog(host) { agreed = false }.apply { show() }
        second.findViewById<TextView>(R.id.tv_disagree).performClick()
        assertTrue(agreed && !second.isShowing && host.isFinishing)
    }

    @Test
    fun aboutShowsTheTitleAndTheVersionLine() {
        val about = buildActivity(AboutActivity::class.java).setup().get()
        val title = about.findViewById<TextView>(R.id.layout_title_bar)
        assertEquals("关于我们" to Color.WHITE, title.text to title.currentTextColor)
        assertEquals("版本号: V1.0 " + about.getString(R.string.bei_an), about.findViewById<TextView>(R.id.tv_version).text)
    }

    @Test
    fun collectedRingsPlayPauseOnLeavingAndDropWhenUncollected() {
        var player: ShadowMediaPlayer? = null
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        ShadowMediaPlayer.setCreateListener { _, shadow -> player = shadow }
        val rain = HotRingBean("雨声", "http://localhost/rain.mp3")
        listOf(rain, HotRingBean("海浪", "http://localhost/sea.mp3")).forEach { CollectRingUtils.setCollect(it, true) }
        val screen = start(true)
        val list = screen.get().findViewById<RecyclerView>(R.id.layout_rc)
        assertEquals("我的", screen.get().findViewById<TextView>(R.id.layout_title_bar).text)
        assertEquals(listOf("雨声", "海浪"), list.rings.map { it.name })
        list.getChildAt(1).performClick()
        idleMainLooper()
        assertEquals(listOf(false, true) to STARTED, list.rings.map { it.isPlaying } to player!!.state)
        screen.pause()
        assertEquals(listOf(false, false) to PAUSED, list.rings.map { it.isPlaying } to player!!.state)
        list.getChildAt(1).findViewById<TextView>(R.id.tb_collect).performClick()
        assertEquals(listOf("雨声"), list.rings.map { it.name })
        assertEquals(listOf("雨声"), CollectRingUtils.getCollectList().map { it.name })
        screen.stop().destroy()
        CollectRingUtils.setCollect(rain, false)
        assertEquals(listOf("雨声"), list.rings.map { it.name })
    }

    @Test
    fun showsTheDownloadedRingFiles() {
        val folder = File(getApplication().filesDir, "ring").apply { mkdirs() }
        listOf("b.mp3", "a.ogg").forEach { File(folder, it).writeText("") }
        val list = start(false).get().findViewById<RecyclerView>(R.id.layout_rc)
        assertEquals(listOf("a" to "$folder/a.ogg", "b" to "$folder/b.mp3"), list.rings.map { it.name to it.url })
    }
}
