package taxisummarystate

/** What the taxi order summary screen is told. */
sealed class TaxiSummaryState

/** The order is placed (the screen closes back to the orders). */
object TaxiOrderPlaced : TaxiSummaryState()

/** The phone number is not valid: nothing was sent. */
object TaxiInvalidPhoneState : TaxiSummaryState()
