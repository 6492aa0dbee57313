package xa;

/**
 * The exhibitors list's row kinds other than its regular (ExhibitorViewHolder) and VIP
 * (ExhibitorVipViewHolder) rows; the list has no other kind of row, so nothing is built with it.
 */
public final class ExhibitorViewTypes {
    public static final int viewType = 2;

    private ExhibitorViewTypes() {
    }
}
