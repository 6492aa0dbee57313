/*
 * Builds the paginator's loading row in code, without a layout file: a full-width, wrap-height
 * frame holding one centered progress bar, wrapped in a plain view holder. kind is not read while
 * building it.
 */
package pagination

import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import extensions.dpToPx

/** The loading row the paginator shows below a list while its next page loads: a progress bar. */
class ListPaginationConfig @JvmOverloads constructor(val kind: Int = 0) {

    fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val row = FrameLayout(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
            // dpToPx(8) gives the padding, which goes on all four sides.
            val padding = dpToPx(8)
            setPadding(padding, padding, padding, padding)
            addView(
                ProgressBar(parent.context),
                FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER,
                ),
            )
        }
        // An anonymous ViewHolder is enough because CheckInPaginator's wrapper never binds this
        // row.
        return object : RecyclerView.ViewHolder(row) {}
    }
}
