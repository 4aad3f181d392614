/*
 * Carries the Deployment results. The list is whatever the builder was given, in that order, and
 * stays null if the block never assigned deployments.
 */
package aws.sdk.kotlin.services.opsworks.model

class DescribeDeploymentsResponse private constructor(builder: Builder) {
    val deployments: List<Deployment>? = builder.deployments

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): DescribeDeploymentsResponse = Builder().apply(block).build()
    }

    class Builder {
        var deployments: List<Deployment>? = null

        @PublishedApi
        internal fun build(): DescribeDeploymentsResponse = DescribeDeploymentsResponse(this)
    }
}
