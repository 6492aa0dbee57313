package formresponsestate

/** What the form being filled in (FormResponseFragment) shows besides its fields. */
sealed class FormResponseState

/** The answers were sent and the form is stored as completed (ViewModelResponseHandler code 3). */
object FormResponseSent : FormResponseState()
