package observables

import bindings.TextChangeEvent
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

/**
 * A form field's text changes (bindings.textChanges) that are checked once the typing pauses:
 * debounce(unit) lets a change through when no other follows within DEBOUNCE_TIMEOUT of that
 * unit.
 */
class TextChangeObservable(private val changes: Observable<TextChangeEvent>) {

    fun debounce(unit: TimeUnit): Observable<TextChangeEvent> = changes.debounce(DEBOUNCE_TIMEOUT, unit)

    companion object {
        const val DEBOUNCE_TIMEOUT = 300L
    }
}
