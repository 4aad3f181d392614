/*
 * Empty result object; invoke creates a new Builder, applies the block and builds an instance with
 * no fields.
 */
package aws.sdk.kotlin.services.opsworks.model

class UpdateInstanceResponse private constructor(builder: Builder) {
    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): UpdateInstanceResponse = Builder().apply(block).build()
    }

    class Builder {
        @PublishedApi
        internal fun build(): UpdateInstanceResponse = UpdateInstanceResponse(this)
    }
}
