package app.briletia;

/**
 * State of a session whose rating opens later: [date] is when (epoch milliseconds).
 */
public final class BrileTiaAvailableFrom extends BrileTiaState {

    public final long date;

    public BrileTiaAvailableFrom(long date) {
        this.date = date;
    }

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof BrileTiaAvailableFrom && date == ((BrileTiaAvailableFrom) obj).date);
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(date);
    }

    @Override
    public final String toString() {
        return "BrileTiaAvailableFrom(date=" + date + ")";
    }
}
