/*
 * Gathers the inputs for updating an app, from id and source to SSL and environment settings, all
 * nullable. Callers fill it through invoke, which runs their block on a new Builder and calls
 * build. Each val takes the builder's value once, so reassigning a builder field later does not
 * reach a built request.
 */
package aws.sdk.kotlin.services.opsworks.model

class UpdateAppRequest private constructor(builder: Builder) {
    val appId: String? = builder.appId
    val appSource: Source? = builder.appSource
    /**
     * A null map or list means unset and stays distinct from an empty collection.
     */
    val attributes: Map<String, String>? = builder.attributes
    val dataSources: List<DataSource>? = builder.dataSources
    val description: String? = builder.description
    val domains: List<String>? = builder.domains
    val enableSsl: Boolean? = builder.enableSsl
    val environment: List<EnvironmentVariable>? = builder.environment
    val name: String? = builder.name
    val sslConfiguration: SslConfiguration? = builder.sslConfiguration
    val type: AppType? = builder.type

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): UpdateAppRequest = Builder().apply(block).build()
    }

    class Builder {
        var appId: String? = null
        var appSource: Source? = null
        var attributes: Map<String, String>? = null
        var dataSources: List<DataSource>? = null
        var description: String? = null
        var domains: List<String>? = null
        var enableSsl: Boolean? = null
        var environment: List<EnvironmentVariable>? = null
        var name: String? = null
        var sslConfiguration: SslConfiguration? = null
        var type: AppType? = null

        @PublishedApi
        internal fun build(): UpdateAppRequest = UpdateAppRequest(this)
    }
}
