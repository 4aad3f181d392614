/*
 * Deserializes a create-deployment HTTP response. A non-success status goes to
 * throwCreateDeploymentError, which always throws. Otherwise the body is read and parsed into a
 * fresh builder.
 */
package aws.sdk.kotlin.services.opsworks.transform

import aws.sdk.kotlin.services.opsworks.model.CreateDeploymentResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class CreateDeploymentOperationDeserializer : HttpDeserialize<CreateDeploymentResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): CreateDeploymentResponse {
        // Because the error function returns Nothing, nothing after this line runs for a failed
        // status.
        if (!response.status.isSuccess()) throwCreateDeploymentError(context, response)

        val builder = CreateDeploymentResponse.Builder()
        // A missing body leaves every member unset.
        response.body.readAll()?.let { deserializeCreateDeploymentOperationBody(builder, it) }
        // build runs whether or not a body was present. With no body, deploymentId stays unset.
        return builder.build()
    }
}
