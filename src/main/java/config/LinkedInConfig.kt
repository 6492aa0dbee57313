@file:JvmName("LinkedInConfig")

package config

import android.content.Context
import com.quaderel.instytutwolnosci.R

/**
 * The setting for LinkedIn's sign-in: the base URL of its authorization page and of its
 * access-token API (RestLinkedInApi). It is the string linkedin_base_url unless the system property
 * "linkedin.base_url" names another (the tests and the start command point it at the backend
 * stand-in, which serves both).
 */
fun linkedInBaseUrl(context: Context): String =
    System.getProperty("linkedin.base_url") ?: context.getString(R.string.linkedin_base_url)
