/*
 * navArgs finds fromBundle by reflection, which is why the method is @JvmStatic. The component is
 * read with getSerializable and the photos with getParcelable.
 */
package com.quaderel.app.ui.event.jalvetec.photogallery

import android.os.Bundle
import androidx.navigation.NavArgs
import com.quaderel.app.ui.event.jalvetec.photoviewer.JalveTecParcelable
import com.quaderel.domain.component.model.ComponentDomainModel

/** The photo gallery's arguments: the component and the category's photos. */
data class JalveTecPhotoGalleryFragmentArgs(val component: ComponentDomainModel, val audioVisualFiles: JalveTecParcelable) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = JalveTecPhotoGalleryFragmentArgs(
            bundle.getSerializable("component") as ComponentDomainModel,
            bundle.getParcelable<JalveTecParcelable>("audio_visual_files")!!
        )
    }
}
