/*
 * Turns an UpdateLayer HTTP response into an empty UpdateLayerResponse, or throws the service
 * error that the response reports.
 */
package aws.sdk.kotlin.services.opsworks.transform

import aws.sdk.kotlin.services.opsworks.model.UpdateLayerResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class UpdateLayerOperationDeserializer : HttpDeserialize<UpdateLayerResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): UpdateLayerResponse {
        // throwUpdateLayerError returns Nothing, so the builder below is reached only for a
        // success status and never for an error status.
        if (!response.status.isSuccess()) throwUpdateLayerError(context, response)

        // The response has no members, so a success body is not read.
        val builder = UpdateLayerResponse.Builder()
        return builder.build()
    }
}
