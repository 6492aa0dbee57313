/*
 * Callbacks for viewing another user's profile: open the full profile or dismiss it.
 */
package af;

public interface UserProfileListener extends PersonProfileListener {
    void onDismiss();

    void onOpenProfile();
}
