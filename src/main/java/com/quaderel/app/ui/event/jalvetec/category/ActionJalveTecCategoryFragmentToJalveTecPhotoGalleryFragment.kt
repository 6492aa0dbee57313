/*
 * Gives the navigation controller the action id and a bundle holding the component and the
 * category's photos wrapped as a Parcelable.
 */
package com.quaderel.app.ui.event.jalvetec.category

import android.os.Bundle
import androidx.navigation.NavDirections
import com.quaderel.app.ui.event.jalvetec.photoviewer.JalveTecParcelable
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.instytutwolnosci.R

/** From a category to its photo gallery (the keys JalveTecPhotoGalleryFragmentArgs reads). */
data class ActionJalveTecCategoryFragmentToJalveTecPhotoGalleryFragment(
    val component: ComponentDomainModel,
    val audioVisualFiles: JalveTecParcelable
) : NavDirections {
    override fun getActionId() = R.id.action_jalveTecCategoryFragment_to_jalveTecPhotoGalleryFragment

    override fun getArguments() = Bundle().apply {
        putSerializable("component", component)
        // fromBundle reads this key with getParcelable and !!, so leaving it out makes the gallery
        // throw when it opens.
        putParcelable("audio_visual_files", audioVisualFiles)
    }
}
