/*
 * Holds lifecycle event configuration. Only the shutdown event is modelled here, as a nested
 * ShutdownEventConfiguration that stays null unless the block assigns one.
 */
package aws.sdk.kotlin.services.opsworks.model

class LifecycleEventConfiguration private constructor(builder: Builder) {
    val shutdown: ShutdownEventConfiguration? = builder.shutdown

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): LifecycleEventConfiguration = Builder().apply(block).build()
    }

    class Builder {
        var shutdown: ShutdownEventConfiguration? = null

        @PublishedApi
        internal fun build(): LifecycleEventConfiguration = LifecycleEventConfiguration(this)
    }
}
