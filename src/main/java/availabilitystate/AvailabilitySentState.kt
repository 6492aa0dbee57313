package availabilitystate

/** The availability screen's state: the edited unavailability was sent and stored. */
object AvailabilitySentState
