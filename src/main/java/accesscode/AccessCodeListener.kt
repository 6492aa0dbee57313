package accesscode

/** Told the access code the user typed in the access code popup (JoinEventActivity). */
interface AccessCodeListener {
    fun onAccessCodeEntered(eventId: Int, accessCode: String?)
}
