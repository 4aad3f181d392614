/*
 * Bundles certificate, chain and private key strings, each nullable, read from the builder once
 * when built.
 */
package aws.sdk.kotlin.services.opsworks.model

class SslConfiguration private constructor(builder: Builder) {
    val certificate: String? = builder.certificate
    val chain: String? = builder.chain
    val privateKey: String? = builder.privateKey

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): SslConfiguration = Builder().apply(block).build()
    }

    class Builder {
        var certificate: String? = null
        var chain: String? = null
        var privateKey: String? = null

        @PublishedApi
        internal fun build(): SslConfiguration = SslConfiguration(this)
    }
}
