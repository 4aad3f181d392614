/*
 * Carries an optional timeout and drain flag, copied from a builder once at construction.
 */
package aws.sdk.kotlin.services.opsworks.model

class ShutdownEventConfiguration private constructor(builder: Builder) {
    /**
     * Null means the value was never set; no default is filled in here.
     */
    val executionTimeout: Int? = builder.executionTimeout
    val delayUntilElbConnectionsDrained: Boolean? = builder.delayUntilElbConnectionsDrained

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): ShutdownEventConfiguration = Builder().apply(block).build()
    }

    class Builder {
        var executionTimeout: Int? = null
        var delayUntilElbConnectionsDrained: Boolean? = null

        @PublishedApi
        internal fun build(): ShutdownEventConfiguration = ShutdownEventConfiguration(this)
    }
}
