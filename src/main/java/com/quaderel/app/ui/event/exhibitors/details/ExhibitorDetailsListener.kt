package com.quaderel.app.ui.event.exhibitors.details

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.Fragment
import app.navigation2.ActionGlobalContactPerson
import com.quaderel.app.extension.navigateFromFragment
import com.quaderel.domain.common.IPerson
import com.quaderel.domain.exhibitors.model.ExhibitorAttachmentDomainModel
import helpers.downloadFile

/**
 * The exhibitor details screen as its lists' host: a file tapped (a picture opens, anything else is
 * downloaded under its name) and a contact person tapped (their card opens).
 */
interface ExhibitorDetailsListener {

    fun onAttachmentClick(view: View, attachment: ExhibitorAttachmentDomainModel) {
        if (attachment.contentType.startsWith("image")) {
            try {
                view.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(attachment.fileUrl)))
            } catch (e: ActivityNotFoundException) {
                // no app opens it
            }
        } else {
            downloadFile(view.context, attachment.name, attachment.fileUrl)
        }
    }

    fun onContactPersonClick(person: IPerson) {
        (this as Fragment).navigateFromFragment(ActionGlobalContactPerson(person, "${person.firstName} ${person.lastName}"))
    }
}
