/*
 * Predicate that returns true only when the given list holds at least one element.
 */
package com.quaderel.data.storage.venues

internal object NonEmptyListPredicate : Function1<List<*>, Boolean> {
    override fun invoke(list: List<*>): Boolean = list.isNotEmpty()
}
