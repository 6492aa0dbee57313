/*
 * Value wrapper around a double, with equality, hashing and text form based only on that number.
 */
package money;

public final class Amount {

    public final double amount;

    public Amount(double amount) {
        this.amount = amount;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof Amount)) {
            return false;
        }

        Amount otherAmount = (Amount) other;

        // Double.compare makes NaN equal to NaN and tells 0.0 from -0.0, unlike ==, so equals
        // agrees with the bit-based hashCode.
        return Double.compare(this.amount, otherAmount.amount) == 0;
    }

    public final int hashCode() {
        long amountBits = Double.doubleToLongBits(this.amount);
        // Folds the 64 bits of the double into an int by XOR of the high and low halves; equal
        // amounts give equal bits and so equal hashes.
        return (int) (amountBits ^ (amountBits >>> 32));
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Amount(amount=");
        sb.append(this.amount);
        sb.append(")");
        // For 2.5 this returns Amount(amount=2.5).
        return sb.toString();
    }

}
