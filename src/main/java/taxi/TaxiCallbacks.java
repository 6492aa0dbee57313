package taxi;

/**
 * The host of the taxi orders list (TaxiFragment): TaxiOrderAdapter hands it to the cancel
 * button's ViewClickListener (case 22), which cancels the order through the host's view model.
 */
public interface TaxiCallbacks {
}
