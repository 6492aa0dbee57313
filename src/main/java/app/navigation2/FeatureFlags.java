package app.navigation2;

/**
 * The app's build-time switches.
 */
public final class FeatureFlags {
    /** Non-default agendas are listed as components of their own (off: one agenda entry). */
    public static final boolean CUSTOM_AGENDA_ENABLED = false;
    /** The signed-in side menu shows the tickets button. */
    public static final Boolean SIDE_MENU_SHOW_TICKETS = Boolean.TRUE;
    /** Partner rows show the sponsor's name and scope. */
    public static final Boolean SHOW_SPONSORS_NAME_AND_SCOPE = Boolean.TRUE;
    /** QR codes and profiles identify a user by the external uuid instead of the identity token. */
    public static final boolean USE_USER_EXTERNAL_UUID = false;

    private FeatureFlags() {
    }
}
