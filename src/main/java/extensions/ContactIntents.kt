package extensions

import android.app.SearchManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/** The profile's contact details handed to the app that opens them; nothing happens for an empty value or no app. */
fun Context.sendEmail(email: String?) {
    if (!email.isNullOrBlank()) startSafely(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$email")))
}

/** A website, read as http(s); a bare host gets https://. */
fun Context.openWebsite(website: String?) {
    if (website.isNullOrBlank()) return
    val url = if (website.startsWith("http://") || website.startsWith("https://")) website else "https://$website"
    startSafely(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}

/** A company by name: a web search for it. */
fun Context.openCompany(company: String?) {
    if (!company.isNullOrBlank()) startSafely(Intent(Intent.ACTION_WEB_SEARCH).putExtra(SearchManager.QUERY, company))
}

private fun Context.startSafely(intent: Intent) {
    try {
        startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        // no app opens it
    }
}

/** A phone number in the dialer. */
fun Context.callPhone(phone: String?) {
    if (!phone.isNullOrBlank()) startSafely(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
}
