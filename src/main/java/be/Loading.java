/*
 * Edit-profile state with no data, shared as INSTANCE. Equality is by object identity.
 */
package be;

public final class Loading extends EditProfileUiModel {
    public static final Loading INSTANCE = new Loading();
}
