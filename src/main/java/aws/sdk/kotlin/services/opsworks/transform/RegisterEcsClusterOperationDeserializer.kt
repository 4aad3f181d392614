/*
 * Turns an HTTP response into a RegisterEcsClusterResponse. Statuses that are not successful go to
 * throwRegisterEcsClusterError. Otherwise the body is read, its fields fill a builder, and the
 * builder is built.
 */
package aws.sdk.kotlin.services.opsworks.transform

import aws.sdk.kotlin.services.opsworks.model.RegisterEcsClusterResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

class RegisterEcsClusterOperationDeserializer : HttpDeserialize<RegisterEcsClusterResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): RegisterEcsClusterResponse {
        if (!response.status.isSuccess()) throwRegisterEcsClusterError(context, response)

        val builder =  RegisterEcsClusterResponse.Builder()
        // If reading the body yields null, body parsing is skipped, so build() returns a response
        // with nothing set from the body.
        response.body.readAll()?.let { deserializeRegisterEcsClusterOperationBody(builder, it) }
        return builder.build()
    }
}
