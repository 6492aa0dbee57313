/*
 * Edit-profile state with no data, shared as INSTANCE. Equality is by object identity.
 */
package be;

public final class Dismissed extends EditProfileUiModel {
    public static final Dismissed INSTANCE = new Dismissed();
}
