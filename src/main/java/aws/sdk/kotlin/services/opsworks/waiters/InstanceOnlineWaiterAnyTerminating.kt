/*
 * Returns true when any instance in the response reports status "terminating".
 */
package aws.sdk.kotlin.services.opsworks.waiters

import aws.sdk.kotlin.services.opsworks.model.DescribeInstancesResponse

internal object InstanceOnlineWaiterAnyTerminating : (DescribeInstancesResponse) -> Boolean {
    override fun invoke(it: DescribeInstancesResponse): Boolean {
        val projection = it.instances.orEmpty().flatMap { listOfNotNull(it.status) }
        // Only the exact lowercase string matches, and no statuses means false.
        return projection.any { it == "terminating" }
    }
}
