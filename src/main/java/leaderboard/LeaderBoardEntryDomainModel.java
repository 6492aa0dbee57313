/*
 * Holds one leaderboard entry as an immutable value. The constructor rejects a null groupName or
 * company and stores score as amount. equals, hashCode and toString each cover all five fields in
 * the same order.
 */
package leaderboard;

import kotlin.jvm.internal.Intrinsics;

public final class LeaderBoardEntryDomainModel {
    public final String groupName;
    public final double amount;
    public final String company;
    public final boolean isMine;
    public final int place;

    public LeaderBoardEntryDomainModel(String groupName, double score, String company, boolean isMine, int place) {
        Intrinsics.checkNotNullParameter(groupName, "groupName");
        Intrinsics.checkNotNullParameter(company, "company");
        this.groupName = groupName;
        this.amount = score;
        this.company = company;
        this.isMine = isMine;
        this.place = place;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LeaderBoardEntryDomainModel)) return false;
        LeaderBoardEntryDomainModel other = (LeaderBoardEntryDomainModel) o;
        if (!Intrinsics.areEqual(this.groupName, other.groupName)) return false;
        // Double.compare treats two NaN amounts as equal and treats 0.0 and -0.0 as different,
        // which matches the bit pattern that hashCode uses.
        if (Double.compare(this.amount, other.amount) != 0) return false;
        if (!Intrinsics.areEqual(this.company, other.company)) return false;
        if (this.isMine != other.isMine) return false;
        if (this.place != other.place) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int resultHash = this.groupName.hashCode();
        // Folding the upper 32 bits onto the lower ones with xor lets the whole double affect the
        // int hash, as Double.hashCode does.
        long doubleBits = Double.doubleToLongBits(this.amount);
        int companyHash = android.support.v4.media.SharedHelpers.hashStringInto(this.company, (resultHash * 31 + (int) (doubleBits ^ (doubleBits >>> 32))) * 31, 31);
        boolean mine = this.isMine;
        // isMine adds 1 or 0 before the final multiply by 31, and place is added last. For
        // example, companyHash 10, isMine true and place 3 give (10+1)*31+3 = 344.
        return (companyHash + (mine ? 1 : 0)) * 31 + this.place;
    }

    @Override
    public final String toString() {
        StringBuilder builder = (new StringBuilder()).append("TargiSpecjalLeaderBoardEntryDomainModel(groupName=").append(this.groupName).append(", amount=").append(this.amount).append(", company=").append(this.company).append(", isMine=").append(this.isMine).append(", place=");
        return android.support.v4.media.SharedHelpers.appendIntAndFinish(builder, this.place, ')');
    }
}
