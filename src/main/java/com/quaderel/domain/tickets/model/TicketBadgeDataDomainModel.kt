/*
 * Holds a ticket holder's badge fields and formats them for display, treating null and empty
 * strings alike as missing. The full name drops an absent last name, and organization and role are
 * joined with a comma.
 */
package com.quaderel.domain.tickets.model

import java.io.Serializable

data class TicketBadgeDataDomainModel(
    val id: Int,
    val firstName: String,
    val lastName: String?,
    val organization: String?,
    val role: String?
) : Serializable {
    fun getFullName() = if (lastName.orEmpty().isEmpty()) {
        firstName
    } else {
        "$firstName $lastName"
    }

    fun getOrganizationAndRole(): String? {
        val orgIsEmpty = organization.orEmpty().isEmpty()
        val roleIsEmpty = role.orEmpty().isEmpty()
        // E.g. organization "" and role "Host" give "Host", and both missing give null.
        return when {
            orgIsEmpty && !roleIsEmpty -> role
            !orgIsEmpty && roleIsEmpty -> organization
            !orgIsEmpty && !roleIsEmpty -> "$organization, $role"
            else -> null
        }
    }

    override fun toString(): String {
        // Mirrors getFullName, then appends ", " plus getOrganizationAndRole's text, or nothing
        // where that would be null.
        return (if (lastName.orEmpty().isEmpty()) firstName else "$firstName $lastName")
            .plus(
                when {
                    organization.orEmpty().isEmpty() && !role.orEmpty().isEmpty() -> ", $role"
                    !organization.orEmpty().isEmpty() && role.orEmpty().isEmpty() -> ", $organization"
                    !organization.orEmpty().isEmpty() && !role.orEmpty().isEmpty() -> ", $organization, $role"
                    else -> ""
                }
            )
    }
}
