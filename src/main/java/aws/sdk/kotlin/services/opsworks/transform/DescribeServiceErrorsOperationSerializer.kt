/*
 * Builds the HTTP request for DescribeServiceErrors. It is a POST to the root path whose body
 * holds the bytes from the body serializer, sent with the awsJson 1.1 content type.
 */
package aws.sdk.kotlin.services.opsworks.transform

import aws.sdk.kotlin.services.opsworks.model.DescribeServiceErrorsRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url

class DescribeServiceErrorsOperationSerializer : HttpSerialize<DescribeServiceErrorsRequest> {
    override suspend fun serialize(context: ExecutionContext, input: DescribeServiceErrorsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()

        builder.method = HttpMethod.POST

        builder.url {
            path = "/"
        }

        // The whole payload is serialized to bytes up front and sent as fixed in-memory content.
        val payload = serializeDescribeServiceErrorsOperationBody(context, input)
        builder.body = ByteArrayContent(payload)

        // setMissing adds Content-Type only when no value is already present, so a type set
        // earlier is kept.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }

        return builder
    }
}
