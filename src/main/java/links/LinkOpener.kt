package links

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens an event's web and social links: a social link in its service's app when that is
 * installed, else (and for any other link) in whatever opens web links. A link nothing can open is
 * ignored.
 */
object LinkOpener {

    @JvmStatic
    fun openLink(context: Context, link: String) = open(context, link, null)

    @JvmStatic
    fun openTwitter(context: Context, link: String) = open(context, link, "com.twitter.android")

    @JvmStatic
    fun openLinkedIn(context: Context, link: String) = open(context, link, "com.linkedin.android")

    @JvmStatic
    fun openInstagram(context: Context, link: String) = open(context, link, "com.instagram.android")

    @JvmStatic
    fun openYoutube(context: Context, link: String) = open(context, link, "com.google.android.youtube")

    private fun open(context: Context, link: String, appPackage: String?) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(if (appPackage != null) Intent(intent).setPackage(appPackage) else intent)
        } catch (notInstalled: ActivityNotFoundException) {
            try {
                if (appPackage != null) context.startActivity(intent)
            } catch (nothingOpensIt: ActivityNotFoundException) {
                // no app opens the link
            }
        }
    }
}
