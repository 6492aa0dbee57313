/*
 * Click handler for a person profile screen whose variant picks one of six actions for the bound
 * person. Variants 0, 3, 4 and the default forward to the layout's profileListener for person,
 * website, email and company. Variants 1 and 2 start a phone call or open LinkedIn directly with
 * the layout's context. The listener-based variants throw when profileListener is unset or the
 * needed field is null, while phone and LinkedIn do nothing when their value is missing. Both
 * constructors store the same three fields and differ only in argument order.
 */
package af;

import android.content.Context;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import com.quaderel.app.ui.widget.person.profile.PersonProfileLayout;
import com.quaderel.domain.common.IPerson;

import extensions.ContactIntentsKt;
import u0.SocialProfilesKt;

public final class PersonProfileClickListener implements View.OnClickListener {
    public final int variant;
    public final IPerson person;
    public final PersonProfileLayout layout;

    /**
     * Argument order is layout, person, variant; the second constructor takes person, layout,
     * variant.
     */
    public PersonProfileClickListener(PersonProfileLayout personProfileLayout, IPerson iPerson, int variant) {
        this.variant = variant;
        this.person = iPerson;
        this.layout = personProfileLayout;
    }

    @Override
    public final void onClick(View view) {
        int variant = this.variant;
        IPerson iPerson = this.person;
        PersonProfileLayout personProfileLayout = this.layout;
        // Variant mapping: 0 person, 1 phone, 2 LinkedIn, 3 website, 4 email, and any other value
        // company.
        switch (variant) {
            case 0: {
                // Reads PersonProfileLayout's static field; the value is unused.
                int defaultIndex = PersonProfileLayout.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(personProfileLayout, "this$0");
                Intrinsics.checkNotNullParameter(iPerson, "$person");
                // profileListener is read at click time, not captured, so the layout may set it
                // after this handler is built.
                PersonProfileListener personProfileListener = personProfileLayout.profileListener;
                if (personProfileListener != null) {
                    personProfileListener.onPersonClick(iPerson);
                    return;
                }
                // Throws an UninitializedPropertyAccessException naming "_profileListener"; the
                // throw null after it is never reached and only ends the branch for the compiler.
                Intrinsics.throwUninitializedPropertyAccessException("_profileListener");
                throw null;
            }
            case 1: {
                int defaultIndex = PersonProfileLayout.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(iPerson, "$person");
                Intrinsics.checkNotNullParameter(personProfileLayout, "this$0");
                String phoneNumber = iPerson.getPhoneNumber();
                // A missing phone number makes the click a silent no-op rather than an error.
                if (phoneNumber != null) {
                    Context context = personProfileLayout.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "context");
                    ContactIntentsKt.callPhone(context, phoneNumber);
                    return;
                }
                return;
            }
            case 2: {
                int defaultIndex = PersonProfileLayout.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(iPerson, "$person");
                Intrinsics.checkNotNullParameter(personProfileLayout, "this$0");
                // As with the phone case, a missing LinkedIn URL means nothing happens.
                String linkedInUrl = iPerson.getLinkedInProfile();
                if (linkedInUrl != null) {
                    Context context2 = personProfileLayout.getContext();
                    Intrinsics.checkNotNullExpressionValue(context2, "context");
                    SocialProfilesKt.openLinkedInProfile(context2, linkedInUrl);
                    return;
                }
                return;
            }
            case 3: {
                int defaultIndex = PersonProfileLayout.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(personProfileLayout, "this$0");
                Intrinsics.checkNotNullParameter(iPerson, "$person");
                PersonProfileListener personProfileListener2 = personProfileLayout.profileListener;
                if (personProfileListener2 != null) {
                    // The value forwarded to onWebsiteClick comes from getFacebookProfile, and the
                    // check below throws if it is null.
                    String website = iPerson.getFacebookProfile();
                    Intrinsics.checkNotNull(website);
                    personProfileListener2.onWebsiteClick(website);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("_profileListener");
                throw null;
            }
            case 4: {
                int defaultIndex = PersonProfileLayout.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(personProfileLayout, "this$0");
                Intrinsics.checkNotNullParameter(iPerson, "$person");
                PersonProfileListener personProfileListener3 = personProfileLayout.profileListener;
                if (personProfileListener3 != null) {
                    // Throws if the person has no email.
                    String email = iPerson.getEmail();
                    Intrinsics.checkNotNull(email);
                    personProfileListener3.onEmailClick(email);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("_profileListener");
                throw null;
            }
            default: {
                int defaultIndex = PersonProfileLayout.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(personProfileLayout, "this$0");
                Intrinsics.checkNotNullParameter(iPerson, "$person");
                PersonProfileListener personProfileListener4 = personProfileLayout.profileListener;
                if (personProfileListener4 != null) {
                    // Every variant outside 0 to 4 lands here; the check below throws if company
                    // is null.
                    String company = iPerson.getCompany();
                    Intrinsics.checkNotNull(company);
                    personProfileListener4.onCompanyClick(company);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("_profileListener");
                throw null;
            }
        }
    }

    /**
     * Stores the same fields as the first constructor; only the parameter order differs.
     */
    public PersonProfileClickListener(IPerson iPerson, PersonProfileLayout personProfileLayout, int variant) {
        this.variant = variant;
        this.person = iPerson;
        this.layout = personProfileLayout;
    }
}
