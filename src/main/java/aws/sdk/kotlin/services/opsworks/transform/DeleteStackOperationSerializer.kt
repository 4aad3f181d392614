/*
 * Builds the HTTP request for DeleteStack: a POST to the root path whose body is the JSON from
 * serializeDeleteStackOperationBody.
 */
package aws.sdk.kotlin.services.opsworks.transform

import aws.sdk.kotlin.services.opsworks.model.DeleteStackRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url

internal class DeleteStackOperationSerializer : HttpSerialize<DeleteStackRequest> {
    override suspend fun serialize(context: ExecutionContext, input: DeleteStackRequest) = HttpRequestBuilder().apply {
        method = HttpMethod.POST
        url {
            path = "/"
        }
        val payload = serializeDeleteStackOperationBody(context, input)
        body = ByteArrayContent(payload)
        // The JSON 1.1 content type is added only when the body is not empty, and setMissing
        // leaves any Content-Type already on the builder unchanged.
        if (body !is HttpBody.Empty) headers.setMissing("Content-Type", "application/x-amz-json-1.1")
    }
}
