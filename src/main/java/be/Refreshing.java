/*
 * Edit-profile state with no data, shared as INSTANCE. Equality is by object identity.
 */
package be;

public final class Refreshing extends EditProfileUiModel {
    public static final Refreshing INSTANCE = new Refreshing();
}
