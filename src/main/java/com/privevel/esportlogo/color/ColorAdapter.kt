/*
 * Simpler sibling of BackgroundColorAdapter that reuses its row holder and showSwatch but keeps no
 * selection, so rows are never framed.
 */
package com.privevel.esportlogo.color

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.color.ColorClickListener
import com.privevel.esportlogo.databinding.ItemBackgroundsBinding
import com.privevel.esportlogo.support.bean.ColorK

/**
 * A list of solid colours; a tap hands the colour and its position to [listener].
 */
class ColorAdapter(val listener: (ColorK, Int) -> Unit) : RecyclerView.Adapter<TextGradientAdapter.ItemHolder>() {
    private val colors = ArrayList<ColorK>()

    /**
     * The items are copied into the adapter's own list, so later changes to the caller's list show
     * only once it is submitted again.
     */
    fun submitColors(list: ArrayList<ColorK>) {
        colors.clear()
        colors.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = colors.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        TextGradientAdapter.ItemHolder(ItemBackgroundsBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: TextGradientAdapter.ItemHolder, position: Int) {
        holder.binding.showSwatch(colors[position])
        holder.itemView.setOnClickListener(ColorClickListener(this, colors[position], position))
    }
}
