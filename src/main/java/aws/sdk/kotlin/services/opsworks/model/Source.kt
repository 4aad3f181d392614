/*
 * Pairs a SourceType with a url; invoke runs the block on a new builder and builds it.
 */
package aws.sdk.kotlin.services.opsworks.model

class Source private constructor(builder: Builder) {
    val type: SourceType? = builder.type
    val url: String? = builder.url

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): Source = Builder().apply(block).build()
    }

    class Builder {
        var type: SourceType? = null
        var url: String? = null

        @PublishedApi
        internal fun build(): Source = Source(this)
    }
}
