package com.norsarel.dinyan.base.utils

import android.media.MediaPlayer

object MediaPlayerUtils {
    private var player: MediaPlayer? = null

    fun getInstance() = this

    fun play(url: String) {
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
