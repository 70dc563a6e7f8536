/*
 * Shows rings as rows with a name, red for the one playing, and a collect toggle backed by
 * CollectRingUtils. Tapping a row marks only that ring as playing and plays its url through
 * MediaPlayerUtils. Toggling saves the choice and notifies every registered collect listener.
 */
package com.norsarel.dinyan.adapter

import android.graphics.Color
import android.view.*
import android.widget.*
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.norsarel.dinyan.R
import com.norsarel.dinyan.base.utils.*
import com.norsarel.dinyan.model.HotRingBean

class HotRingAdapter(val tag: String) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val data = mutableListOf<HotRingBean>()
    private var fm: FragmentManager? = null

    fun setList(list: List<HotRingBean>?) {
        data.clear()
        data.addAll(list.orEmpty())
        notifyDataSetChanged()
    }

    fun setFm(fm: FragmentManager) {
        this.fm = fm
    }

    /**
     * With collect true, registers under tag a listener that drops rows sharing the url of a ring
     * just uncollected; it stays registered until CollectRingUtils.removeAllCollectListeners(tag)
     * runs.
     */
    fun setCollect(collect: Boolean) {
        if (collect) CollectRingUtils.addCollectListener(tag) { ring, collected ->
            if (!collected && data.removeAll { it.url == ring.url }) notifyDataSetChanged()
        }
    }

    override fun getItemCount() = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_hot_ring, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val ring = data[position]
        val row = holder.itemView
        val name = row.findViewById<TextView>(R.id.tv_name)!!
        val collect = row.findViewById<ToggleButton>(R.id.tb_collect)!!
        name.text = ring.name
        name.setTextColor(if (ring.isPlaying) Color.RED else Color.BLACK)
        // Checked state is re-read from saved preferences on each bind and matched by url.
        collect.isChecked = CollectRingUtils.getCollectList().any { it.url == ring.url }
        // ToggleButton flips its state before the click listener runs, so isChecked already holds
        // the new choice.
        collect.setOnClickListener { CollectRingUtils.setCollect(ring, collect.isChecked) }
        row.setOnClickListener {
            // Identity, not url, picks the playing row, and every row redraws so the previous red
            // name turns black.
            data.forEach { it.isPlaying = it === ring }
            notifyDataSetChanged()
            MediaPlayerUtils.play(ring.url)
        }
    }
}
