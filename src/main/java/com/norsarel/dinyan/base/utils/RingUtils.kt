/*
 * Keeps collected rings in shared preferences as one string, one line per ring holding name and
 * url separated by a tab, and tells tagged listeners of each change. It also plays one ring at a
 * time in a single shared MediaPlayer.
 */
package com.norsarel.dinyan.base.utils

import android.media.MediaPlayer
import com.calbevik.common.CApplication
import com.norsarel.dinyan.model.HotRingBean

object CollectRingUtils {
    private val listeners = mutableListOf<Pair<String, (HotRingBean, Boolean) -> Unit>>()
    private val prefs get() = CApplication.getInstance().getSharedPreferences("collect_ring", 0)

    fun getInstance() = this

    /**
     * Each non-empty line splits at its first tab into name and url; an absent value gives an
     * empty list.
     */
    fun getCollectList() = prefs.getString("rings", "")!!.lines().filter { it.isNotEmpty() }
        .map { HotRingBean(it.substringBefore('\t'), it.substringAfter('\t')) }

    fun setCollect(ring: HotRingBean, collect: Boolean) {
        // Any entry with the same url is dropped, and when collect is true the ring is appended,
        // so re-collecting moves it to the end.
        val rings = getCollectList().filter { it.url != ring.url } + listOf(ring).filter { collect }
        prefs.edit().putString("rings", rings.joinToString("\n") { it.name + "\t" + it.url }).apply()
        listeners.forEach { it.second(ring, collect) }
    }

    fun addCollectListener(tag: String, listener: (HotRingBean, Boolean) -> Unit) {
        listeners += tag to listener
    }

    fun removeAllCollectListeners(tag: String) = listeners.removeAll { it.first == tag }
}

object MediaPlayerUtils {
    private var player: MediaPlayer? = null

    fun getInstance() = this

    fun play(url: String) {
        // Releasing the previous player first keeps one sound at a time; start waits for the
        // asynchronous preparation.
        release()
        player = MediaPlayer().apply { setDataSource(url); setOnPreparedListener { start() }; prepareAsync() }
    }

    fun pause() {
        if (player?.isPlaying == true) player?.pause()
    }

    fun release() {
        player?.release()
        player = null
    }
}
