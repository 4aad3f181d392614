/*
 * Turns the HTTP response of the attach-load-balancer call into a response object. A non-success
 * status goes to the error function, which always throws. A success builds an empty response, and
 * the body is never read.
 */
package aws.sdk.kotlin.services.opsworks.transform

import aws.sdk.kotlin.services.opsworks.model.AttachElasticLoadBalancerResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class AttachElasticLoadBalancerOperationDeserializer : HttpDeserialize<AttachElasticLoadBalancerResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): AttachElasticLoadBalancerResponse {
        // throwAttachElasticLoadBalancerError returns Nothing, so control never reaches the
        // builder below when the status is not a success.
        if (!response.status.isSuccess()) throwAttachElasticLoadBalancerError(context, response)

        // The response has no members, so a success body is not read.
        val builder = AttachElasticLoadBalancerResponse.Builder()
        return builder.build()
    }
}
