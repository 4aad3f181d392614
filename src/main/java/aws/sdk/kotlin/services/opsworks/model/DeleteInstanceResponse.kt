/*
 * Empty result type. invoke still runs the block on a new Builder, which has nothing to set,
 * before constructing the instance.
 */
package aws.sdk.kotlin.services.opsworks.model

class DeleteInstanceResponse private constructor(builder: Builder) {
    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): DeleteInstanceResponse = Builder().apply(block).build()
    }

    class Builder {
        @PublishedApi
        internal fun build(): DeleteInstanceResponse = DeleteInstanceResponse(this)
    }
}
