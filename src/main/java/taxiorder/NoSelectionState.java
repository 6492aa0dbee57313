package taxiorder;

/** No destination is chosen on the map. */
public final class NoSelectionState extends TaxiOrderViewState {
    public static final NoSelectionState instance = new NoSelectionState();

    private NoSelectionState() {
    }
}
