package taxistate

/** What the taxi orders screen (TaxiFragment) is told besides its orders. */
sealed class TaxiState

/** The order was canceled. */
object TaxiOrderCanceledState : TaxiState()

/** The order's cancel time has passed: it was not canceled. */
object TaxiCancelTimeOverState : TaxiState()
