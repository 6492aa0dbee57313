package config

/**
 * Settings of the REST clients: the base URL every relative endpoint path is resolved against
 * (it ends with "/"). Tests point it at the backend stand-in (stubs/).
 */
class AuthConfig(
    @JvmField val baseUrl: String,
)
