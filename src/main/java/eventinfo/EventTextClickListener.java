/*
 * Opens an event's websiteUrl with LinkOpener.openLink when a text view is tapped, using the
 * view's context. The constructor fixes the action. The (TextView, EventDomainModel) order sets 0
 * and the (EventDomainModel, TextView) order sets 1, so argument order alone decides how a missing
 * URL is handled.
 */
package eventinfo;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.quaderel.domain.event.model.EventDomainModel;

import kotlin.jvm.internal.Intrinsics;
import links.LinkOpener;

public final class EventTextClickListener implements View.OnClickListener {
    // 0 opens the link from the event info screen, otherwise from the join event screen
    public final int action;
    public final TextView view;
    public final EventDomainModel event;

    public EventTextClickListener(TextView textView, EventDomainModel eventDomainModel) {
        this.action = 0;
        this.view = textView;
        this.event = eventDomainModel;
    }

    @Override
    public final void onClick(View clicked) {
        int action = this.action;
        EventDomainModel event = this.event;
        View textView = this.view;
        switch (action) {
            case 0: {
                Context context = textView.getContext();
                String link = event.websiteUrl;
                // A null websiteUrl throws NullPointerException on this path.
                Intrinsics.checkNotNull(link);
                LinkOpener.openLink(context, link);
                return;
            }
            default: {
                String link = event.websiteUrl;
                // Here a null websiteUrl makes the click a no-op.
                if (link != null) {
                    Context context = textView.getContext();
                    LinkOpener.openLink(context, link);
                }
                return;
            }
        }
    }

    public EventTextClickListener(EventDomainModel eventDomainModel, TextView textView) {
        this.action = 1;
        this.event = eventDomainModel;
        this.view = textView;
    }
}
