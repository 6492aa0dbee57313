/*
 * Search request for events by text and an optional type id; it also holds group, limit and max-id
 * slots that this constructor always leaves null. Equality and hashing cover all five fields and
 * treat null as a value.
 */
package app.domain.event;

import kotlin.jvm.internal.Intrinsics;

public final class SearchForEventsDomainBody {

    public final Integer groupId;
    public final Integer limit;
    public final Integer maxId;
    public final String text;
    public final Integer typeId;

    /**
     * text must be non-null and typeId may be null; groupId, limit and maxId are fixed to null
     * because this is the only constructor.
     */
    public SearchForEventsDomainBody(String text, Integer typeId) {
        Intrinsics.checkNotNullParameter(text, "text");
        this.text = text;
        this.groupId = null;
        this.typeId = typeId;
        this.limit = null;
        this.maxId = null;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SearchForEventsDomainBody)) {
            return false;
        }
        SearchForEventsDomainBody searchForEventsDomainBody = (SearchForEventsDomainBody) obj;
        return Intrinsics.areEqual(this.text, searchForEventsDomainBody.text) && Intrinsics.areEqual(this.groupId, searchForEventsDomainBody.groupId) && Intrinsics.areEqual(this.typeId, searchForEventsDomainBody.typeId) && Intrinsics.areEqual(this.limit, searchForEventsDomainBody.limit) && Intrinsics.areEqual(this.maxId, searchForEventsDomainBody.maxId);
    }

    public int hashCode() {
        // Each field folds in as hash*31 + next, with null counting as 0; text "a" (hash 97) and
        // typeId 3 give 3007, 93217, 2889820, then 89584420 as the result.
        int textHash = this.text.hashCode() * 31;
        Integer groupIdValue = this.groupId;
        int maxIdHash = 0;
        int groupIdHash = (textHash + (groupIdValue == null ? 0 : groupIdValue.hashCode())) * 31;
        Integer typeIdValue = this.typeId;
        int typeIdHash = (groupIdHash + (typeIdValue == null ? 0 : typeIdValue.hashCode())) * 31;
        Integer limitValue = this.limit;
        int limitHash = (typeIdHash + (limitValue == null ? 0 : limitValue.hashCode())) * 31;
        Integer maxIdValue = this.maxId;
        if (maxIdValue != null) {
            maxIdHash = maxIdValue.hashCode();
        }
        return limitHash + maxIdHash;
    }

    /**
     * The text form is built by hand, so null fields print as "null".
     */
    public String toString() {
        StringBuilder builder = new StringBuilder("SearchForEventsDomainBody(text=");
        builder.append(this.text);
        builder.append(", groupId=");
        builder.append(this.groupId);
        builder.append(", typeId=");
        builder.append(this.typeId);
        builder.append(", limit=");
        builder.append(this.limit);
        builder.append(", maxId=");
        builder.append(this.maxId);
        builder.append(')');
        return builder.toString();
    }
}
