/*
 * Name and url of a ring, with a mutable isPlaying flag the list sets.
 */
package com.norsarel.dinyan.model

class HotRingBean(val name: String, val url: String, var isPlaying: Boolean = false)
