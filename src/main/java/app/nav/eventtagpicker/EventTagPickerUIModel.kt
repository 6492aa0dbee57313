package app.nav.eventtagpicker

/** What the tag picker screen shows (EventTagPickerViewModel.stateLiveData). */
sealed class EventTagPickerUIModel

/** The filters were loaded. */
object LoadingUIModel : EventTagPickerUIModel()

/** The choice was saved: the screen closes. */
object FinishedUIModel : EventTagPickerUIModel()

/** The filters could not be loaded. */
object PelraVanState : EventTagPickerUIModel() {
    /** No event to load filters of. */
    object Empty : EventTagPickerUIModel()
}
