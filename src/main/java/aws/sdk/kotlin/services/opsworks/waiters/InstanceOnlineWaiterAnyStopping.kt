/*
 * Returns true when any instance in the response reports status "stopping".
 */
package aws.sdk.kotlin.services.opsworks.waiters

import aws.sdk.kotlin.services.opsworks.model.DescribeInstancesResponse

internal object InstanceOnlineWaiterAnyStopping : (DescribeInstancesResponse) -> Boolean {
    override fun invoke(it: DescribeInstancesResponse): Boolean {
        val projection = it.instances.orEmpty().flatMap { listOfNotNull(it.status) }
        // Stops at the first match, and an empty projection gives false.
        return projection.any { it == "stopping" }
    }
}
