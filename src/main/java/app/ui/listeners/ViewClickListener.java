/*
 * A single click listener shared by many screens, which picks its behaviour by an integer type
 * given at construction. target and data are untyped, and each case casts them to the pair it
 * expects. A listener built with a mismatched pair therefore fails with ClassCastException only at
 * click time. The cases either pass an item to a Kotlin Function1, open a link or download a file
 * through a Context, navigate from a fragment, or call into a fragment's view model.
 */
package app.ui.listeners;

import agendasession.AgendaSessionDomainModel;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import app.galritec.PhotoGalleryItem;
import app.inbox.thread.InboxCallbacks;
import app.inbox.thread.ReceivedMessageViewHolder;
import w8.SessionDescriptionCallbacks;
import app.ui.onboarding.OnboardingLayoutListener;

import jalvetec.ActionJalveTecPhotoGalleryToPhoto;
import jalvetec.JalveTecCallbacks;

import reservation.BookingReservationItem;

import pelravan.PelraVanHostCallbacks;

import com.quaderel.domain.jalvetec.model.JalveTecCategoryDomainModel;

import com.google.android.gms.internal.measurement.h3_2;
import com.google.android.material.button.MaterialButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.quaderel.app.extension.AppExtensionsKt;
import com.quaderel.app.ui.event.agenda.myschedule.MyScheduleFragment;
import com.quaderel.app.ui.event.agenda.session.SessionDescriptionFragment;
import com.quaderel.app.ui.event.jalvetec.photogallery.JalveTecPhotoGalleryFragment;
import com.quaderel.app.ui.event.jalvetec.photoviewer.JalveTecParcelable;
import com.quaderel.app.ui.event.booking.reservation.BookingReservationFragment;
import com.quaderel.app.ui.event.exhibitors.details.ExhibitorDetailsFragment;
import com.quaderel.app.ui.event.bralavo.thread.BralaVoThreadFragment;
import com.quaderel.app.ui.event.leadscan.formeditor.LeadScanFormEditFragment;
import com.quaderel.app.ui.event.partners.details.PartnerDetailsFragment;
import com.quaderel.app.ui.event.privario.PrivaRioFragment;
import com.quaderel.app.ui.event.taxi.TaxiFragment;
import com.quaderel.app.ui.event.venues.map.VenueDetailsDialogFragment;
import com.quaderel.app.ui.global.inbox.thread.InboxThreadFragment;
import com.quaderel.domain.agenda.AgendaSessionAttachmentDomainModel;
import com.quaderel.domain.exhibitors.model.ExhibitorAttachmentDomainModel;
import com.quaderel.domain.jalvetec.model.AudioVisualDomainModel;
import com.quaderel.domain.component.info.ComponentInfoDomainModel;
import com.quaderel.domain.component.model.ComponentDomainModel;
import com.quaderel.domain.forms.model.CustomFormFieldDomainModel;
import com.quaderel.domain.forms.model.FormDomainModel;
import com.quaderel.domain.resources.ResourceCategoryDomainModel;
import com.quaderel.domain.resources.ResourceDomainModel;
import com.quaderel.domain.tickets.model.EventTicketReservationDomainModel;
import com.quaderel.domain.user.UserDomainModel;
import com.quaderel.domain.venues.model.VenueDomainModel;
import com.quaderel.instytutwolnosci.R;
import com.rengwuxian.materialedittext.MaterialAutoCompleteTextView;

import com.quaderel.domain.melrovio.model.EventCouponCategoryDomainModel;

import com.quaderel.domain.exhibitors.model.ExhibitorDomainModel;

import com.quaderel.app.ui.event.exhibitors.details.ExhibitorDetailsListener;

import analytics.AnalyticsExtensions;
import helpers.ContextExtensions;
import links.LinkOpener;

import feedwalldomain.BralaVoThreadModel;

import forms.FieldUiModel;

import kotlin.jvm.functions.Function1;

import com.quaderel.domain.interactivemaps.model.InteractiveMapLocationDomainModel;

import leadscan.LeadScanHostCallbacks;

import navigation.ComponentIntents;

import com.quaderel.domain.socialmedia.model.SocialMediaNewsDomainModel;

import partners.PartnerDomainModel;

import privario.PrivaRioDomainModel;

import elroro.PrivaRioHostCallbacks;

import fentelor.ActionPrivaRioFragmentToPhotoFragment;

import selection.SelectableItem;

import taxi.TaxiCallbacks;

import com.quaderel.domain.taxi.model.TaxiOrderDomainModel;

import kotlin.text.StringsKt;

import venuescategories.VenuesCategoryWithCount;

import wd.VenueResult;

public final class ViewClickListener implements View.OnClickListener {
    /**
     * Selects the switch case in onClick: 0 to 28 have their own branches, and every other value,
     * negative ones included, goes to the default branch.
     */
    public final int type;
    /**
     * Usually the host or view that acts, but in cases 2, 9, 11 and 25 the roles swap: the model
     * or view is the target and the fragment or callbacks arrive as data.
     */
    public final Object target;
    public final Object data;

    public ViewClickListener(int type, Object target, Object data) {
        this.type = type;
        this.target = target;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {

        switch (this.type) {
            case 0: {
                // Case 0: the host must be MyScheduleFragment; its view model checks whether an
                // inbox thread with the invited person already exists.
                MyScheduleCallbacks hostCallbacks = (MyScheduleCallbacks) target;
                UserDomainModel invitationPerson = (UserDomainModel) data;
                ((MyScheduleFragment) hostCallbacks).getViewModel().checkIfInboxThreadExists(invitationPerson);
                break;
            }
            case 1: {
                View imageView = (ImageView) target;
                AgendaSessionDomainModel session = (AgendaSessionDomainModel) data;
                // Case 1 opens the session's video-call URL, and only when the image view has a
                // context.
                Context context = imageView.getContext();
                if (context != null) {
                    String url = session.videoCallUrl;
                    LinkOpener.openLink(context, url);
                }
                break;
            }
            case 2: {
                AgendaSessionAttachmentDomainModel attachment = (AgendaSessionAttachmentDomainModel) target;
                SessionDescriptionCallbacks hostCallbacks = (SessionDescriptionCallbacks) data;
                // An attachment with no file extension opens directly. One with an extension opens
                // only when its content type starts with "image"; anything else, including a null
                // content type, is downloaded.
                if (attachment.getFileExtension() == null) {
                    ((SessionDescriptionFragment) hostCallbacks).openAttachment(attachment);
                } else {
                    String mimeType = attachment.getContentType();
                    // The false argument makes the match case-sensitive: "image/png" opens in
                    // place, while "Image/png" or "application/pdf" go to the download branch.
                    if (mimeType != null && StringsKt.startsWith(mimeType, "image", false)) {
                        ((SessionDescriptionFragment) hostCallbacks).openAttachment(attachment);
                    } else {
                        SessionDescriptionFragment fragment = (SessionDescriptionFragment) hostCallbacks;
                        // Component and session ids come from the fragment's arguments and are
                        // put, with the attachment id, into the analytics parameters.
                        int componentId = fragment.getArgs().getComponentId();
                        int agendaSessionId = fragment.getArgs().getSessionId();
                        h3_2 event = new h3_2("show_agenda_session_attachment", 25);
                        ((Bundle) event.d).putInt("component_id", componentId);
                        ((Bundle) event.d).putInt("agenda_session_id", agendaSessionId);
                        ((Bundle) event.d).putInt("agenda_session_attachment_id", attachment.getId());
                        FirebaseAnalytics analytics = AnalyticsExtensions.firebaseAnalytics;
                        String eventName = (String) event.c;
                        Bundle params = (Bundle) event.d;
                        // Logs the analytics event before the download starts.
                        analytics.logEvent(eventName, params);
                        // requireContext throws if the fragment is detached. The file is saved
                        // under the attachment's name, and a green snackbar reports that the
                        // download started.
                        Context context = fragment.requireContext();
                        ContextExtensions.downloadFile(context, attachment.getName(), attachment.getFileUrl());
                        String message = fragment.getString(R.string.download_started);
                        AppExtensionsKt.showFragmentSnackbar(fragment, message,
                                R.color.snackbar_green_background_color, null);
                    }
                }
                break;
            }
            case 3:
                ((Function1) target).invoke((JalveTecCategoryDomainModel) data);
                break;
            case 4:
                ((Function1) target).invoke(((PhotoGalleryItem) data).jalveTec);
                break;
            case 5: {
                JalveTecCallbacks hostCallbacks = (JalveTecCallbacks) target;
                AudioVisualDomainModel audioVisualFile = (AudioVisualDomainModel) data;
                JalveTecPhotoGalleryFragment fragment = (JalveTecPhotoGalleryFragment) hostCallbacks;
                // The component and the whole set of gallery files come from the gallery
                // fragment's own arguments; the tapped file is added as the third navigation
                // argument.
                ComponentDomainModel component = fragment.getArgs().getComponent();
                JalveTecParcelable audioVisualFiles = fragment.getArgs().getAudioVisualFiles();
                AppExtensionsKt.navigateFromFragment(fragment, new ActionJalveTecPhotoGalleryToPhoto(component, audioVisualFiles, audioVisualFile));
                break;
            }
            case 6:
                ((Function1) target).invoke((BookingReservationItem) data);
                break;
            case 7: {
                AutoCompleteTextView textView = (MaterialAutoCompleteTextView) target;
                BookingReservationFragment fragment = (BookingReservationFragment) data;
                // The dropdown is shown first, then a layout listener is registered on the root
                // layout found through the fragment's view cache; that view must be a
                // CoordinatorLayout for the cast.
                textView.showDropDown();
                View rootLayout = (CoordinatorLayout) fragment.findCachedViewById(R.id.booking_reservation_root_layout);
                rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(new OnboardingLayoutListener(rootLayout, 2, fragment));
                break;
            }
            case 8:
                ((PelraVanHostCallbacks) target).onInvitationPersonClick((UserDomainModel) data);
                break;
            case 9: {
                ExhibitorAttachmentDomainModel attachment = (ExhibitorAttachmentDomainModel) target;
                ExhibitorDetailsListener hostCallbacks = (ExhibitorDetailsListener) data;
                // Image attachments open as a link; all others are downloaded under their name.
                // Both paths need the fragment's context and do nothing when it is null.
                boolean isImage = StringsKt.startsWith(attachment.contentType, "image", false);
                String url = attachment.fileUrl;
                if (isImage) {
                    Context context = ((ExhibitorDetailsFragment) hostCallbacks).getContext();
                    if (context != null) {
                        LinkOpener.openLink(context, url);
                    }
                } else {
                    Context context = ((ExhibitorDetailsFragment) hostCallbacks).getContext();
                    if (context != null) {
                        ContextExtensions.downloadFile(context, attachment.name, url);
                    }
                }
                break;
            }
            case 10: {
                View button = (MaterialButton) target;
                ExhibitorDomainModel exhibitor = (ExhibitorDomainModel) data;
                // Case 10 opens the exhibitor's video URL with the button's context, without a
                // null check on that context.
                Context context = button.getContext();
                String contact = exhibitor.videoUrl;
                LinkOpener.openLink(context, contact);
                break;
            }
            case 11:
                // Case 11 delegates to a static handler on the fragment, which receives the
                // exhibitor and the fragment itself.
                ExhibitorDetailsFragment.onExhibitorActionClick((ExhibitorDomainModel) target, (ExhibitorDetailsFragment) data);
                break;
            case 12: {
                BralaVoThreadFragment fragment = (BralaVoThreadFragment) target;
                BralaVoThreadModel threadModel = (BralaVoThreadModel) data;
                // The keyboard is hidden before the view model sets up the option popup for the
                // tapped thread.
                AppExtensionsKt.hideFragmentKeyboard(fragment);
                fragment.getViewModel().setupThreadOptionPopup(threadModel);
                break;
            }
            case 13:
                ((Function1) target).invoke((FormDomainModel) data);
                break;
            case 14:
                ((Function1) target).invoke((InteractiveMapLocationDomainModel) data);
                break;
            case 15: {
                LeadScanHostCallbacks hostCallbacks = (LeadScanHostCallbacks) target;
                FieldUiModel fieldUiModel = (FieldUiModel) data;
                LeadScanFormEditFragment fragment = (LeadScanFormEditFragment) hostCallbacks;
                // Case 15 takes the form field wrapped by the UI model and asks the lead-scan
                // fragment's view model to delete it.
                CustomFormFieldDomainModel field = fieldUiModel.field;
                fragment.getViewModel().deleteField(field);
                break;
            }
            case 16:
                ((Function1) target).invoke((EventCouponCategoryDomainModel) data);
                break;
            case 17: {
                Fragment fragment = (PartnerDetailsFragment) target;
                PartnerDomainModel partner = (PartnerDomainModel) data;
                String website = partner.website;
                // Case 17 opens the partner's website only while the fragment is attached, since
                // getContext returns null otherwise.
                Context context = fragment.getContext();
                if (context != null) {
                    LinkOpener.openLink(context, website);
                }
                break;
            }
            case 18: {
                PrivaRioHostCallbacks hostCallbacks = (PrivaRioHostCallbacks) target;
                PrivaRioDomainModel photo = (PrivaRioDomainModel) data;
                PrivaRioFragment fragment = (PrivaRioFragment) hostCallbacks;
                ComponentDomainModel component = fragment.getArgs().getComponent();
                // Case 18 navigates to the photo screen with the photo's id and the component
                // taken from the fragment's arguments.
                AppExtensionsKt.navigateFromFragment(fragment, new ActionPrivaRioFragmentToPhotoFragment(photo.id, component));
                break;
            }
            case 19:
                ((Function1) target).invoke((ResourceCategoryDomainModel) data);
                break;
            case 20:
                ((Function1) target).invoke((ResourceDomainModel) data);
                break;
            case 21:
                ((Function1) target).invoke((SocialMediaNewsDomainModel) data);
                break;
            case 22: {
                TaxiCallbacks callbacks = (TaxiCallbacks) target;
                TaxiOrderDomainModel item = (TaxiOrderDomainModel) data;
                TaxiFragment fragment = (TaxiFragment) callbacks;
                // The current componentInfo value must be a Taxi info, because its cancel time is
                // passed with the order. A null value would throw here before the view model is
                // reached.
                fragment.getViewModel().cancelTaxi(item, ((ComponentInfoDomainModel.Taxi) fragment.componentInfo.getValue()).getCancelTime());
                break;
            }
            case 23:
                ((Function1) target).invoke((EventTicketReservationDomainModel) data);
                break;
            case 24:
                ((Function1) target).invoke((VenuesCategoryWithCount) data);
                break;
            case 25: {
                View textView = (TextView) target;
                VenueDetailsDialogFragment fragment = (VenueDetailsDialogFragment) data;
                Context context = textView.getContext();
                // Case 25 opens the venue website held in the dialog's arguments, using the text
                // view's context.
                LinkOpener.openLink(context, fragment.getArgs().getVenue().website);
                break;
            }
            case 26:
                ((Function1) target).invoke(((VenueResult) data).venue);
                break;
            case 27:
                ((Function1) target).invoke((VenueDomainModel) data);
                break;
            case 28: {
                ReceivedMessageViewHolder viewHolder = (ReceivedMessageViewHolder) target;
                UserDomainModel user = (UserDomainModel) data;
                // Case 28 relies on the view holder's callbacks being the InboxThreadFragment,
                // which then navigates to the message sender's profile by user id.
                InboxCallbacks callbacks = viewHolder.callbacks;
                InboxThreadFragment fragment = (InboxThreadFragment) callbacks;
                AppExtensionsKt.navigateFromFragment(fragment, ComponentIntents.openProfile(user.getId()));
                break;
            }
            default:
                ((Function1) target).invoke((SelectableItem) data);
                break;
        }
    }
}
