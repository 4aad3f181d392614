/*
 * Returns true when any instance in the response reports status "terminated".
 */
package aws.sdk.kotlin.services.opsworks.waiters

import aws.sdk.kotlin.services.opsworks.model.DescribeInstancesResponse

internal object InstanceOnlineWaiterAnyTerminated : (DescribeInstancesResponse) -> Boolean {
    override fun invoke(it: DescribeInstancesResponse): Boolean {
        // A missing instance list is treated as empty, so the check returns false.
        val projection = it.instances.orEmpty().flatMap { listOfNotNull(it.status) }
        return projection.any { it == "terminated" }
    }
}
