/*
 * Edit-profile state with no data, shared as INSTANCE. Equality is by object identity.
 */
package be;

public final class Empty extends EditProfileUiModel {
    public static final Empty INSTANCE = new Empty();
}
