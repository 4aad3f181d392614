/*
 * Turns the HTTP response of the create-layer call into a CreateLayerResponse. A non-success
 * status goes to throwCreateLayerError, which always throws. Otherwise any body is parsed into a
 * builder.
 */
package aws.sdk.kotlin.services.opsworks.transform

import aws.sdk.kotlin.services.opsworks.model.CreateLayerResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class CreateLayerOperationDeserializer : HttpDeserialize<CreateLayerResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): CreateLayerResponse {
        if (!response.status.isSuccess()) throwCreateLayerError(context, response)
        val builder = CreateLayerResponse.Builder()

        // If readAll returns null, parsing is skipped and the response is built with no fields
        // set.
        response.body.readAll()?.let { deserializeCreateLayerOperationBody(builder, it) }

        return builder.build()
    }
}
