/*
 * Picks instances by stack id, by layer id or by an explicit id list. Nothing here enforces that
 * only one filter is set, and build accepts any mix, including none.
 */
package aws.sdk.kotlin.services.opsworks.model

class DescribeInstancesRequest private constructor(builder: Builder) {
    val stackId: String? = builder.stackId
    val layerId: String? = builder.layerId
    val instanceIds: List<String>? = builder.instanceIds

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): DescribeInstancesRequest = Builder().apply(block).build()
    }

    class Builder {
        var stackId: String? = null
        var layerId: String? = null
        var instanceIds: List<String>? = null

        @PublishedApi
        internal fun build(): DescribeInstancesRequest = DescribeInstancesRequest(this)
    }
}
