package urls

import okhttp3.HttpUrl

/**
 * The app's deep-link base, https://deeplinks.example/app: the prefix of every link the app
 * opens (MainActivity accepts only links that start with it) and of the links it builds.
 */
fun createBaseUrlBuilder(): HttpUrl.Builder =
    HttpUrl.Builder().scheme("https").host("deeplinks.example").addEncodedPathSegment("app")
