/*
 * Holds no data; invoke still goes through a Builder, matching how the request types here are
 * made.
 */
package aws.sdk.kotlin.services.opsworks.model

class UpdateStackResponse private constructor(builder: Builder) {
    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): UpdateStackResponse = Builder().apply(block).build()
    }

    class Builder {
        @PublishedApi
        internal fun build(): UpdateStackResponse = UpdateStackResponse(this)
    }
}
