/*
 * Returns true when any instance in the response reports status "stop_failed".
 */
package aws.sdk.kotlin.services.opsworks.waiters

import aws.sdk.kotlin.services.opsworks.model.DescribeInstancesResponse

internal object InstanceOnlineWaiterAnyStopFailed : (DescribeInstancesResponse) -> Boolean {
    override fun invoke(it: DescribeInstancesResponse): Boolean {
        val projection = it.instances.orEmpty().flatMap { listOfNotNull(it.status) }
        // The match is exact and case-sensitive, and an empty projection yields false.
        return projection.any { it == "stop_failed" }
    }
}
