/*
 * Handles a tap on one font row by moving the adapter's single selection to this row's position,
 * then reports the chosen font to the adapter's listener.
 */
package app.fonts

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.privevel.esportlogo.fonts.FontAdapter
import com.privevel.esportlogo.fonts.FontBean

class FontClickListener(@JvmField val adapter: FontAdapter, @JvmField val position: Int,
    @JvmField val font: FontBean, @JvmField val holder: FontAdapter.ItemHolder):View.OnClickListener {
    override fun onClick(v: View?) {
        if (position >= 0) {
            val previous = adapter.selectedPosition
            if (previous != RecyclerView.NO_POSITION) {
                // Clearing the selection before redrawing the old row makes that row unselected,
                // so only one row shows as selected.
                adapter.selectedPosition = RecyclerView.NO_POSITION
                adapter.notifyItemChanged(previous)
            }
            adapter.selectedPosition = position
            adapter.notifyItemChanged(position)
        }

        // This runs even when position is negative.
        adapter.listener?.onFontSelected(font.font, position, holder.binding.textFont.typeface)
    }
}
