package pagination

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** How many spans the paginator's loading row takes in [layoutManager]: a whole grid row. */
class LayoutManagerWrapper(private val layoutManager: RecyclerView.LayoutManager?) {
    fun getSpanSize(): Int = (layoutManager as? GridLayoutManager)?.spanCount ?: 1
}
