/*
 * Returns true when any instance in the response reports status "start_failed".
 */
package aws.sdk.kotlin.services.opsworks.waiters

import aws.sdk.kotlin.services.opsworks.model.DescribeInstancesResponse

internal object InstanceOnlineWaiterAnyStartFailed : (DescribeInstancesResponse) -> Boolean {
    override fun invoke(it: DescribeInstancesResponse): Boolean {
        // A null list becomes empty and null statuses are skipped, so neither can match.
        val projection = it.instances.orEmpty().flatMap { listOfNotNull(it.status) }
        return projection.any { it == "start_failed" }
    }
}
