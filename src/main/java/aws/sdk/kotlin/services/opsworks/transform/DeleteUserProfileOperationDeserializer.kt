/*
 * Reads a DeleteUserProfile response, rejecting error statuses before it produces the result.
 */
package aws.sdk.kotlin.services.opsworks.transform

import aws.sdk.kotlin.services.opsworks.model.DeleteUserProfileResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class DeleteUserProfileOperationDeserializer : HttpDeserialize<DeleteUserProfileResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): DeleteUserProfileResponse {
        // throwDeleteUserProfileError returns Nothing, so on a non-success status control never
        // reaches the builder. On success the body is not read, and the response is built with
        // nothing set.
        if (!response.status.isSuccess()) throwDeleteUserProfileError(context, response)

        val builder = DeleteUserProfileResponse.Builder()
        return builder.build()
    }
}
