package app.ui.listeners

import agendasession.AgendaSessionDomainModel
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.quaderel.instytutwolnosci.R
import links.openLink

/** Asks whether to open the session's live stream, and opens its link on yes. */
fun openLiveStreamDialog(view: View, session: AgendaSessionDomainModel) {
    val link = session.liveStream ?: return
    AlertDialog.Builder(view.context)
        .setTitle(session.title)
        .setMessage(R.string.session_live_stream_open)
        .setPositiveButton(R.string.ok) { _, _ -> view.context.openLink(link) }
        .setNegativeButton(R.string.cancel, null)
        .show()
}
