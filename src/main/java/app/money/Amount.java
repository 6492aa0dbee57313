/*
 * Wraps a double as an immutable value. Equality goes through Double.compare, so NaN equals NaN
 * and 0.0 differs from -0.0, and this matches Double.hashCode.
 */
package app.money;

public final class Amount {

    public final double amount;

    public Amount(double amount) {
        this.amount = amount;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof Amount) && Double.compare(this.amount, ((Amount) obj).amount) == 0;
    }

    @Override
    public final int hashCode() {
        return Double.hashCode(this.amount);
    }

    @Override
    public final String toString() {
        return "Amount(amount=" + this.amount + ')';
    }
}
