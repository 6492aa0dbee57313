package com.quaderel.app.ui.event.exhibitors.details

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import com.quaderel.domain.exhibitors.model.ExhibitorDomainModel

/**
 * The exhibitor details' own buttons: the promotion video, the video call, the e-mail, the phone and
 * the social links, each handed to the app that opens it (none: the tap does nothing).
 */
interface ViewClickListener {

    fun onVideoClick(view: View, exhibitor: ExhibitorDomainModel) = open(view, exhibitor.videoUrl)

    fun onVideoCallClick(view: View, exhibitor: ExhibitorDomainModel) = open(view, exhibitor.videoCallUrl)

    fun onEmailClick(view: View, exhibitor: ExhibitorDomainModel) =
        start(view, Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:${exhibitor.email}")))

    fun onPhoneClick(view: View, exhibitor: ExhibitorDomainModel) =
        start(view, Intent(Intent.ACTION_DIAL, Uri.parse("tel:${exhibitor.phone}")))

    fun onSocialClick(url: String?, view: View) = open(view, url)

    private fun open(view: View, url: String?) {
        if (!url.isNullOrBlank()) start(view, Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    private fun start(view: View, intent: Intent) {
        try {
            view.context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // no app opens it
        }
    }
}
