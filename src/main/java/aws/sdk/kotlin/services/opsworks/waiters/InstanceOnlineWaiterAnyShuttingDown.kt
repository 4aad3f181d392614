/*
 * Returns true when any instance in the response reports status "shutting_down".
 */
package aws.sdk.kotlin.services.opsworks.waiters

import aws.sdk.kotlin.services.opsworks.model.DescribeInstancesResponse

internal object InstanceOnlineWaiterAnyShuttingDown : (DescribeInstancesResponse) -> Boolean {
    override fun invoke(it: DescribeInstancesResponse): Boolean {
        // A null instance list or null statuses are dropped, so an empty result gives false.
        val projection = it.instances.orEmpty().flatMap { listOfNotNull(it.status) }
        return projection.any { it == "shutting_down" }
    }
}
