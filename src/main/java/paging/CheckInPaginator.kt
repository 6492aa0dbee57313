/*
 * Puts LoadingRowAdapter between the RecyclerView and its own adapter. Positions below
 * listAdapter.itemCount go to the original adapter, and one extra row sits at that index while the
 * loading row is shown. dataObserver relays the original adapter's changes. Inserts, removals and
 * full changes also re-run checkEndOffset, so a short page can ask for the next one without a
 * scroll. On a grid, a replacement span lookup stretches the extra row across it, and unbind
 * reverses all of this.
 */
package paging

import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import pagination.LayoutManagerWrapper
import pagination.ListPaginationConfig
import pagination.PaginatedView
import shimmer.ShimmerToggle

/**
 * Asks [loadingListener] for the next page when the list is scrolled to within [threshold] items
 * of its end (or holds none), unless a page is loading or the last one is loaded. It wraps the
 * list's adapter to show [paginationConfig]'s loading row at the end while a page loads
 * (setShimmerVisible); [unbind] gives the list its own adapter back.
 */
class CheckInPaginator(
    private val recyclerView: RecyclerView,
    private val loadingListener: PaginatedView,
    private val threshold: Int,
    addOnScrollListener: Boolean,
    private val paginationConfig: ListPaginationConfig,
    private val layoutManager: LayoutManagerWrapper,
) : ShimmerToggle {

    /**
     * This is read before init swaps in the wrapper, so it is the list's own adapter. A list with
     * no adapter set fails this cast.
     */
    private val listAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder> =
        @Suppress("UNCHECKED_CAST")
        (recyclerView.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>)
    private val wrapper = LoadingRowAdapter()
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) = checkEndOffset()
    }
    private val dataObserver = object : RecyclerView.AdapterDataObserver() {
        // Positions are passed on unchanged because the wrapper's rows line up with the original
        // adapter's. Only the loading row, after the last item, is extra.
        override fun onChanged() = wrapper.notifyDataSetChanged().also { checkEndOffset() }
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) =
            wrapper.notifyItemRangeInserted(positionStart, itemCount).also { checkEndOffset() }
        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) =
            wrapper.notifyItemRangeRemoved(positionStart, itemCount).also { checkEndOffset() }
        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) =
            wrapper.notifyItemRangeChanged(positionStart, itemCount)
        override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) =
            wrapper.notifyItemRangeChanged(positionStart, itemCount, payload)
        // Adapter has no ranged move notice, so a move is reported as a full data change.
        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) =
            wrapper.notifyDataSetChanged()
    }
    /**
     * Saved so unbind can put the grid's own lookup back. It stays null for other layout managers.
     */
    private var previousSpanSizeLookup: GridLayoutManager.SpanSizeLookup? = null

    init {
        if (addOnScrollListener) recyclerView.addOnScrollListener(scrollListener)
        listAdapter.registerAdapterDataObserver(dataObserver)
        recyclerView.adapter = wrapper
        (recyclerView.layoutManager as? GridLayoutManager)?.let { grid ->
            previousSpanSizeLookup = grid.spanSizeLookup
            val itemLookup = grid.spanSizeLookup
            grid.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // Example: with 10 items and the loading row shown, position 10 is the loading
                // row. It takes layoutManager.getSpanSize(), the grid's full spanCount such as 3,
                // while positions 0 to 9 keep itemLookup's sizes.
                override fun getSpanSize(position: Int): Int =
                    if (wrapper.isLoadingRow(position)) layoutManager.getSpanSize()
                    else itemLookup.getSpanSize(position)
            }
        }
        // Run once at start, so an empty list asks for its first page at once.
        checkEndOffset()
    }

    /** Shows or hides the loading row at the end of the list. */
    override fun setShimmerVisible(visible: Boolean) {
        wrapper.setLoadingRowShown(visible)
    }

    /** Whether more pages may come; the loading row goes with the last one. */
    fun setHasMoreDataToLoad(hasMoreDataToLoad: Boolean) {
        // This can only hide the row. A shown row stays shown while more pages may come and is
        // hidden when none do, and a hidden row stays hidden either way.
        wrapper.setLoadingRowShown(hasMoreDataToLoad && wrapper.loadingRowShown)
    }

    /** Stops watching the list and gives it its own adapter back. */
    fun unbind() {
        recyclerView.removeOnScrollListener(scrollListener)
        listAdapter.unregisterAdapterDataObserver(dataObserver)
        if (recyclerView.adapter === wrapper) recyclerView.adapter = listAdapter
        previousSpanSizeLookup?.let { (recyclerView.layoutManager as? GridLayoutManager)?.spanSizeLookup = it }
    }

    /**
     * Example: with 20 items, threshold 5 and last visible position 14, 14 + 5 >= 19, so the next
     * page is asked for; at 13 it is not. Layout managers other than LinearLayoutManager and its
     * subclass GridLayoutManager count as scrolled to the end.
     */
    private fun checkEndOffset() {
        val total = listAdapter.itemCount
        val lastVisible = (recyclerView.layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition()
            ?: (total - 1)
        val nearEnd = total == 0 || lastVisible + threshold >= total - 1
        if (nearEnd && !loadingListener.isLoading() && !loadingListener.hasLoadedAllItems()) {
            loadingListener.loadNextPage()
        }
    }

    private inner class LoadingRowAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        var loadingRowShown = false
            private set

        fun setLoadingRowShown(shown: Boolean) {
            if (shown == loadingRowShown) return
            loadingRowShown = shown
            if (shown) notifyItemInserted(listAdapter.itemCount) else notifyItemRemoved(listAdapter.itemCount)
        }

        fun isLoadingRow(position: Int) = loadingRowShown && position == listAdapter.itemCount

        override fun getItemCount(): Int = listAdapter.itemCount + if (loadingRowShown) 1 else 0

        override fun getItemViewType(position: Int): Int =
            if (isLoadingRow(position)) LOADING_ROW_TYPE else listAdapter.getItemViewType(position)

        override fun getItemId(position: Int): Long =
            if (isLoadingRow(position)) RecyclerView.NO_ID else listAdapter.getItemId(position)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            if (viewType == LOADING_ROW_TYPE) paginationConfig.onCreateViewHolder(parent)
            else listAdapter.onCreateViewHolder(parent, viewType)

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (!isLoadingRow(position)) listAdapter.onBindViewHolder(holder, position)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
            if (!isLoadingRow(position)) listAdapter.onBindViewHolder(holder, position, payloads)
        }
    }

    private companion object {
        /**
         * The original adapter's view types pass through as they are, so if it used this same
         * value its items would get the loading row's holder.
         */
        const val LOADING_ROW_TYPE = Int.MAX_VALUE - 57
    }
}
