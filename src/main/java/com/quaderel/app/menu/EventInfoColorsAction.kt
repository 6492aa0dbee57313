/*
 * Tints the name and position text of the side menu's person view with the event's menu item text
 * color, looking the view up on the owner's activity each time it runs.
 */
package com.quaderel.app.menu

import android.content.res.ColorStateList
import android.graphics.Color
import com.quaderel.app.ui.widget.person.PersonView
import com.quaderel.domain.event.model.EventDomainModel
import com.quaderel.instytutwolnosci.R

class EventInfoColorsAction(private val owner: SideNavigationManager2, private val event: EventDomainModel) :
    () -> Unit {

    override fun invoke(): Unit = with(owner.activity) {
        val sideMenuMyProfile =
            findViewById<PersonView>(R.id.side_menu_person_view)
        // Color.parseColor throws IllegalArgumentException when the color string is not in a
        // format it recognizes.
        val textColor = Color.parseColor(event.eventColors.menuItemTextColor)
        sideMenuMyProfile.setNameTextColor(ColorStateList.valueOf(textColor))
        sideMenuMyProfile.setPositionTextColor(ColorStateList.valueOf(textColor))
    }
}
