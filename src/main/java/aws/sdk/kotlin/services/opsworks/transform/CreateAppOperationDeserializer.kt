/*
 * Deserializes a create-app HTTP response. A non-success status goes to throwCreateAppError.
 * Otherwise the body is read and parsed into a fresh builder.
 */
package aws.sdk.kotlin.services.opsworks.transform

import aws.sdk.kotlin.services.opsworks.model.CreateAppResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class CreateAppOperationDeserializer : HttpDeserialize<CreateAppResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): CreateAppResponse {
        // The error function returns Nothing, so the builder is only created for success statuses.
        if (!response.status.isSuccess()) throwCreateAppError(context, response)

        val builder = CreateAppResponse.Builder()
        // A missing body leaves every member unset.
        response.body.readAll()?.let { deserializeCreateAppOperationBody(builder, it) }
        return builder.build()
    }
}
