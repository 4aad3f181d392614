/*
 * Turns an HTTP response into a DescribeServiceErrorsResponse. Failed responses go to a helper
 * that throws a service exception, and successful bodies are parsed into a response builder.
 */
package aws.sdk.kotlin.services.opsworks.transform

import aws.sdk.kotlin.services.opsworks.model.DescribeServiceErrorsResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.response.HttpResponse

class DescribeServiceErrorsOperationDeserializer : HttpDeserialize<DescribeServiceErrorsResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): DescribeServiceErrorsResponse {
        // The error helper returns Nothing, so a non-success status never reaches the builder
        // below.
        if (!response.status.isSuccess()) throwDescribeServiceErrorsError(context, response)

        val builder = DescribeServiceErrorsResponse.Builder()

        // When readAll gives null, parsing is skipped and a response with no fields set is built.
        response.body.readAll()?.let { bytes ->
            deserializeDescribeServiceErrorsOperationBody(builder, bytes)
        }

        return builder.build()
    }
}
