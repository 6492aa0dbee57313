/*
 * A state value carrying one non-null rating model, with equality, hash and text form all
 * delegated to that model, so two instances are equal exactly when their models are.
 */
package app.briletia;

import kotlin.jvm.internal.Intrinsics;


public final class RatingLoaded extends BrileTiaState {

    public final ratingmodel.AgendaSessionRatingDomainModel averageRatingAgenda;

    public RatingLoaded(ratingmodel.AgendaSessionRatingDomainModel averageRatingAgenda) {
        // Rejecting null here lets hashCode call the model's hashCode without a null check.
        Intrinsics.checkNotNullParameter(averageRatingAgenda, "averageRatingAgenda");
        this.averageRatingAgenda = averageRatingAgenda;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RatingLoaded)) {
            return false;
        }
        RatingLoaded other = (RatingLoaded) obj;
        if (!Intrinsics.areEqual(averageRatingAgenda, other.averageRatingAgenda)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return averageRatingAgenda.hashCode();
    }

    @Override
    public final String toString() {
        return "RatingLoaded(averageRatingAgenda=" + averageRatingAgenda + ")";
    }
}
