package app.checkin3

/** QR reader state: The exhibitor may not scan coupons (QrReaderCallback 9). */
object ExhibitorNotAuthorized : QrReaderUiModel()
