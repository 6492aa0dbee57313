/*
 * Callbacks a person profile view raises when the person, their company, email or website is
 * tapped.
 */
package af;

import com.quaderel.domain.common.IPerson;

public interface PersonProfileListener {
    void onCompanyClick(String company);

    void onEmailClick(String email);

    void onPersonClick(IPerson person);

    void onWebsiteClick(String website);
}
