package com.quaderel.app.ui.global.profile.userprofile

/** After the sign-in asked for by the profile's log-in button: the profile is set up again for the signed-in user. */
internal class UserProfileSetupViewsAction(private val fragment: UserProfileFragment) : Function1<Boolean, Unit> {

    override fun invoke(authorized: Boolean) {
        if (authorized) fragment.setupViews()
    }
}
