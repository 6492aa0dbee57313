/*
 * Shows paged notifications in RecyclerView rows. A row is either fully bound through bindItem or,
 * when payloads arrive, patched field by field. Both paths use the same rules: the time text comes
 * from formatRelativeTime and the read state from readThreshold. The icon is either a loaded image
 * or a drawable tinted with the event's mainColor, falling back to APP_MAIN_COLOR when eventColors
 * is null. loadImage tries Picasso's cache first and leaves network fetching to PhotoLoadCallback.
 */
package notifications

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.notifications.DateCreatedAt
import app.notifications.IconUrl
import app.notifications.NotificationUpdatePayload
import app.notifications.ReadAt
import app.notifications.Subtitle
import app.notifications.Title
import app.time.Formatted
import app.time.HoursAgo
import app.time.MinutesAgo
import app.time.Unspecified
import app.time.toTimeAgo
import app.ui.click.ClickHandler
import app.ui.onboarding.PhotoLoadCallback
import app.ui.tickets.TicketDiffCallback
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.notifications.NotificationDomainModel
import com.quaderel.instytutwolnosci.R
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso
import androidx.core.content.ContextCompat

/**
 * Binds a paged notification list. A row counts as read when its readAt is at or below
 * readThreshold. It is then drawn white; all other rows get the unread background. A tapped row's
 * notification goes to onNotificationClick.
 */
class NotificationAdapter(
    val readThreshold: Long,
    val eventColors: EventColorsDomainModel?,
    val onNotificationClick: (NotificationDomainModel) -> Unit
) : PagedListAdapter<NotificationDomainModel, RecyclerView.ViewHolder>(DIFF_CALLBACK as DiffUtil.ItemCallback<NotificationDomainModel>) {

	/**
	 * Passes the notification unchanged to onNotificationClick.
	 */
	fun onItemClick(notification: NotificationDomainModel) = onNotificationClick(notification)
	
	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		// The cast holds because onCreateViewHolder builds only NotificationViewHolder.
		bindItem(holder as NotificationViewHolder, position)
	}
	
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
		NotificationViewHolder(
			LayoutInflater.from(parent.context).inflate(R.layout.item_notification, parent, false)
		)
	
	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: List<Any>) {
		val viewHolder = holder as NotificationViewHolder
		
		// A non-empty payload list updates only the fields it names. The id and click listener set
		// by the last bindItem stay in place.
		if (payloads.isNotEmpty()) {
			// Every payload is used, in order. Each must be a List of NotificationUpdatePayload, or
			// the cast throws.
			val notificationFields = payloads.flatMap { it as List<NotificationUpdatePayload> }
			notificationFields.forEach {
				when (it) {
					is Title -> viewHolder.title.text = it.title
					
					is Subtitle -> viewHolder.subtitle.text = it.subtitle
					
					is DateCreatedAt -> viewHolder.time.text = formatRelativeTime(
						viewHolder.itemView.context,
						it.createdAt
					)
					
					is ReadAt -> if (it.readAt != null && it.readAt <= readThreshold)
						// Same rule as bindItem: a null readAt counts as unread.
						viewHolder.itemView.setBackgroundColor(
							ContextCompat.getColor(
								viewHolder.itemView.context,
								R.color.white_100
							)
						)
					else
						viewHolder.itemView.setBackgroundColor(
							ContextCompat.getColor(
								viewHolder.itemView.context,
								R.color.notification_unread_background_color
							)
						)
					
					is IconUrl -> {
						val imageView = viewHolder.icon
						if (it.iconUrl != null) {
							imageView.imageTintList = null
							loadImage(imageView, it.iconUrl!!)
						} else {
							// Unlike bindItem, this fallback shows placeholder_photo_triangles,
							// not icon_notification.
							imageView.setImageDrawable(
								ContextCompat.getDrawable(
									viewHolder.itemView.context,
									R.drawable.placeholder_photo_triangles
								)
							)
							// Color.parseColor throws IllegalArgumentException when mainColor is
							// not a parseable color string such as "#3F51B5".
							imageView.imageTintList = ColorStateList.valueOf(
								eventColors?.let { eventColors ->
									Color.parseColor(eventColors.mainColor)
								} ?: run {
									ContextCompat.getColor(imageView.context, R.color.APP_MAIN_COLOR)
								}
							)
						}
					}
				}
			}
			
		} else {
			bindItem(viewHolder, position)
		}
	}
	
	fun formatRelativeTime(context: Context, timeMillis: Long): String =
		when (val timeAgo = timeMillis.toTimeAgo()) {
			is Unspecified -> {
				// MinutesAgo and HoursAgo fill their counts into string templates, while Formatted
				// returns its date text unchanged.
				context.resources.getString(R.string.time_just_now_uppercase)
			}
			
			is MinutesAgo -> {
				String.format(
					context.resources.getString(R.string.time_duration_minutes),
					timeAgo.minutes
				)
			}
			
			is HoursAgo -> {
				String.format(context.getString(R.string.time_duration_hours, timeAgo.hours))
			}
			
			is Formatted -> {
				timeAgo.formattedDate
			}
		}
	
	fun bindItem(holder: NotificationViewHolder, position: Int) {
		// getItem can return null for a page slot that is not loaded yet. The holder is then left
		// untouched and may still show the previous item until a later bind.
		getItem(position)?.let { item ->
			holder.id = item.id
			holder.title.text = item.title
			holder.subtitle.text = item.subtitle
			holder.time.text = formatRelativeTime(holder.itemView.context, item.createdAt)
			
			val imageView = holder.icon
			// Clips the icon to the view's outline, so a shaped background also shapes the loaded
			// image.
			imageView.clipToOutline = true
			
			(item.eventDisplayData?.logo?.fileUrl)?.let { url ->
				imageView.imageTintList = null
				
				loadImage(imageView, url)
				
			} ?: run {
				// With no event logo URL, the row shows icon_notification tinted like the payload
				// fallback.
				imageView.setImageDrawable(
					ContextCompat.getDrawable(
						holder.itemView.context,
						R.drawable.icon_notification
					)
				)
				imageView.imageTintList = ColorStateList.valueOf(
					eventColors?.let { eventColors ->
						Color.parseColor(eventColors.mainColor)
					} ?: run {
						ContextCompat.getColor(imageView.context, R.color.APP_MAIN_COLOR)
					}
				)
			}
			
			// Replaced on each full bind of a loaded item, so a recycled row does not hand its
			// earlier notification to the listener.
			holder.itemView.setOnClickListener(ClickHandler(2, this, item))
			
			val readAt = item.readAt
			// With readThreshold 1000, readAt 900 or 1000 gives white, while 1001 or null gives
			// the unread background.
			if (readAt != null && readAt <= readThreshold) {
				holder.itemView.setBackgroundColor(
					ContextCompat.getColor(holder.itemView.context, R.color.white_100)
				)
			} else {
				holder.itemView.setBackgroundColor(
					ContextCompat.getColor(holder.itemView.context, R.color.notification_unread_background_color)
				)
			}
		}
	}
	
	companion object {
		/**
		 * One shared instance serves every adapter. It is cast to the notification item type when
		 * passed to PagedListAdapter.
		 */
		@JvmField
		val DIFF_CALLBACK = TicketDiffCallback(8)
		
		@JvmStatic
		fun loadImage(view: ImageView, url: String) {
			Picasso.get().load(url).apply {
				// noFade shows the image without Picasso's fade-in. The placeholder stays visible
				// until the load completes or fails.
				noFade()
				placeholder(
					R.drawable.placeholder_photo_triangles
				)
				// With NetworkPolicy.OFFLINE, Picasso reads only from its cache. An uncached url fails
				// here, and PhotoLoadCallback then loads it from the network.
				networkPolicy(
					NetworkPolicy.OFFLINE
				)
				into(
					view,
					PhotoLoadCallback(8, view, url)
				)
			}
		}
	}
}
