package section

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.instytutwolnosci.R

/** A section title row of a list (the invitations' received and sent titles). */
class SectionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bind(title: String) {
        itemView.findViewById<TextView>(R.id.section_title_text_view).text = title
    }
}
