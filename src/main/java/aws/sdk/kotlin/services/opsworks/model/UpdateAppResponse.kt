/*
 * Carries no data; invoke runs the block on an empty builder and returns a new instance each call.
 */
package aws.sdk.kotlin.services.opsworks.model

class UpdateAppResponse private constructor(builder: Builder) {
    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): UpdateAppResponse = Builder().apply(block).build()
    }

    class Builder {
        @PublishedApi
        internal fun build(): UpdateAppResponse = UpdateAppResponse(this)
    }
}
