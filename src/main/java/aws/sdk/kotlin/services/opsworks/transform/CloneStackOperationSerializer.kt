/*
 * Builds the HTTP request for a clone-stack call: a POST to the root path whose body is the bytes
 * from serializeCloneStackOperationBody, tagged as an application/x-amz-json-1.1 payload.
 */
package aws.sdk.kotlin.services.opsworks.transform

import aws.sdk.kotlin.services.opsworks.model.CloneStackRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url

class CloneStackOperationSerializer : HttpSerialize<CloneStackRequest> {
    override suspend fun serialize(context: ExecutionContext, input: CloneStackRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path = "/"
        }

        val payload = serializeCloneStackOperationBody(context, input)
        builder.body = ByteArrayContent(payload)

        // Content-Type is added only when the body is not HttpBody.Empty, and setMissing keeps any
        // value already set for it.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }

        return builder
    }
}
