/*
 * Result model wrapping the persons returned by a search, typed as IPerson, with equality and
 * hashing over the list.
 */
package app.domain.event;

import com.quaderel.domain.common.IPerson;

import kotlin.jvm.internal.Intrinsics;

import android.support.v4.media.SharedHelpers;

import java.util.ArrayList;
import java.util.List;

public final class PersonsSearchResultDomainModel {

    public final List<IPerson> persons;

    /**
     * Takes a raw ArrayList and stores it as List<IPerson> without checking, so an element of
     * another type fails only when read as IPerson; a null list makes hashCode throw.
     */
    public PersonsSearchResultDomainModel(ArrayList persons) {
        this.persons = persons;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PersonsSearchResultDomainModel)) {
            return false;
        }
        return Intrinsics.areEqual(this.persons, ((PersonsSearchResultDomainModel) obj).persons);
    }

    public int hashCode() {
        return this.persons.hashCode();
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("PersonsSearchResultDomainModel(persons=");
        return SharedHelpers.appendAndFinish(builder, this.persons, ')');
    }
}
