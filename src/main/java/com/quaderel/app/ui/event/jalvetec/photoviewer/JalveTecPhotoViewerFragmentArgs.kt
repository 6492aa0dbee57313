/*
 * Rebuilds the viewer's arguments from a bundle through the @JvmStatic fromBundle that navArgs
 * calls by reflection: the component, the gallery's photos and the tapped photo.
 */
package com.quaderel.app.ui.event.jalvetec.photoviewer

import android.os.Bundle
import androidx.navigation.NavArgs
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.jalvetec.model.AudioVisualDomainModel

/** The photo viewer's arguments: the gallery's photos and the one tapped. */
data class JalveTecPhotoViewerFragmentArgs(
    val component: ComponentDomainModel,
    val audioVisualFiles: JalveTecParcelable,
    val audioVisualFile: AudioVisualDomainModel
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = JalveTecPhotoViewerFragmentArgs(
            bundle.getSerializable("component") as ComponentDomainModel,
            bundle.getParcelable<JalveTecParcelable>("audio_visual_files")!!,
            bundle.getSerializable("audio_visual_file") as AudioVisualDomainModel
        )
    }
}
