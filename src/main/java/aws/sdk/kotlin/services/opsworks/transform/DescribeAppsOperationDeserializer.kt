/*
 * Turns a DescribeApps HTTP response into a DescribeAppsResponse. A non-success status goes to
 * throwDescribeAppsError, which always throws; otherwise the whole body is read and parsed into
 * the builder.
 */
package aws.sdk.kotlin.services.opsworks.transform

import aws.sdk.kotlin.services.opsworks.model.DescribeAppsResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class DescribeAppsOperationDeserializer : HttpDeserialize<DescribeAppsResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): DescribeAppsResponse {
        // Error responses are passed on with their body unread, because the error path reads the
        // payload itself.
        if (!response.status.isSuccess()) throwDescribeAppsError(context, response)

        val builder = DescribeAppsResponse.Builder()
        // A missing body leaves every member unset.
        response.body.readAll()?.let { deserializeDescribeAppsOperationBody(builder, it) }
        return builder.build()
    }
}
