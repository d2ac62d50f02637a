package app.recycler

import androidx.recyclerview.widget.RecyclerView

/**
 * Scrolls the given RecyclerView to a position when run.
 */
class ScrollToPositionTask(
    val recyclerView: RecyclerView,
    val position: Int,
    val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            // Any kind value, known or not, ends in the same scrollToPosition call with position.
            SCROLL_TO_POSITION -> recyclerView.scrollToPosition(position)
            else -> recyclerView.scrollToPosition(position)
        }
    }

    companion object {
        private const val SCROLL_TO_POSITION = 0
    }
}
