/*
 * Lists fonts for the editor's text panel and keeps one row highlighted. Each bind sets the row's
 * name, its typeface from Typefaces by the file under fonts/, its colour by whether it is the
 * selected position, and a FontClickListener for that row. The owner sets selectedPosition,
 * usually from positionOf, and then refreshes the list to move the highlight.
 */
package com.privevel.esportlogo.fonts

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.fonts.FontClickListener
import com.privevel.esportlogo.R
import com.privevel.esportlogo.databinding.ItemFontBinding
import com.privevel.esportlogo.support.utils.Typefaces

/**
 * Shows each font's name in its own typeface; a tap selects the row and reports the font.
 */
class FontAdapter(
    private val fonts: ArrayList<FontBean>,
    private val typefaces: Typefaces,
    val listener: OnFontSelectedListener?
) : RecyclerView.Adapter<FontAdapter.ItemHolder>() {
    /**
     * NO_POSITION matches no row, so nothing is highlighted until this is set.
     */
    var selectedPosition = RecyclerView.NO_POSITION

    override fun getItemCount(): Int = fonts.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder =
        ItemHolder(ItemFontBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        val font = fonts[position]
        val text = holder.binding.textFont
        text.text = font.name
        text.typeface = typefaces.getFromAssets(text.context, "fonts/" + font.font)
        text.setTextColor(ContextCompat.getColor(text.context, if (position == selectedPosition) R.color.primary else android.R.color.darker_gray))
        holder.itemView.setOnClickListener(FontClickListener(this, position, font, holder))
    }

    /**
     * Returns -1 when no file name matches, null included; if a name appears twice, the first
     * match wins.
     */
    fun positionOf(font: String?): Int = fonts.indexOfFirst { it.font == font }

    class ItemHolder(val binding: ItemFontBinding) : RecyclerView.ViewHolder(binding.root)

    interface OnFontSelectedListener {
        fun onFontSelected(font: String, position: Int, typeface: Typeface?)
    }
}
