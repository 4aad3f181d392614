/*
 * Predicate over a DescribeInstances response, usable as a plain function.
 */
package aws.sdk.kotlin.services.opsworks.waiters

import aws.sdk.kotlin.services.opsworks.model.DescribeInstancesResponse

/**
 * Matches when any instance status is "stopping".
 */
internal object InstanceRegisteredWaiterAnyStopping : (DescribeInstancesResponse) -> Boolean {
    /**
     * A null instance list is skipped, and so is any instance without a status, so an empty or
     * status-less response yields false.
     */
    override fun invoke(response: DescribeInstancesResponse): Boolean =
        response.instances.orEmpty()
            .flatMap { listOfNotNull(it.status) }
            .any { it == "stopping" }
}
