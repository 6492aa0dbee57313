package nestedsession

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A session nested in another (item_session, bound by SessionsRecyclerAdapter on its SessionItemLayout). */
class NestedSessionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
