/*
 * Navigation action that puts the chosen component, the gallery's file list and the tapped file
 * into a new argument Bundle each time the destination asks for its arguments.
 */
package jalvetec

import android.os.Bundle
import androidx.navigation.NavDirections
import com.quaderel.app.ui.event.jalvetec.photoviewer.JalveTecParcelable
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.jalvetec.model.AudioVisualDomainModel
import com.quaderel.instytutwolnosci.R

/** From the photo gallery to the photo viewer at the tapped photo. */
data class ActionJalveTecPhotoGalleryToPhoto(
    val component: ComponentDomainModel,
    val audioVisualFiles: JalveTecParcelable,
    val audioVisualFile: AudioVisualDomainModel
) : NavDirections {
    override fun getActionId() = R.id.action_jalveTecPhotoGalleryFragment_to_jalveTecPhotoViewerFragment

    override fun getArguments() = Bundle().apply {
        // These three keys are the whole link to the destination's arguments; a key spelled
        // differently there would find nothing in the Bundle.
        putSerializable("component", component)
        putParcelable("audio_visual_files", audioVisualFiles)
        putSerializable("audio_visual_file", audioVisualFile)
    }
}
