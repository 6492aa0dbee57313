package searchlists

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.instytutwolnosci.R
import com.squareup.picasso.Picasso
import extensions.hide
import extensions.show
import wd.SearchResult

/**
 * One row of the search results: a picture, a title and a line under it; check-in rows also show
 * their check-in and print-badge buttons.
 */
class SearchResultViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val checkInButton: View = view.findViewById(R.id.search_result_check_in_button)
    val printBadgeButton: View = view.findViewById(R.id.search_result_print_badge_button)

    fun bind(title: String, subtitle: String?, imageUrl: String?, onClick: (() -> Unit)?) {
        itemView.findViewById<TextView>(R.id.search_result_title_text_view).text = title
        itemView.findViewById<TextView>(R.id.search_result_subtitle_text_view).apply {
            text = subtitle
            if (subtitle.isNullOrEmpty()) hide() else show()
        }
        Picasso.get().load(imageUrl).placeholder(R.drawable.placeholder_photo_triangles)
            .into(itemView.findViewById<ImageView>(R.id.search_result_image_view))
        itemView.setOnClickListener(onClick?.let { click -> View.OnClickListener { click() } })
        checkInButton.hide()
        printBadgeButton.hide()
    }

    companion object {
        fun create(parent: ViewGroup) =
            SearchResultViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_search_result, parent, false))

        /** Rows are the same when their results are equal (the results are data classes of their models). */
        @JvmField
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<SearchResult>() {
            override fun areItemsTheSame(oldItem: SearchResult, newItem: SearchResult) = oldItem == newItem

            override fun areContentsTheSame(oldItem: SearchResult, newItem: SearchResult) = oldItem == newItem
        }
    }
}
