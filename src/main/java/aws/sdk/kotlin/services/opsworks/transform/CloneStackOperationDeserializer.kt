/*
 * Turns the HTTP reply to a clone-stack call into a CloneStackResponse, sending any non-success
 * status to throwCloneStackError and parsing a success body into a builder.
 */
package aws.sdk.kotlin.services.opsworks.transform

import aws.sdk.kotlin.services.opsworks.model.CloneStackResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

class CloneStackOperationDeserializer : HttpDeserialize<CloneStackResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): CloneStackResponse {
        // throwCloneStackError returns Nothing, so past this check the status is always a success.
        if (!response.status.isSuccess()) {
            throwCloneStackError(context, response)
        }

        val builder = CloneStackResponse.Builder()

        val payload = response.body.readAll()
        // With no body, the builder is built as it is and stackId is never set.
        if (payload != null) {
            deserializeCloneStackOperationBody(builder, payload)
        }

        return builder.build()
    }
}
