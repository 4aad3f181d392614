/*
 * Describes one command by its own id, its deployment and instance, and its status text. All four
 * are nullable strings copied from the Builder at construction, and status is free text rather
 * than an enum.
 */
package aws.sdk.kotlin.services.opsworks.model

class Command private constructor(builder: Builder) {
    val commandId: String? = builder.commandId
    val deploymentId: String? = builder.deploymentId
    val instanceId: String? = builder.instanceId
    val status: String? = builder.status

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): Command = Builder().apply(block).build()
    }

    class Builder {
        var commandId: String? = null
        var deploymentId: String? = null
        var instanceId: String? = null
        var status: String? = null

        @PublishedApi
        internal fun build(): Command = Command(this)
    }
}
