package app.ui.ratings;

import com.quaderel.data.database.model.event.EventDayDB;
import com.quaderel.data.database.model.exhibitors.ExhibitorContactPersonDB;
import com.quaderel.data.database.model.quiz.QuizAnswerDB;
import com.quaderel.data.database.model.resources.ResourceDB;
import com.quaderel.data.database.model.speaker.SpeakerCategoryDB;
import com.quaderel.data.database.model.speaker.SpeakerDB;
import com.quaderel.data.rest.model.naszsklep.NaszSklepLeaderBoardEntryResponse;
import com.quaderel.data.rest.model.targispecjal.TargiSpecjalLeaderBoardEntryResponse;
import com.quaderel.domain.common.ITag;
import com.quaderel.domain.leadscan.model.LeadScanDomainModel;
import com.quaderel.domain.speakers.SpeakerDomainModel;

import java.lang.reflect.Constructor;
import java.util.Comparator;

import org.apache.commons.cli.Option;
import org.joda.time.DateTime;

import agendarating.AgendaBrileTiaAnswer;
import availability.AvailabilityItem;
import items.ItemWrapper;
import listing.ListingEntry;
import schedule.ScheduleEntry;
import sections.SectionWrapper;
import tickets.EventTicketUiModel;
import app.time.AgendaDateFormatter;

/**
 * The mode picks both the element type and the sort key. Elements must be of the type the mode
 * casts to. Modes 0 and 1 compare identically, and so do modes 2 and 3.
 */
public final class SortComparator implements Comparator {
    public int mode;

    public SortComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public final int compare(Object first, Object second) {
        int type = this.mode;
        if (type == 0) {
            return aq.a_2.j(((AgendaBrileTiaAnswer) first).order, ((AgendaBrileTiaAnswer) second).order);
        }
        if (type == 1) {
            return aq.a_2.j(((AgendaBrileTiaAnswer) first).order, ((AgendaBrileTiaAnswer) second).order);
        }
        if (type == 2) {
            return aq.a_2.j(((ITag) first).getOrder(), ((ITag) second).getOrder());
        }
        if (type == 3) {
            return aq.a_2.j(((ITag) first).getOrder(), ((ITag) second).getOrder());
        }
        if (type == 4) {
            return aq.a_2.j(((ItemWrapper) first).item.order, ((ItemWrapper) second).item.order);
        }
        if (type == 5) {
            return aq.a_2.j(((ResourceDB) first).order, ((ResourceDB) second).order);
        }
        if (type == 6) {
            return aq.a_2.j(((SpeakerCategoryDB) first).order, ((SpeakerCategoryDB) second).order);
        }
        if (type == 7) {
            return aq.a_2.j(((SectionWrapper) first).section.order, ((SectionWrapper) second).section.order);
        }
        if (type == 8) {
            return aq.a_2.j(((SpeakerDB) first).order, ((SpeakerDB) second).order);
        }
        if (type == 9) {
            return aq.a_2.j(((ExhibitorContactPersonDB) first).order, ((ExhibitorContactPersonDB) second).order);
        }
        if (type == 10) {
            return aq.a_2.j(((QuizAnswerDB) first).order, ((QuizAnswerDB) second).order);
        }
        if (type == 11) {
            // Negating the amount puts the highest total first, so 500 sorts before 200.
            return aq.a_2.j(-((NaszSklepLeaderBoardEntryResponse) first).getTotalAmount(), -((NaszSklepLeaderBoardEntryResponse) second).getTotalAmount());
        }
        if (type == 12) {
            return aq.a_2.j(((TargiSpecjalLeaderBoardEntryResponse) first).getPlace(), ((TargiSpecjalLeaderBoardEntryResponse) second).getPlace());
        }
        if (type == 13) {
            return aq.a_2.j(new DateTime(((EventDayDB) first).date), new DateTime(((EventDayDB) second).date));
        }
        if (type == 14) {
            return aq.a_2.j(((ListingEntry) first).order, ((ListingEntry) second).order);
        }
        if (type == 15) {
            // Priority is negated so higher priorities sort first, so 5 comes before 2.
            return aq.a_2.j(Integer.valueOf(-((LeadScanDomainModel) first).priority), Integer.valueOf(-((LeadScanDomainModel) second).priority));
        }
        if (type == 16) {
            return aq.a_2.j(((SpeakerDomainModel) first).order, ((SpeakerDomainModel) second).order);
        }
        if (type == 17) {
            return aq.a_2.j(new DateTime(((ScheduleEntry) first).source.date), new DateTime(((ScheduleEntry) second).source.date));
        }
        if (type == 18) {
            // tickets without a date go last
            String date = ((EventTicketUiModel) first).ticket.date;
            Long firstTime = date != null ? AgendaDateFormatter.parse(date) : Long.MAX_VALUE;
            String otherDate = ((EventTicketUiModel) second).ticket.date;
            return aq.a_2.j(firstTime, otherDate != null ? AgendaDateFormatter.parse(otherDate) : Long.MAX_VALUE);
        }
        if (type == 19) {
            // newest first, tickets without a date count as 0
            String date = ((EventTicketUiModel) second).ticket.date;
            Long secondTime = date != null ? AgendaDateFormatter.parse(date) : 0L;
            String otherDate = ((EventTicketUiModel) first).ticket.date;
            // first and second are swapped here, which gives the newest-first order.
            return aq.a_2.j(secondTime, otherDate != null ? AgendaDateFormatter.parse(otherDate) : 0L);
        }
        if (type == 20) {
            return aq.a_2.j(((AvailabilityItem) first).order, ((AvailabilityItem) second).order);
        }
        if (type == 21) {
            // Mode 21 relies on the elements' own Comparable ordering.
            return ((Comparable) first).compareTo(second);
        }
        if (type == 22) {
            // Arguments are swapped so constructors with more parameters come first, so a
            // 3-parameter constructor sorts before a 1-parameter one.
            return aq.a_2.j(Integer.valueOf(((Constructor) second).getParameterTypes().length), Integer.valueOf(((Constructor) first).getParameterTypes().length));
        }
        // The fallback mode orders Option values by field a, ignoring case. Field c is used when a
        // is null, so c must then be non-null.
        Option option = (Option) first;
        Option otherOption = (Option) second;
        String key = option.a;
        String optionKey = key == null ? option.c : key;
        String otherKey = otherOption.a;
        return optionKey.compareToIgnoreCase(otherKey == null ? otherOption.c : otherKey);
    }

    /**
     * The no-argument constructor selects mode 23, the Option ordering.
     */
    public SortComparator() {
        this(23);
    }
}
