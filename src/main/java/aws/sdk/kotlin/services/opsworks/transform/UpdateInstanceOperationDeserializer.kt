/*
 * Turns an UpdateInstance HTTP response into a response object, sending any non-success status to
 * throwUpdateInstanceError, which always throws.
 */
package aws.sdk.kotlin.services.opsworks.transform

import aws.sdk.kotlin.services.opsworks.model.UpdateInstanceResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.response.HttpResponse

class UpdateInstanceOperationDeserializer : HttpDeserialize<UpdateInstanceResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): UpdateInstanceResponse {
        if (!response.status.isSuccess()) throwUpdateInstanceError(context, response)

        // On success the body is not read, and nothing is set on the builder before build.
        val builder = UpdateInstanceResponse.Builder()
        return builder.build()
    }
}
