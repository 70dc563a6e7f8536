/*
 * Robolectric tests run the activities in-process. They cover the privacy dialog's link, agree and
 * disagree buttons, the about page's title and version, and the ring list screen in collected and
 * downloaded modes. A ShadowMediaPlayer create listener captures the player the adapter starts.
 */
package com.norsarel.dinyan

import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AppTest {
    /**
     * Drives the list activity through create, start and resume; isCollect chooses collected or
     * downloaded rings.
     */
    private fun open(isCollect: Boolean) = buildActivity(CollectDownloadActivity::class.java,
        Intent().putExtra("isCollect", isCollect)).setup()

    private val BaseActivity.list get() = findViewById<RecyclerView>(R.id.layout_rc)!!
    private val BaseActivity.rings get() = (list.adapter as HotRingAdapter).data

    @Test
    fun privacyDialogLinksAgreeAndDisagree() {
        val host = buildActivity(BaseActivity::class.java).setup().get()
        var agreed = false
        val dialog = PrivacyPolicyDialog(host) { agreed = true }.apply { show() }
        val message = dialog.findViewById<TextView>(R.id.tv_message)!!
        (message.text as Spanned).getSpans(0, 30, ClickableSpan::class.java)[1].onClick(message)
        // Replays the intent the host started, so WebActivity gets the same title and url extras.
        val web = buildActivity(WebActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val page = shadowOf(shadowOf(web).contentView as WebView)
        assertEquals("《隐私政策》 http://privacy-01.example/prod-api/privacy/index/0403", "${web.actionBar!!.title} ${page.lastLoadedUrl}")
        dialog.findViewById<TextView>(R.id.btn_submit)!!.performClick()
        assertTrue(agreed && !dialog.isShowing)
        dialog.show()
        dialog.findViewById<TextView>(R.id.tv_disagree)!!.performClick()
        // Disagreeing both closes the dialog and finishes the host activity.
        assertTrue(!dialog.isShowing && host.isFinishing)
    }

    @Test
    fun aboutShowsTitleAndVersion() {
        val about = buildActivity(AboutActivity::class.java).setup().get()
        val title = about.findViewById<TextView>(R.id.layout_title_bar)!!
        val version = about.findViewById<TextView>(R.id.tv_version)!!.text
        assertEquals("关于我们 版本号: V1.0 " + about.getString(R.string.bei_an), "${title.text} $version")
        assertEquals(about.getColor(R.color.white), title.currentTextColor)
    }

    @Test
    fun listsPlaysAndUncollectsRings() {
        var player: ShadowMediaPlayer? = null
        ShadowMediaPlayer.setCreateListener { _, shadow -> player = shadow }
        // A default MediaInfo lets the shadow player accept any data source, so prepareAsync can
        // complete.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        val rain = HotRingBean("雨声", "rain")
        listOf(rain, HotRingBean("海浪", "sea")).forEach { CollectRingUtils.setCollect(it, true) }
        val screen = open(true)
        val collected = screen.get()
        collected.list.getChildAt(1).performClick()
        // Idling the main looper runs the queued preparation, so the player starts.
        shadowOf(collected.mainLooper).idle()
        assertEquals(listOf(false, true), collected.rings.map { it.isPlaying })
        // Pausing the activity is expected to pause the player and clear every playing flag.
        screen.pause()
        assertEquals("[false, false] PAUSED", "${collected.rings.map { it.isPlaying }} ${player!!.state}")
        // Unchecking the second ring removes it from the list through the adapter's collect
        // listener.
        collected.list.getChildAt(1).findViewById<TextView>(R.id.tb_collect)!!.performClick()
        assertEquals(listOf(rain.url), collected.rings.map { it.url })
        screen.stop().destroy()
        // After destroy, uncollecting rain must leave the list unchanged, which shows the listener
        // was removed.
        CollectRingUtils.setCollect(rain, false)
        assertEquals(1, collected.rings.size)

        // A single empty file in filesDir/ring is listed by its name without extension and its
        // full path.
        val file = File(collected.filesDir, "ring/下载.mp3").apply { parentFile!!.mkdirs(); createNewFile() }
        assertEquals(listOf("下载 $file"), open(false).get().rings.map { it.name + " " + it.url })
    }
}
