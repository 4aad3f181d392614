/*
 * Returns true when any instance in the response reports status "stopped".
 */
package aws.sdk.kotlin.services.opsworks.waiters

import aws.sdk.kotlin.services.opsworks.model.DescribeInstancesResponse

internal object InstanceOnlineWaiterAnyStopped : (DescribeInstancesResponse) -> Boolean {
    override fun invoke(it: DescribeInstancesResponse): Boolean {
        // Instances without a status are skipped rather than causing a null failure.
        val projection = it.instances.orEmpty().flatMap { listOfNotNull(it.status) }
        return projection.any { it == "stopped" }
    }
}
