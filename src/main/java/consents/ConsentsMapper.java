package consents;

import app.domain.requests.AcceptedConsentDomainBody;

import com.quaderel.domain.consent.model.ConsentDomainModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Turns the consents dialog's answers (consent id as text -> "true" / "false", the form field
 * values) into the accepted-consent bodies that are submitted or handed to the join request. A
 * consent without an answer counts as not accepted.
 */
public final class ConsentsMapper {

    public final List<AcceptedConsentDomainBody> toAcceptedConsents(List<ConsentDomainModel> consents, Map<String, String> answers) {
        ArrayList<AcceptedConsentDomainBody> accepted = new ArrayList<>(consents.size());
        for (ConsentDomainModel consent : consents) {
            boolean isAccepted = Boolean.parseBoolean(answers.get(String.valueOf(consent.id)));
            accepted.add(new AcceptedConsentDomainBody(consent.id, consent.versionNumber, isAccepted));
        }
        return accepted;
    }

    /** True when every required consent is accepted in the answers. */
    public final boolean requiredAccepted(List<ConsentDomainModel> consents, Map<String, String> answers) {
        for (ConsentDomainModel consent : consents) {
            if (consent.required && !Boolean.parseBoolean(answers.get(String.valueOf(consent.id)))) {
                return false;
            }
        }
        return true;
    }
}
