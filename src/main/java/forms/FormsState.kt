package forms

/** What the forms list (FormsFragment) shows besides the forms: the outcome of a swipe refresh. */
sealed class FormsState

/** A swipe refresh loaded the forms (ViewModelCallback type 2). */
object FormsRefreshedState : FormsState()

/** A swipe refresh failed. */
object FormsRefreshFailedState : FormsState()
