/*
 * Wraps one tri-state enabled flag: true, false, or null when the builder block never sets it.
 * Callers must treat null apart from false.
 */
package aws.sdk.kotlin.services.opsworks.model

class CloudWatchLogsConfiguration private constructor(builder: Builder) {
    val enabled: Boolean? = builder.enabled

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): CloudWatchLogsConfiguration = Builder().apply(block).build()
    }

    class Builder {
        var enabled: Boolean? = null

        @PublishedApi
        internal fun build(): CloudWatchLogsConfiguration = CloudWatchLogsConfiguration(this)
    }
}
