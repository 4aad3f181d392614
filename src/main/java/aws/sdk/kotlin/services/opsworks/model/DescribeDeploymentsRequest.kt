/*
 * Narrows a deployment listing by stack id, by app id or by a list of deployment ids.
 */
package aws.sdk.kotlin.services.opsworks.model

class DescribeDeploymentsRequest private constructor(builder: Builder) {
    val stackId: String? = builder.stackId
    val appId: String? = builder.appId
    /**
     * deploymentIds keeps the builder's list reference and its order; duplicates are not removed
     * here.
     */
    val deploymentIds: List<String>? = builder.deploymentIds

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): DescribeDeploymentsRequest = Builder().apply(block).build()
    }

    class Builder {
        var stackId: String? = null
        var appId: String? = null
        var deploymentIds: List<String>? = null

        @PublishedApi
        internal fun build(): DescribeDeploymentsRequest = DescribeDeploymentsRequest(this)
    }
}
