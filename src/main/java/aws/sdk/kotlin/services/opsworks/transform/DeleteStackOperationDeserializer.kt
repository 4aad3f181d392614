/*
 * Turns a DeleteStack HTTP response into a DeleteStackResponse. A non-success status is handed to
 * throwDeleteStackError; otherwise an empty response is built.
 */
package aws.sdk.kotlin.services.opsworks.transform

import aws.sdk.kotlin.services.opsworks.model.DeleteStackResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class DeleteStackOperationDeserializer : HttpDeserialize<DeleteStackResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): DeleteStackResponse {
        // Error responses reach throwDeleteStackError with their body still unread, so it can read
        // the payload itself.
        if (!response.status.isSuccess()) throwDeleteStackError(context, response)

        // The response has no members, so a success body is not read.
        val builder = DeleteStackResponse.Builder()
        return builder.build()
    }
}
