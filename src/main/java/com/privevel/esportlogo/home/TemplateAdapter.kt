/*
 * Binds the template gallery: the caller hands over templates and their thumbnails together
 * through submit, and each cell is a ThumbImageView that paints the template's background, lays
 * the thumbnail on top and reports a tap with its template. The two lists are matched by position.
 */
package com.privevel.esportlogo.home

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.privevel.esportlogo.R
import com.privevel.esportlogo.support.ex.appFilesDir
import com.privevel.esportlogo.support.json.LogoTemplate
import com.privevel.esportlogo.support.view.ThumbImageView
import java.io.File

/** The gallery cells: each template's background under its drawing. */
class TemplateAdapter(private val onClick: (LogoTemplate) -> Unit) :
    RecyclerView.Adapter<TemplateAdapter.Holder>() {
    private var templates: List<LogoTemplate> = emptyList()
    private var thumbs: List<Bitmap?> = emptyList()

    class Holder(val thumb: ThumbImageView) : RecyclerView.ViewHolder(thumb)

    fun submit(templates: List<LogoTemplate>, thumbs: List<Bitmap?>) {
        this.templates = templates
        this.thumbs = thumbs
        // Redraws every cell, as any of them may have changed.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = templates.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder = Holder(
        LayoutInflater.from(parent.context).inflate(R.layout.item_template, parent, false) as ThumbImageView
    )

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val template = templates[position]
        holder.thumb.apply {
            when (template.backgroundType) {
                1 -> setBackgroundColor(template.background)
                // Image backgrounds are kept by file name in the app files folder, as the editor
                // reads them.
                3 -> loadBackground(template.background?.let {
                    // Only the name is kept, so a folder part in the stored value is dropped; a
                    // null background stays null.
                    File(appFilesDir(context), File(it).name).absolutePath
                }, 3, -1f)
                else -> loadBackground(template.background, template.backgroundType, template.backgroundGradientRadius)
            }
            // A missing thumbnail, from a shorter list or a null entry, leaves the cell without an
            // image.
            setImageBitmap(thumbs.getOrNull(position))
            // Set again on every bind, so a recycled cell reports the template it now shows.
            setOnClickListener { onClick(template) }
        }
    }
}
