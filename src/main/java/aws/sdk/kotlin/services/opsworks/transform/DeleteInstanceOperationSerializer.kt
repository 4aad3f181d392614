/*
 * Builds the HTTP request for the DeleteInstance call: a POST to the root path whose body is the
 * JSON from serializeDeleteInstanceOperationBody, marked with the JSON 1.1 content type. The URL
 * carries no instance data, so the body holds every field.
 */
package aws.sdk.kotlin.services.opsworks.transform

import aws.sdk.kotlin.services.opsworks.model.DeleteInstanceRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url

internal class DeleteInstanceOperationSerializer : HttpSerialize<DeleteInstanceRequest> {
    override suspend fun serialize(context: ExecutionContext, input: DeleteInstanceRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path = "/"
        }

        // The serialized bytes are wrapped as they are into the request body.
        val payload = serializeDeleteInstanceOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        if (builder.body !is HttpBody.Empty) {
            // A Content-Type set earlier on the builder is left in place; only a missing one is
            // filled in.
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }
        return builder
    }
}
