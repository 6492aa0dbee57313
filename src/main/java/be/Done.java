/*
 * Edit-profile state with no data, reached through INSTANCE. It inherits identity equality.
 */
package be;

public final class Done extends EditProfileUiModel {
    public static final Done INSTANCE = new Done();
}
