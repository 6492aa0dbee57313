/*
 * Edit-profile state with no data, exposed as INSTANCE. It keeps identity equality.
 */
package be;

public final class Saving extends EditProfileUiModel {
    public static final Saving INSTANCE = new Saving();
}
