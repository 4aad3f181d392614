package aws.sdk.kotlin.services.opsworks.waiters

import aws.sdk.kotlin.services.opsworks.model.DescribeInstancesResponse

/**
 * Matches when more than one instance status is present and all of them are "registered".
 */
internal object WaitersWaitUntilInstanceRegisteredAcceptorsClosure : (DescribeInstancesResponse) -> Boolean {
    override fun invoke(response: DescribeInstancesResponse): Boolean {
        // Null instances and null statuses are dropped before counting, so [registered, null]
        // yields one status, not two.
        val projection = response.instances.orEmpty()
            .flatMap { listOfNotNull(it?.status) }
        // An empty or single-status projection never matches, even when that one status is
        // registered.
        return projection.size > 1 && projection.all { it == "registered" }
    }
}
