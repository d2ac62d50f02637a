/*
 * The background adapter and the showSwatch extension share the swatch drawing, and ColorAdapter
 * also calls showSwatch. The adapter keeps its own copy of the list and a selected index. A new
 * list resets the selection, and each bind paints the row frame from that index and attaches a
 * click listener holding the adapter, position and item.
 */
package com.privevel.esportlogo.color

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.color.ColorClickListener
import com.bumptech.glide.Glide
import com.privevel.esportlogo.R
import com.privevel.esportlogo.databinding.ItemBackgroundsBinding
import com.privevel.esportlogo.support.bean.ColorK
import com.privevel.esportlogo.support.ex.createColorBitmap
import com.privevel.esportlogo.support.ex.glideTransform
import com.privevel.esportlogo.support.ex.parseColorOrDefault

/**
 * The background list: transparent, colours, gradients or images, as ColorK types 0, 1, 2/6 and 3.
 * The selected row is framed.
 */
class BackgroundColorAdapter(val listener: (ColorK, Int) -> Unit) : RecyclerView.Adapter<TextGradientAdapter.ItemHolder>() {
    private val colors = ArrayList<ColorK>()
    /**
     * NO_POSITION means no row is framed; the field is public, so a change only shows once the
     * adapter is notified.
     */
    var selectedPosition = RecyclerView.NO_POSITION

    /**
     * A null list empties the adapter rather than keeping the old items.
     */
    fun submitColors(list: ArrayList<ColorK>?) {
        colors.clear()
        if (list != null) colors.addAll(list)
        selectedPosition = RecyclerView.NO_POSITION
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = colors.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        TextGradientAdapter.ItemHolder(ItemBackgroundsBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: TextGradientAdapter.ItemHolder, position: Int) {
        val data = colors[position]
        holder.binding.showSwatch(data)
        holder.binding.root.setBackgroundColor(
            if (position == selectedPosition) ContextCompat.getColor(holder.itemView.context, R.color.primary) else Color.TRANSPARENT)
        holder.itemView.setOnClickListener(ColorClickListener(this, position, data, 0))
    }
}

/** Draws [data] into the row: type 0 transparent, 1 a colour, 3 an image thumb, others a gradient. */
fun ItemBackgroundsBinding.showSwatch(data: ColorK) {
    // The overlay always follows the progress bar, shown only while the item is downloading.
    progress.visibility = if (data.isDownloading) View.VISIBLE else View.GONE
    overlay.visibility = progress.visibility
    // Negative progress is shown as zero.
    progress.progress = data.progress.coerceAtLeast(0)
    // Cleared first so a tint left by a reused colour row does not tint a transparent, image or
    // gradient swatch.
    image.colorFilter = null
    // A Glide load still pending from an image row would later overwrite this swatch.
    Glide.with(image).clear(image)
    when (data.type) {
        0 -> image.setImageResource(R.drawable.jpg_transparent)
        1 -> {
            image.setImageResource(R.drawable.drawable_round_4dp)
            image.colorFilter = PorterDuffColorFilter(parseColorOrDefault(data.color), PorterDuff.Mode.SRC_IN)
        }
        3 -> Glide.with(image).load(data.thumb).apply(glideTransform(image.context)).centerCrop().into(image)
        else -> image.setImageBitmap(createColorBitmap(data.type, data.color))
    }
}
