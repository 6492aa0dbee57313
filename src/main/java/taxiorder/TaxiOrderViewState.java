package taxiorder;

/** What the taxi order screen's map shows as chosen: nothing, or a destination. */
public abstract class TaxiOrderViewState {
}
