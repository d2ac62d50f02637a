/*
 * Shows a list of ColorK entries as tappable swatches in a RecyclerView and reports each tap to an
 * OnColorSelectionListener. The owner fills `colors`, and onBindViewHolder draws each entry
 * according to its `type`: types 0 and 3 load an image through Glide, while types 1, 2 and 6 set a
 * drawable or bitmap directly. A type not in the `when` leaves the recycled image view as it was.
 * A tap stores the row in selectedPosition, which getSelectedColor reads back, and passes the
 * entry to onUpdate with `true`.
 */
package com.privevel.esportlogo.color

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.privevel.esportlogo.R
import com.privevel.esportlogo.databinding.ItemBackgroundsBinding
import com.privevel.esportlogo.editing.EditingActivity
import com.privevel.esportlogo.support.bean.ColorK
import com.privevel.esportlogo.support.ex.createColorBitmap
import com.privevel.esportlogo.support.ex.glideTransform
import com.privevel.esportlogo.support.ex.parseColorOrDefault

class TextGradientAdapter(
    val listener: OnColorSelectionListener
) : RecyclerView.Adapter<TextGradientAdapter.ItemHolder>() {
    /**
     * The adapter never notifies itself, so whoever changes this list must call the RecyclerView
     * notify methods afterwards.
     */
    val colors = arrayListOf<ColorK>()
    var selectedPosition = RecyclerView.NO_POSITION
    /**
     * getOrNull returns null when nothing is selected (NO_POSITION is -1) or when the stored
     * position is past the end of a shrunken list.
     */
    fun getSelectedColor(): ColorK? = colors.getOrNull(selectedPosition)

    override fun getItemCount(): Int = colors.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ItemHolder = ItemHolder(
        ItemBackgroundsBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    )

    override fun onBindViewHolder(
        holder: ItemHolder,
        position: Int
    ) {
        val data = colors[position]
        // Both visibilities are set on every bind so that a recycled holder does not keep the
        // spinner and overlay of an entry that was downloading.
        holder.binding.progress.visibility =
            if (data.isDownloading) View.VISIBLE else View.GONE
        holder.binding.overlay.visibility =
            if (data.isDownloading) View.VISIBLE else View.GONE
        when (data.type) {
            0 -> holder.binding.image.apply {
                colorFilter = null
                scaleType = ImageView.ScaleType.FIT_XY
                Glide.with(this)
                    .load(R.drawable.jpg_transparent)
                    .apply(glideTransform(context))
                    .centerCrop()
                    .into(this)
            }

            1 -> holder.binding.image.apply {
                // A Glide load still pending from a type 0 or 3 bind would later overwrite this.
                Glide.with(this).clear(this)
                setImageResource(R.drawable.drawable_round_4dp)
                try {
                    scaleType = ImageView.ScaleType.FIT_XY
                    // SRC_IN keeps the shape and alpha of the rounded drawable and replaces its
                    // pixels with the parsed colour.
                    colorFilter = PorterDuffColorFilter(
                        parseColorOrDefault(data.color), PorterDuff.Mode.SRC_IN
                    )
                } catch (e: Exception) {
                    // A failure here is only printed, so the row still shows the untinted rounded
                    // drawable.
                    e.printStackTrace()
                }
            }

            2 -> holder.binding.image.apply {
                Glide.with(this).clear(this)
                // This clears any tint a previous type 1 bind left on the recycled view.
                colorFilter = null
                scaleType = ImageView.ScaleType.FIT_XY
                setImageBitmap(createColorBitmap(2, data.color))
            }

            3 -> holder.binding.apply {
                progress.visibility =
                    if (data.isDownloading) View.VISIBLE else View.GONE
                overlay.visibility =
                    if (data.isDownloading) View.VISIBLE else View.GONE
                // A negative progress such as -1 is shown as 0.
                progress.progress = if (data.progress >= 0) data.progress else 0
                image.colorFilter = null
                // CENTER applies to the final drawable, which Glide has already cropped to the 300
                // by 300 target with 4 px rounded corners.
                image.scaleType = ImageView.ScaleType.CENTER
                Glide.with(image)
                    .load(data.thumb)
                    .apply(RequestOptions().override(300, 300))
                    .apply(RequestOptions().transform(RoundedCorners(4)))
                    .apply(glideTransform(image.context))
                    .centerCrop()
                    .into(image)
            }

            6 -> holder.binding.image.apply {
                Glide.with(this).clear(this)
                colorFilter = null
                scaleType = ImageView.ScaleType.FIT_XY
                setImageBitmap(createColorBitmap(6, data.color))
            }
        }
        // The listener is replaced on every bind, so it captures the position and entry of the
        // latest bind of this holder.
        holder.itemView.setOnClickListener {
            selectedPosition = position
            listener.onUpdate(true, data)
        }
    }

    class ItemHolder(
        val binding: ItemBackgroundsBinding
    ) : RecyclerView.ViewHolder(binding.root)

    /**
     * Only onUpdate is called from this adapter.
     */
    interface OnColorSelectionListener {
        val isEditOutline: Boolean
        val mode: Int
        val activity: EditingActivity
        fun onUpdate(
            selected: Boolean,
            data: Any?
        )
    }
}
