/*
 * Edit-profile state with no data, shared as INSTANCE. It has no equals override, so equality is
 * by identity.
 */
package be;

public final class Cleared extends EditProfileUiModel {
    public static final Cleared INSTANCE = new Cleared();
}
