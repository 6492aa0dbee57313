/*
 * Base row holder for a message thread. Subclasses put the message text and timestamp into their
 * own views, and formatDate turns a date string into a day label. The label is chosen in two
 * passes. First the parsed instant is sorted into a DateGroup (today, yesterday, earlier this
 * year, another year) by comparing it with the current clock. Then each group maps to a localized
 * resource string or to a date text already formatted for it.
 */
package app.inbox.thread;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.time.AgendaDateFormatter;
import app.time.DateGroup;
import app.time.AnotherYear;
import app.time.SameYear;
import app.time.Today;
import app.time.Yesterday;

import com.quaderel.instytutwolnosci.R;

import kotlin.NoWhenBranchMatchedException;

import org.joda.time.DateTime;

public abstract class MessageViewHolder extends RecyclerView.ViewHolder {

    public abstract void showMessage(String str);

    public abstract void showTimestamp(String str);

    public final String formatDate(String date) {
        Intrinsics.checkNotNullParameter(date, "date");
        // The parsed value is used as epoch milliseconds, both for DateTime and for the printers
        // further down.
        long timestamp = AgendaDateFormatter.parse(date);
        // The current time is read once, so every comparison below uses the same instant even if
        // the clock passes midnight during the call.
        DateTime now = new DateTime();
        DateTime dateTime = new DateTime(timestamp);
        DateGroup dateGroup;
        // Day of year alone repeats every year, so the year must match too. For example, 5 March
        // of last year has the same day of year as 5 March today but still falls through.
        if (Intrinsics.areEqual(dateTime.dayOfYear(), now.dayOfYear()) && Intrinsics.areEqual(dateTime.year(), now.year())) {
            dateGroup = Today.INSTANCE;
        } else {
            DateTime.Property dayProperty = dateTime.dayOfYear();
            // This builds the reference for Yesterday from now. The message date is compared
            // against it using the same properties as the Today check.
            DateTime yesterday = now.minusDays(1);
            // The year is taken from yesterday, not from now, so on 1 January a message dated 31
            // December of the previous year is still labelled Yesterday.
            if (Intrinsics.areEqual(dayProperty, yesterday.dayOfYear()) && Intrinsics.areEqual(dateTime.year(), yesterday.year())) {
                dateGroup = Yesterday.INSTANCE;
            } else if (Intrinsics.areEqual(dateTime.year(), now.year())) {
                String str = AgendaDateFormatter.daysWithMonthFormat.print(timestamp);
                Intrinsics.checkNotNullExpressionValue(str, "_daysWithMonthFormat.print(timestamp)");
                dateGroup = new SameYear(str);
            } else {
                String str = AgendaDateFormatter.dateDefaultFormat.print(timestamp);
                Intrinsics.checkNotNullExpressionValue(str, "_dateDefaultFormat.print\u2026mestamp\n                )");
                dateGroup = new AnotherYear(str);
            }
        }
        // Today and Yesterday are read from the item's context resources, so they follow the
        // device language. The other two groups reuse the text printed above.
        String string;
        if (dateGroup instanceof Today) {
            string = itemView.getContext().getResources().getString(R.string.time_today);
            Intrinsics.checkNotNullExpressionValue(string, "itemView.context.resourc\u2026ring(R.string.time_today)");
        } else if (dateGroup instanceof Yesterday) {
            string = itemView.getContext().getResources().getString(R.string.time_yesterday);
            Intrinsics.checkNotNullExpressionValue(string, "itemView.context.resourc\u2026(R.string.time_yesterday)");
        } else if (dateGroup instanceof SameYear) {
            string = ((SameYear) dateGroup).formattedDate;
        } else {
            // With only the four groups built above, this branch is not reached. It throws if a
            // DateGroup of another type ever gets here.
            if (!(dateGroup instanceof AnotherYear)) {
                throw new NoWhenBranchMatchedException();
            }
            string = ((AnotherYear) dateGroup).formattedDate;
        }
        return string;
    }

    protected MessageViewHolder(View itemView) {
        super(itemView);
    }
}
