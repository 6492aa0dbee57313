/*
 * Opens one of an event's social or video links when an icon is tapped, passing the URL and the
 * icon's context to a LinkOpener method. The action number picks both the URL field and the
 * opener. Actions 0 and 5 use facebookUrl with openLink, 1 and 6 twitterUrl with openTwitter, 2
 * and 7 linkedInUrl with openLinkedIn, and 3 and 8 instagramUrl with openInstagram. Action 4 uses
 * youtubeUrl with openYoutube, and any other value uses youtubeUrl with the plain openLink.
 */
package eventinfo;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.quaderel.domain.event.model.EventDomainModel;

import kotlin.jvm.internal.Intrinsics;
import links.LinkOpener;

public final class EventLinkClickListener implements View.OnClickListener {
    // Selects which event link is opened and from which screen
    public final int action;
    public final ImageView view;
    public final EventDomainModel event;

    /**
     * This constructor always sets action 4, so it suits only events whose youtubeUrl is set.
     */
    public EventLinkClickListener(ImageView imageView, EventDomainModel eventDomainModel) {
        this.action = 4;
        this.view = imageView;
        this.event = eventDomainModel;
    }

    @Override
    public final void onClick(View clicked) {
        int action = this.action;
        // The stored ImageView is used only to get a Context for the opener.
        View imageView = this.view;
        EventDomainModel event = this.event;
        switch (action) {
            case 0: {
                String link = event.facebookUrl;
                // A null URL makes the click do nothing, and every case except 4 works this way.
                if (link != null) {
                    Context context = imageView.getContext();
                    LinkOpener.openLink(context, link);
                }
                return;
            }
            case 1: {
                String link = event.twitterUrl;
                if (link != null) {
                    Context context = imageView.getContext();
                    LinkOpener.openTwitter(context, link);
                }
                return;
            }
            case 2: {
                String link = event.linkedInUrl;
                if (link != null) {
                    Context context = imageView.getContext();
                    LinkOpener.openLinkedIn(context, link);
                }
                return;
            }
            case 3: {
                String link = event.instagramUrl;
                if (link != null) {
                    Context context = imageView.getContext();
                    LinkOpener.openInstagram(context, link);
                }
                return;
            }
            case 4: {
                Context context = imageView.getContext();
                String link = event.youtubeUrl;
                // Case 4 has no null guard, so a missing youtubeUrl throws NullPointerException
                // here instead of being ignored.
                Intrinsics.checkNotNull(link);
                LinkOpener.openYoutube(context, link);
                return;
            }
            case 5: {
                String link = event.facebookUrl;
                if (link != null) {
                    Context context = imageView.getContext();
                    LinkOpener.openLink(context, link);
                }
                return;
            }
            case 6: {
                String link = event.twitterUrl;
                if (link != null) {
                    Context context = imageView.getContext();
                    LinkOpener.openTwitter(context, link);
                }
                return;
            }
            case 7: {
                String link = event.linkedInUrl;
                if (link != null) {
                    Context context = imageView.getContext();
                    LinkOpener.openLinkedIn(context, link);
                }
                return;
            }
            case 8: {
                String link = event.instagramUrl;
                if (link != null) {
                    Context context = imageView.getContext();
                    LinkOpener.openInstagram(context, link);
                }
                return;
            }
            // This case is reached by any action outside 0 to 8, for example 9 or -1. Unlike case
            // 4, it skips a null youtubeUrl and opens the URL with openLink rather than
            // openYoutube.
            default: {
                String link = event.youtubeUrl;
                if (link != null) {
                    Context context = imageView.getContext();
                    LinkOpener.openLink(context, link);
                }
                return;
            }
        }
    }

    /**
     * The caller supplies the action here, and it decides which case in onClick runs.
     */
    public EventLinkClickListener(EventDomainModel eventDomainModel, ImageView imageView, int action) {
        this.action = action;
        this.event = eventDomainModel;
        this.view = imageView;
    }
}
