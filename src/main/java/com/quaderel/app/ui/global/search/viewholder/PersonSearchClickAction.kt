/*
 * Binds one person to a click handler, giving a no-argument callback.
 */
package com.quaderel.app.ui.global.search.viewholder

import com.quaderel.domain.common.IPerson

internal class PersonSearchClickAction(
    val person: IPerson,
    val onPersonClick: (IPerson) -> Unit
) : () -> Unit {
    override fun invoke() {
        onPersonClick.invoke(person)
    }
}
