@file:JvmName("TimeAgoKt")

package app.time

/** How long ago this timestamp (milliseconds since the epoch) was; see AgendaDateFormatter.getTimeAgo. */
fun Long.toTimeAgo(): TimeAgo = AgendaDateFormatter.getTimeAgo(this)
