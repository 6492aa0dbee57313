/*
 * Binds one hour row of the agenda grid. bind builds a label from the Indicator's time and adds a
 * next-day suffix when that flag is set. It shows the label in the row's text view and registers a
 * ClickHandler holding the listener and the indicator.
 */
package app.agenda.items;

import kotlin.text.StringsKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import agendagrid.Indicator;

import app.ui.click.ClickHandler;

import com.quaderel.instytutwolnosci.R;




public final class AgendaHourViewHolder extends RecyclerView.ViewHolder {

    public static final int HOUR_VIEW_TYPE = 0;

    public AgendaHourViewHolder(View itemView) {
        super(itemView);
    }

    public final void bind(Indicator indicator, Function1 onClickListener) {
        View view = this.itemView;
        StringBuilder builder = new StringBuilder();
        String time = indicator.time;
        // The first two characters become the hour and ":00" follows, so time "09" gives "09:00"
        // and a one-character "9" gives "9:00".
        StringBuilder withHour = builder.append(StringsKt.take(time, 2)).append(":00");
        int length = time.length();
        // The start index is clamped to the length, so a time shorter than two characters leaves
        // an empty rest instead of throwing.
        String rest = time.substring(2 > length ? length : 2);
        Intrinsics.checkNotNullExpressionValue(rest, "this as java.lang.String).substring(startIndex)");
        String valueOf = withHour.append(rest).toString();
        String label = indicator.isNextDay ? valueOf + " " + view.getResources().getString(R.string.agenda_grid_next_day) : valueOf;
        ((TextView) view.findViewById(R.id.item_hour_text_view)).setText(label);
        view.setOnClickListener(new ClickHandler(9, onClickListener, indicator));
    }
}
