/*
 * Immutable value holding one consent decision: the consent schema id, the version number and
 * whether it was accepted. equals, hashCode and toString use all three fields. Two bodies with the
 * same schema, version and flag are therefore interchangeable in sets and as map keys.
 */
package app.domain.requests;

import android.support.v4.media.SharedHelpers;

public final class AcceptedConsentDomainBody {
    public final int consentSchemaId;
    public final int versionNumber;
    public final boolean accepted;

    public AcceptedConsentDomainBody(int consentSchemaId, int versionNumber, boolean accepted) {
        this.consentSchemaId = consentSchemaId;
        this.versionNumber = versionNumber;
        this.accepted = accepted;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AcceptedConsentDomainBody)) {
            return false;
        } else {
            AcceptedConsentDomainBody that = (AcceptedConsentDomainBody) other;
            if (this.consentSchemaId != that.consentSchemaId) {
                return false;
            } else if (this.versionNumber != that.versionNumber) {
                return false;
            } else {
                return this.accepted == that.accepted;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Combines the fields with factor 31, e.g. schema 2, version 3, accepted gives
        // (2*31+3)*31+1 = 2016.
        return ((this.consentSchemaId) * 31 + this.versionNumber) * 31 + (this.accepted ? 1 : 0);
    }

    @Override
    public final String toString() {
        // Prints all three fields in declaration order and closes with ')'.
        return SharedHelpers.appendBooleanAndFinish(new StringBuilder("AcceptedConsentDomainBody(consentSchemaId=").append(this.consentSchemaId)
                .append(", versionNumber=").append(this.versionNumber).append(", accepted="), this.accepted, ')');
    }
}
