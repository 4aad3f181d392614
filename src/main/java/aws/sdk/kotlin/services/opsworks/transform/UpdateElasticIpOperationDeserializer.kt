/*
 * Turns an UpdateElasticIp HTTP response into a response object, sending any non-success status to
 * throwUpdateElasticIpError, which always throws.
 */
package aws.sdk.kotlin.services.opsworks.transform

import aws.sdk.kotlin.services.opsworks.model.UpdateElasticIpResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.response.HttpResponse

class UpdateElasticIpOperationDeserializer : HttpDeserialize<UpdateElasticIpResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): UpdateElasticIpResponse {
        if (!response.status.isSuccess()) throwUpdateElasticIpError(context, response)

        // On success the body is not read, and nothing is set on the builder before build.
        val builder = UpdateElasticIpResponse.Builder()
        return builder.build()
    }
}
