/*
 * Pairs a key with a value, both nullable strings. Nothing stops an empty key, or the same key in
 * several instances, because build only copies the two fields.
 */
package aws.sdk.kotlin.services.opsworks.model

class EnvironmentVariable private constructor(builder: Builder) {
    val key: String? = builder.key
    val value: String? = builder.value

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): EnvironmentVariable = Builder().apply(block).build()
    }

    class Builder {
        var key: String? = null
        var value: String? = null

        @PublishedApi
        internal fun build(): EnvironmentVariable = EnvironmentVariable(this)
    }
}
