/*
 * Sets a non-reversed LinearLayoutManager in the given orientation, then attaches the adapter.
 */
package com.norsarel.dinyan.base.ex

import androidx.recyclerview.widget.*

fun RecyclerView.bindLinearManagerAdapter(orientation: Int, adapter: RecyclerView.Adapter<*>) {
    layoutManager = LinearLayoutManager(context, orientation, false)
    this.adapter = adapter
}
