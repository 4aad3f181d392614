/*
 * Binds an OpsWorks client to one fixed DescribeInstances request as a suspending no-argument
 * function, so every call resends that same request.
 */
package aws.sdk.kotlin.services.opsworks.waiters

import aws.sdk.kotlin.services.opsworks.OpsWorksClient
import aws.sdk.kotlin.services.opsworks.model.DescribeInstancesRequest
import aws.sdk.kotlin.services.opsworks.model.DescribeInstancesResponse

/**
 * Describes the instances of the given request with the given client.
 */
internal class InstanceRegisteredWaiterDescribeInstances(
    private val client: OpsWorksClient,
    private val request: DescribeInstancesRequest,
) : suspend () -> DescribeInstancesResponse {
    /**
     * Nothing is caught here, so any exception thrown by describeInstances reaches the caller.
     */
    override suspend fun invoke(): DescribeInstancesResponse =
        client.describeInstances(request)
}
