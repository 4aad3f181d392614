/*
 * Turns a DescribeCommands HTTP response into a DescribeCommandsResponse. A non-success status
 * goes to throwDescribeCommandsError, which always throws; otherwise the body is read and parsed
 * into the builder.
 */
package aws.sdk.kotlin.services.opsworks.transform

import aws.sdk.kotlin.services.opsworks.model.DescribeCommandsResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class DescribeCommandsOperationDeserializer : HttpDeserialize<DescribeCommandsResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): DescribeCommandsResponse {
        // Error responses reach the thrower with their body still unread, so it can read the
        // payload itself.
        if (!response.status.isSuccess()) throwDescribeCommandsError(context, response)

        val builder = DescribeCommandsResponse.Builder()
        // A missing body leaves every member unset.
        response.body.readAll()?.let { deserializeDescribeCommandsOperationBody(builder, it) }
        return builder.build()
    }
}
