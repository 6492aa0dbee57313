/*
 * Handles profile clicks by asking the hosting MainActivity to authorize under the profile view
 * tag, then run the profile setup action.
 */
package com.quaderel.app.ui.global.profile.userprofile

import android.view.View
import com.quaderel.app.extension.authorizeThen
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.ui.main.MainActivity

class UserProfileClickListener(private val fragment: UserProfileFragment) : View.OnClickListener {
    /**
     * The fragment must be attached to a MainActivity, or the cast throws.
     */
    override fun onClick(view: View) {
        (fragment.activity as MainActivity).authorizeThen(
            ViewTag.UserProfileViewTag,
            UserProfileSetupViewsAction(fragment)
        )
    }
}
