package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Space around a list's items: [spaceForGrid] between neighbours (the columns of a grid, the items
 * of a horizontal list and before its first), [spaceForTop] above and [spaceForBottom] below
 * each item.
 */
class SpacingItemDecoration(
    private val spaceForGrid: Int,
    private val spaceForTop: Int,
    private val spaceForBottom: Int,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        outRect.top = spaceForTop
        outRect.bottom = spaceForBottom
        when (val layoutManager = parent.layoutManager) {
            is GridLayoutManager -> {
                // Each column gets an equal share, so the columns keep one width.
                val spanCount = layoutManager.spanCount
                val column = position % spanCount
                outRect.left = column * spaceForGrid / spanCount
                outRect.right = spaceForGrid - (column + 1) * spaceForGrid / spanCount
            }
            is LinearLayoutManager -> if (layoutManager.orientation == RecyclerView.HORIZONTAL) {
                outRect.left = if (position == 0) spaceForGrid else 0
                outRect.right = spaceForGrid
            }
        }
    }
}
