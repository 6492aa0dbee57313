/*
 * A titled section header in the EventListItem family. Value equality, hash and string form depend
 * on the title alone.
 */
package eventlist;

import kotlin.jvm.internal.Intrinsics;

public final class SectionItem extends EventListItem {

    public final String title;

    public SectionItem(String str) {
        this.title = str;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SectionItem)) {
            return false;
        }
        return Intrinsics.areEqual(this.title, ((SectionItem) obj).title);
    }

    public int hashCode() {
        // The constructor and equals accept a null title, but hashCode needs a non-null one.
        return this.title.hashCode();
    }

    public String toString() {
        return android.support.v4.media.SharedHelpers.appendAndFinish(new StringBuilder("SectionItem(title="), this.title, ')');
    }
}
