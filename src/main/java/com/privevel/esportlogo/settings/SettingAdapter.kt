/*
 * Lists the settings titles as plain TextView rows, each handing its click, with this adapter and
 * its position, to a MenuClickListener.
 */
package com.privevel.esportlogo.settings

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.MenuClickListener
import com.privevel.esportlogo.R

/** One row per item; MenuClickListener matches a click on the row's title. */
class SettingAdapter(val activity: SettingActivity, val items: List<Item>) : RecyclerView.Adapter<SettingAdapter.Holder>() {

    class Item(@StringRes val title: Int)

    class Holder(val title: TextView) : RecyclerView.ViewHolder(title)

    /**
     * The item_setting layout's root must be a TextView, or the cast fails.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_setting, parent, false) as TextView)

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.title.setText(items[position].title)
        // The position is fixed at bind time; each rebind replaces the old listener with a new
        // one.
        holder.title.setOnClickListener(MenuClickListener(this, position, 1))
    }
}
