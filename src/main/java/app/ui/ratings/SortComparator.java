/*
 * Orders list elements for several screens through one Comparator, where the integer mode picks
 * both the type to cast to and the key to compare. Most modes compare an order, priority, place or
 * date in ascending order; a few negate or swap their arguments to sort descending. Any mode
 * without its own branch, including 23 from the no-argument constructor, falls through to the
 * Option comparison at the end. Elements must be of the type the mode expects, or the cast throws.
 */
package app.ui.ratings;

import com.quaderel.data.database.model.event.EventDayDB;
import com.quaderel.data.database.model.exhibitors.ExhibitorContactPersonDB;
import com.quaderel.data.database.model.quiz.QuizAnswerDB;
import com.quaderel.data.database.model.resources.ResourceDB;
import com.quaderel.data.database.model.speaker.SpeakerCategoryDB;
import com.quaderel.data.database.model.speaker.SpeakerDB;
import com.quaderel.data.rest.model.naszsklep.NaszSklepLeaderBoardEntryResponse;
import com.quaderel.data.rest.model.targispecjal.TargiSpecjalLeaderBoardEntryResponse;
import com.quaderel.app.model.filter.FilterItem;
import com.quaderel.domain.common.ITag;
import com.quaderel.domain.leadscan.model.LeadScanDomainModel;
import com.quaderel.domain.speakers.SpeakerDomainModel;

import java.lang.reflect.Constructor;
import java.util.Comparator;

import org.apache.commons.cli.Option;
import org.joda.time.DateTime;

import fj.AgendaBrileTiaAnswerDomainModel;
import availability.AvailabilityItem;
import items.ItemWrapper;
import listing.ListingEntry;
import schedule.ScheduleEntry;
import sections.SectionWrapper;
import eventticket.EventTicketUiModel;
import app.time.AgendaDateFormatter;

public final class SortComparator implements Comparator {
    /**
     * Public and mutable, so changing it on a shared instance changes the ordering of every later
     * comparison.
     */
    public int mode;

    public SortComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public final int compare(Object first, Object second) {
        int type = this.mode;
        // Modes 0 and 1 are identical, as are 2 and 3. StarsRatingListener uses mode 1 to put
        // answers in order before picking one by position.
        if (type == 0) {
            return kotlin.jvm.internal.Intrinsics.compare(((AgendaBrileTiaAnswerDomainModel) first).order, ((AgendaBrileTiaAnswerDomainModel) second).order);
        }
        if (type == 1) {
            return kotlin.jvm.internal.Intrinsics.compare(((AgendaBrileTiaAnswerDomainModel) first).order, ((AgendaBrileTiaAnswerDomainModel) second).order);
        }
        if (type == 2) {
            return kotlin.jvm.internal.Intrinsics.compare(((ITag) first).getPriority(), ((ITag) second).getPriority());
        }
        if (type == 3) {
            return kotlin.jvm.internal.Intrinsics.compare(((ITag) first).getPriority(), ((ITag) second).getPriority());
        }
        if (type == 4) {
            // Modes 4 and 7 read the order from the wrapped item or section rather than from the
            // wrapper itself.
            return kotlin.jvm.internal.Intrinsics.compare(((ItemWrapper) first).item.order, ((ItemWrapper) second).item.order);
        }
        if (type == 5) {
            return kotlin.jvm.internal.Intrinsics.compare(((ResourceDB) first).order, ((ResourceDB) second).order);
        }
        if (type == 6) {
            return kotlin.jvm.internal.Intrinsics.compare(((SpeakerCategoryDB) first).order, ((SpeakerCategoryDB) second).order);
        }
        if (type == 7) {
            return kotlin.jvm.internal.Intrinsics.compare(((SectionWrapper) first).section.order, ((SectionWrapper) second).section.order);
        }
        if (type == 8) {
            return kotlin.jvm.internal.Intrinsics.compare(((SpeakerDB) first).order, ((SpeakerDB) second).order);
        }
        if (type == 9) {
            return kotlin.jvm.internal.Intrinsics.compare(((ExhibitorContactPersonDB) first).order, ((ExhibitorContactPersonDB) second).order);
        }
        if (type == 10) {
            return kotlin.jvm.internal.Intrinsics.compare(((QuizAnswerDB) first).order, ((QuizAnswerDB) second).order);
        }
        if (type == 11) {
            // Negating both totals puts the larger total first. Totals 120 and 80 compare as -120
            // and -80, which gives a negative result and places 120 ahead.
            return kotlin.jvm.internal.Intrinsics.compare(-((NaszSklepLeaderBoardEntryResponse) first).getTotalAmount(), -((NaszSklepLeaderBoardEntryResponse) second).getTotalAmount());
        }
        if (type == 12) {
            // Place is compared ascending, so place 1 comes before place 2.
            return kotlin.jvm.internal.Intrinsics.compare(((TargiSpecjalLeaderBoardEntryResponse) first).getPlace(), ((TargiSpecjalLeaderBoardEntryResponse) second).getPlace());
        }
        if (type == 13) {
            // Modes 13 and 17 wrap the stored dates in Joda DateTime values and compare them
            // chronologically, earliest first.
            return kotlin.comparisons.ComparisonsKt.compareValues(new DateTime(((EventDayDB) first).date), new DateTime(((EventDayDB) second).date));
        }
        if (type == 14) {
            return kotlin.jvm.internal.Intrinsics.compare(((ListingEntry) first).order, ((ListingEntry) second).order);
        }
        if (type == 15) {
            // Negated priority puts higher priority first. Priorities 5 and 2 become -5 and -2, so
            // the 5 sorts ahead.
            return kotlin.jvm.internal.Intrinsics.compare(Integer.valueOf(-((LeadScanDomainModel) first).priority), Integer.valueOf(-((LeadScanDomainModel) second).priority));
        }
        if (type == 16) {
            return kotlin.jvm.internal.Intrinsics.compare(((SpeakerDomainModel) first).order, ((SpeakerDomainModel) second).order);
        }
        if (type == 17) {
            return kotlin.comparisons.ComparisonsKt.compareValues(new DateTime(((ScheduleEntry) first).source.date), new DateTime(((ScheduleEntry) second).source.date));
        }
        if (type == 18) {
            // tickets without a date go last
            String date = ((EventTicketUiModel) first).eventDisplayData.formattedStartDate;
            Long firstTime = date != null ? AgendaDateFormatter.parse(date) : Long.MAX_VALUE;
            String otherDate = ((EventTicketUiModel) second).eventDisplayData.formattedStartDate;
            // A null date becomes Long.MAX_VALUE, which is larger than any parsed time, so
            // comparing a dated ticket with an undated one returns a negative result.
            return kotlin.jvm.internal.Intrinsics.compare(firstTime, otherDate != null ? AgendaDateFormatter.parse(otherDate) : Long.MAX_VALUE);
        }
        if (type == 19) {
            // newest first, tickets without a date count as 0
            String date = ((EventTicketUiModel) second).eventDisplayData.formattedStartDate;
            Long secondTime = date != null ? AgendaDateFormatter.parse(date) : 0L;
            String otherDate = ((EventTicketUiModel) first).eventDisplayData.formattedStartDate;
            // The second ticket's time is compared with the first's, which reverses the order. An
            // undated ticket counts as 0, below any positive parsed time, so it ends up after
            // dated tickets.
            return kotlin.jvm.internal.Intrinsics.compare(secondTime, otherDate != null ? AgendaDateFormatter.parse(otherDate) : 0L);
        }
        if (type == 20) {
            return kotlin.jvm.internal.Intrinsics.compare(((AvailabilityItem) first).order, ((AvailabilityItem) second).order);
        }
        if (type == 21) {
            // Uses the elements' natural ordering, so both elements must be Comparable with each
            // other.
            return ((Comparable) first).compareTo(second);
        }
        if (type == 22) {
            // The arguments are swapped, which puts constructors with more parameters first; a
            // two-parameter constructor sorts before a one-parameter one.
            return kotlin.jvm.internal.Intrinsics.compare(Integer.valueOf(((Constructor) second).getParameterTypes().length), Integer.valueOf(((Constructor) first).getParameterTypes().length));
        }
        if (type == 27) {
            return kotlin.jvm.internal.Intrinsics.compare(((FilterItem) first).getOrder(), ((FilterItem) second).getOrder());
        }
        // The fallback mode orders Option values by their short name, ignoring case. The long name
        // is used when the short name is null, so it must then be non-null.
        Option option = (Option) first;
        Option otherOption = (Option) second;
        String key = option.getOpt();
        String optionKey = key == null ? option.getLongOpt() : key;
        String otherKey = otherOption.getOpt();
        // Short names "v" and "H" compare as "v" against "H" ignoring case, which gives a positive
        // result, so the H option sorts first.
        return optionKey.compareToIgnoreCase(otherKey == null ? otherOption.getLongOpt() : otherKey);
    }

    /**
     * Mode 23 has no branch of its own, so this comparator orders Option values.
     */
    public SortComparator() {
        this(23);
    }
}
