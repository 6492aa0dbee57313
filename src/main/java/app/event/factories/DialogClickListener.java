/*
 * Handles button clicks on dialogs from many screens with a single listener class, choosing the
 * behaviour by an integer type fixed at construction. Each type reads the static stable field of
 * one screen class and then dismisses the dialog, cancels it, or leaves it alone. The clicked
 * position is never read, so every button of a dialog acts the same way.
 */
package app.event.factories;

import android.content.DialogInterface;

import com.quaderel.app.ui.event.admin.checkin.agenda.tickets.AgendaCheckInTicketsFragment;
import com.quaderel.app.ui.event.admin.checkin.event.CheckInFragment;
import com.quaderel.app.ui.event.agenda.generalschedule.GeneralScheduleFragment;
import com.quaderel.app.ui.event.agenda.session.SessionDescriptionFragment;
import com.quaderel.app.ui.event.agenda.session.discussion.question.AddDiscussionQuestionFragment;
import com.quaderel.app.ui.event.agenda.session.rating.BrileTiaFragment;
import com.quaderel.app.ui.event.bralavo.post.PostBralaVoThreadFragment;
import com.quaderel.app.ui.event.forms.response.FormResponseFragment;
import com.quaderel.app.ui.event.leadscan.LeadScanFragment;
import com.quaderel.app.ui.event.leadscan.formeditor.LeadScanFormEditFragment;
import com.quaderel.app.ui.event.leadscan.formslist.LeadScanFormsListFragment;
import com.quaderel.app.ui.event.leadscan.newlead.NewLeadFragment;
import com.quaderel.app.ui.event.privario.PrivaRioFragment;
import com.quaderel.app.ui.event.qrcode.QrCodeFragment;
import com.quaderel.app.ui.event.quiz.question.QuizQuestionFragment;
import com.quaderel.app.ui.event.quiz.uncompleted.UncompletedQuizFragment;
import com.quaderel.app.ui.event.speakers.SpeakerProfileFragment;
import com.quaderel.app.ui.event.taxi.order.TaxiOrderFragment;
import com.quaderel.app.ui.event.venues.map.VenuesMapFragment;
import com.quaderel.app.ui.global.authorize.AuthorizeActivity;
import com.quaderel.app.ui.global.authorize.login.LoginFragment;
import com.quaderel.app.ui.global.authorize.register.RegisterFragment;
import com.quaderel.app.ui.global.dashboard.DashboardFragment;
import com.quaderel.app.ui.global.joinevent.JoinEventActivity;
import com.quaderel.app.ui.global.joinevent.whitelist.WhiteListDialogFragment;
import com.quaderel.app.ui.global.profile.userprofile.UserProfileFragment;

public final class DialogClickListener implements DialogInterface.OnClickListener {

    /**
     * Selects the branch in onClick; values 0 to 28 have their own cases, and any other value,
     * including negatives, falls to the default branch for UserProfileFragment.
     */
    public final int type;

    // Each case reads a static field of the owning screen class before acting on the dialog
    @Override
    public void onClick(DialogInterface dialog, int position) {
        switch (type) {
            case 0: {
                int stable = AgendaCheckInTicketsFragment.stable;
                dialog.dismiss();
                return;
            }
            case 1: {
                int stable = CheckInFragment.stable;
                dialog.dismiss();
                return;
            }
            // Returns without touching the dialog; types 3, 7, 17, 24, 27 and 28 likewise only
            // read the field.
            case 2: {
                int stable = GeneralScheduleFragment.stable;
                return;
            }
            case 3: {
                int stable = SessionDescriptionFragment.stable;
                return;
            }
            case 4: {
                int stable = AddDiscussionQuestionFragment.stable;
                dialog.dismiss();
                return;
            }
            case 5: {
                int stable = BrileTiaFragment.stable;
                dialog.dismiss();
                return;
            }
            // Types 6 and 7 both read PostBralaVoThreadFragment.stable, but only type 6 dismisses
            // the dialog.
            case 6: {
                int stable = PostBralaVoThreadFragment.stable;
                dialog.dismiss();
                return;
            }
            case 7: {
                int stable = PostBralaVoThreadFragment.stable;
                return;
            }
            case 8: {
                int stable = FormResponseFragment.stable;
                dialog.dismiss();
                return;
            }
            case 9: {
                int stable = LeadScanFragment.stable;
                dialog.dismiss();
                return;
            }
            case 10: {
                int stable = LeadScanFormEditFragment.stable;
                dialog.dismiss();
                return;
            }
            case 11: {
                int stable = LeadScanFormsListFragment.stable;
                dialog.dismiss();
                return;
            }
            case 12: {
                int stable = NewLeadFragment.stable;
                dialog.dismiss();
                return;
            }
            case 13: {
                int stable = PrivaRioFragment.stable;
                dialog.dismiss();
                return;
            }
            case 14: {
                int stable = QrCodeFragment.stable;
                dialog.dismiss();
                return;
            }
            case 15: {
                int stable = QuizQuestionFragment.stable;
                dialog.dismiss();
                return;
            }
            case 16: {
                int stable = UncompletedQuizFragment.stable;
                dialog.dismiss();
                return;
            }
            case 17: {
                int stable = SpeakerProfileFragment.stable;
                return;
            }
            // Unlike dismiss, cancel also fires any OnCancelListener set on the dialog, so types
            // 18 and 19 run cancel handling as well as closing it.
            case 18: {
                int stable = TaxiOrderFragment.stable;
                dialog.cancel();
                return;
            }
            case 19: {
                int stable = VenuesMapFragment.stable;
                dialog.cancel();
                return;
            }
            case 20: {
                int stable = AuthorizeActivity.stable;
                dialog.dismiss();
                return;
            }
            // Types 21 and 22 behave identically: both read LoginFragment.stable and dismiss.
            case 21: {
                int stable = LoginFragment.stable;
                dialog.dismiss();
                return;
            }
            case 22: {
                int stable = LoginFragment.stable;
                dialog.dismiss();
                return;
            }
            case 23: {
                int stable = RegisterFragment.stable;
                dialog.dismiss();
                return;
            }
            // Type 24 leaves the dialog alone while type 25 dismisses it, though both read
            // DashboardFragment.stable; types 26 and 27 pair the same way for JoinEventActivity.
            case 24: {
                int stable = DashboardFragment.stable;
                return;
            }
            case 25: {
                int stable = DashboardFragment.stable;
                dialog.dismiss();
                return;
            }
            case 26: {
                int stable = JoinEventActivity.stable;
                dialog.dismiss();
                return;
            }
            case 27: {
                int stable = JoinEventActivity.stable;
                return;
            }
            case 28: {
                int stable = WhiteListDialogFragment.stable;
                return;
            }
            // Catches 29 and every other unlisted value, so an unknown id dismisses the dialog as
            // the UserProfileFragment case does instead of failing.
            default: {
                int stable = UserProfileFragment.stable;
                dialog.dismiss();
                return;
            }
        }
    }

    /**
     * The id is stored unchecked; if it matches no case above, onClick takes the default branch.
     */
    public DialogClickListener(int id) {
        this.type = id;
    }
}
