package aws.sdk.kotlin.services.opsworks.waiters

import aws.sdk.kotlin.services.opsworks.model.DescribeInstancesResponse

/**
 * Matches when every reported instance status is "registered".
 */
internal object InstanceRegisteredWaiterAllRegistered : (DescribeInstancesResponse) -> Boolean {
    override fun invoke(response: DescribeInstancesResponse): Boolean {
        // Null instances and null statuses are dropped, so [registered, null] counts as all
        // registered.
        val projection = response.instances.orEmpty()
            .flatMap { listOfNotNull(it.status) }
        // all() on an empty list is true, so a response with no instances, or with none that have
        // a status, also matches.
        return projection.all { it == "registered" }
    }
}
