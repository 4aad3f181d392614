/*
 * Maps an AssignVolume HTTP response to its memberless result, or hands failures to
 * throwAssignVolumeError.
 */
package aws.sdk.kotlin.services.opsworks.transform

import aws.sdk.kotlin.services.opsworks.model.AssignVolumeResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class AssignVolumeOperationDeserializer : HttpDeserialize<AssignVolumeResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): AssignVolumeResponse {
        // That call never returns, so only a success status reaches the builder below.
        if (!response.status.isSuccess()) throwAssignVolumeError(context, response)

        // The response has no members, so a success body is not read.
        val builder = AssignVolumeResponse.Builder()
        // Each call builds a new, empty response object.
        return builder.build()
    }
}
