/*
 * Edit-profile state with no data, exposed as INSTANCE. It keeps identity equality.
 */
package be;

public final class Idle extends EditProfileUiModel {
    public static final Idle INSTANCE = new Idle();
}
