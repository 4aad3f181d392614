/*
 * Builds the UpdateVolume request as a POST to the root path, carrying the JSON body produced by
 * serializeUpdateVolumeOperationBody.
 */
package aws.sdk.kotlin.services.opsworks.transform

import aws.sdk.kotlin.services.opsworks.model.UpdateVolumeRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url

/**
 * HTTP serializer for [UpdateVolume]
 */
class UpdateVolumeOperationSerializer : HttpSerialize<UpdateVolumeRequest> {
    override suspend fun serialize(context: ExecutionContext, input: UpdateVolumeRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path = "/"
        }
        // The whole body is serialized to bytes up front and sent as one in-memory payload.
        builder.body = ByteArrayContent(serializeUpdateVolumeOperationBody(context, input))

        if (builder.body !is HttpBody.Empty) {
            // setMissing adds the JSON 1.1 content type only when no Content-Type header is
            // already on the builder.
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }
        return builder
    }
}
