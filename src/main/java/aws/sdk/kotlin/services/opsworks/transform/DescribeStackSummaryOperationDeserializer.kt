/*
 * Turns an HTTP response for DescribeStackSummary into a DescribeStackSummaryResponse. Non-success
 * statuses go to throwDescribeStackSummaryError, and success bodies are parsed into a response
 * builder.
 */
package aws.sdk.kotlin.services.opsworks.transform

import aws.sdk.kotlin.services.opsworks.model.DescribeStackSummaryResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class DescribeStackSummaryOperationDeserializer : HttpDeserialize<DescribeStackSummaryResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): DescribeStackSummaryResponse {
        // throwDescribeStackSummaryError returns Nothing, so on a failed status control never
        // reaches the builder.
        if (!response.status.isSuccess()) throwDescribeStackSummaryError(context, response)
        val builder = DescribeStackSummaryResponse.Builder()
        // When readAll gives null, no parsing happens and the response is built from an untouched
        // builder.
        response.body.readAll()?.let { deserializeDescribeStackSummaryOperationBody(builder, it) }
        return builder.build()
    }
}
