package urls

/**
 * A link built on the app's deep-link base (createBaseUrlBuilder) as the screens it opens read it:
 * the interactive map screen takes an exhibitor's stand link as it is, so the link stays unchanged.
 */
fun String.toWebViewUrl(): String = this
