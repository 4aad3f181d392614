/*
 * Maps the DeleteInstance HTTP response to a result. A non-success status goes to
 * throwDeleteInstanceError, which returns Nothing and so always throws. A success yields an empty
 * DeleteInstanceResponse, because the body is never read.
 */
package aws.sdk.kotlin.services.opsworks.transform

import aws.sdk.kotlin.services.opsworks.model.DeleteInstanceResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class DeleteInstanceOperationDeserializer : HttpDeserialize<DeleteInstanceResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): DeleteInstanceResponse {
        if (!response.status.isSuccess()) {
            throwDeleteInstanceError(context, response)
        }

        val builder = DeleteInstanceResponse.Builder()
        return builder.build()
    }
}
