package com.quaderel.app.ui.event.pelravan.person

import android.os.Bundle
import androidx.navigation.NavArgs
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.pelravan.model.PelraVanPersonSourceDomainModel
import java.io.Serializable

/** The business-matching component the person list belongs to. */
data class PelraVanChoosePersonParams(val component: ComponentDomainModel) : Serializable {
    val eventId: Int get() = component.eventId
    val componentId: Int get() = component.id
}

/** The person list's arguments: its component ("params") and whom it lists ("source"). */
data class PelraVanChoosePersonFragmentArgs(
    val params: PelraVanChoosePersonParams,
    val source: PelraVanPersonSourceDomainModel
) : NavArgs {

    fun toBundle() = Bundle().apply {
        putSerializable("params", params)
        putSerializable("source", source)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = PelraVanChoosePersonFragmentArgs(
            bundle.getSerializable("params") as PelraVanChoosePersonParams,
            bundle.getSerializable("source") as PelraVanPersonSourceDomainModel
        )
    }
}
