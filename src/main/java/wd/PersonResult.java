/*
 * Wraps one person, typed only by the IPerson interface, as a SearchResult.
 */
package wd;

import com.quaderel.domain.common.IPerson;

public final class PersonResult extends SearchResult {
    public final IPerson person;

    @Override
    public final String toString() {
        return "PersonResult(person=" + this.person + ")";
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PersonResult)) {
            return false;
        }
        PersonResult personResult = (PersonResult) other;
        // Equality is whatever the concrete IPerson implementation's equals decides, since only
        // the interface type is known here.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.person, personResult.person)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.person.hashCode();
    }

    /**
     * Null is rejected before storing, so hashCode can call the field directly.
     */
    public PersonResult(IPerson person) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(person, "person");
        this.person = person;
    }
}
