/*
 * Callbacks for the user's own profile, a request to edit it and a link to open, on top of the
 * shared person callbacks.
 */
package af;

public interface MyProfileListener extends PersonProfileListener {
    void onEditMyProfile();

    void onLinkClick(String link);
}
