/*
 * Turns a DescribeInstances HTTP response into a DescribeInstancesResponse. A non-success status
 * goes to throwDescribeInstancesError, which always throws; otherwise the body is read and parsed
 * into the builder.
 */
package aws.sdk.kotlin.services.opsworks.transform

import aws.sdk.kotlin.services.opsworks.model.DescribeInstancesResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class DescribeInstancesOperationDeserializer : HttpDeserialize<DescribeInstancesResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): DescribeInstancesResponse {
        // Error responses reach the thrower with their body still unread, so it can read the
        // payload itself.
        if (!response.status.isSuccess()) throwDescribeInstancesError(context, response)

        val builder = DescribeInstancesResponse.Builder()
        // A missing body leaves every member unset.
        response.body.readAll()?.let { deserializeDescribeInstancesOperationBody(builder, it) }
        return builder.build()
    }
}
