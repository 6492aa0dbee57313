package com.quaderel.app.ui.event.naszsklep

import com.quaderel.domain.component.model.ComponentDomainModel

/** What a leaderboard screen (the shop, the trade fair) is told besides its rows. */
sealed class NaszSklepUIModel

/** A refresh loaded the leaderboard. */
object RefreshSucceededEvent : NaszSklepUIModel()

/** A refresh failed. */
object RefreshFailedEvent : NaszSklepUIModel()

/** A component of the event to open. */
data class ShowComponentEvent(val component: ComponentDomainModel) : NaszSklepUIModel()
