package notifications

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.instytutwolnosci.R

/** One notification row: its icon, title, message and age; [id] is the notification shown. */
class NotificationViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    var id: Int = 0
    val icon: ImageView = view.findViewById(R.id.notification_item_icon_image_view)
    val title: TextView = view.findViewById(R.id.notification_item_title_text_view)
    val subtitle: TextView = view.findViewById(R.id.notification_item_subtitle_text_view)
    val time: TextView = view.findViewById(R.id.notification_item_time_text_view)
}
