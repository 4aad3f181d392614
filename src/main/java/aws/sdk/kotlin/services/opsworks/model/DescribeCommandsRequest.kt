/*
 * Selects commands by explicit ids, by deployment or by instance. All three are optional, and
 * build stores whatever combination was set without checking that any is present.
 */
package aws.sdk.kotlin.services.opsworks.model

class DescribeCommandsRequest private constructor(builder: Builder) {
    val commandIds: List<String>? = builder.commandIds
    val deploymentId: String? = builder.deploymentId
    val instanceId: String? = builder.instanceId

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): DescribeCommandsRequest = Builder().apply(block).build()
    }

    class Builder {
        var commandIds: List<String>? = null
        var deploymentId: String? = null
        var instanceId: String? = null

        @PublishedApi
        internal fun build(): DescribeCommandsRequest = DescribeCommandsRequest(this)
    }
}
