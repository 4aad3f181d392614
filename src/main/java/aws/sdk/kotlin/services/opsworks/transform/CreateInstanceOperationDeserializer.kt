/*
 * Deserializes a create-instance HTTP response. A non-success status goes to
 * throwCreateInstanceError, which always throws. Otherwise the body is read and parsed into a
 * fresh builder.
 */
package aws.sdk.kotlin.services.opsworks.transform

import aws.sdk.kotlin.services.opsworks.model.CreateInstanceResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class CreateInstanceOperationDeserializer : HttpDeserialize<CreateInstanceResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): CreateInstanceResponse {
        // The error function returns Nothing, so the builder is only created for success statuses.
        if (!response.status.isSuccess()) throwCreateInstanceError(context, response)

        val builder = CreateInstanceResponse.Builder()
        // A missing body leaves every member unset.
        response.body.readAll()?.let { deserializeCreateInstanceOperationBody(builder, it) }
        // build runs whether or not a body was present. With no body, instanceId stays unset.
        return builder.build()
    }
}
