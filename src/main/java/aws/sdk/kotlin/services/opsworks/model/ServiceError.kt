/*
 * Holds one service error's ids, type and message, each nullable and fixed when the object is
 * built.
 */
package aws.sdk.kotlin.services.opsworks.model

class ServiceError private constructor(builder: Builder) {
    val serviceErrorId: String? = builder.serviceErrorId
    val stackId: String? = builder.stackId
    val instanceId: String? = builder.instanceId
    val type: String? = builder.type
    val message: String? = builder.message

    companion object {
        /**
         * Applies the block to a fresh builder, then builds; fields the block never sets stay
         * null.
         */
        inline operator fun invoke(block: Builder.() -> Unit): ServiceError = Builder().apply(block).build()
    }

    class Builder {
        var serviceErrorId: String? = null
        var stackId: String? = null
        var instanceId: String? = null
        var type: String? = null
        var message: String? = null

        @PublishedApi
        internal fun build(): ServiceError = ServiceError(this)
    }
}
