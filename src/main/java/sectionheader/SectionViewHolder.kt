package sectionheader

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.instytutwolnosci.R

/** A list's section header (item_section): its title, such as a day or a start time. */
class SectionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    fun bind(title: String) {
        itemView.findViewById<TextView>(R.id.item_section_text_view).text = title
    }
}
