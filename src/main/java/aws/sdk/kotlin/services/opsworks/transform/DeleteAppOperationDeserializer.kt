/*
 * Turns a DeleteApp HTTP response into a DeleteAppResponse. A non-success status goes to
 * throwDeleteAppError, which always throws. Any success status yields an empty response object.
 */
package aws.sdk.kotlin.services.opsworks.transform

import aws.sdk.kotlin.services.opsworks.model.DeleteAppResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class DeleteAppOperationDeserializer : HttpDeserialize<DeleteAppResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): DeleteAppResponse {
        // throwDeleteAppError returns Nothing, so the lines below run only for success statuses.
        if (!response.status.isSuccess()) throwDeleteAppError(context, response)

        // The response has no members, so a success body is not read.
        val builder = DeleteAppResponse.Builder()
        return builder.build()
    }
}
