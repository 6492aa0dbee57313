package tagmodel

/**
 * What MainViewModel asks ShouldShowEventTagPickerUseCase about: the component whose tag groups
 * the picker would show (-1: every group of the event, as EventTagPickerActivityArgs' default).
 */
data class EventTagPickerRequest(@JvmField val componentId: Int = -1)
