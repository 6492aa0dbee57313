package u0

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens a social profile link in the app that handles it (the social network's app or a browser);
 * a bare profile name is read as a name on that network's site. No app: nothing happens.
 */
fun Context.openFacebookProfile(profile: String) = openProfile(profile, "https://www.facebook.com/")

fun Context.openLinkedInProfile(profile: String) = openProfile(profile, "https://www.linkedin.com/in/")

fun Context.openTwitterProfile(profile: String) = openProfile(profile, "https://twitter.com/")

private fun Context.openProfile(profile: String, site: String) {
    val url = if (profile.startsWith("http://") || profile.startsWith("https://")) profile else site + profile.removePrefix("@")
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    } catch (e: ActivityNotFoundException) {
        // no app opens the profile
    }
}
