/*
 * Builds the HTTP request for the OpsWorks RegisterVolume operation. The serializer class sets a
 * POST to path "/" and passes the request to a private helper, which writes its two optional
 * string members as a JSON object. The resulting bytes become the request body, and a JSON
 * Content-Type header is added only when none is already present.
 */
package aws.sdk.kotlin.services.opsworks.transform

import aws.sdk.kotlin.services.opsworks.model.RegisterVolumeRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

class RegisterVolumeOperationSerializer : HttpSerialize<RegisterVolumeRequest> {
    override suspend fun serialize(context: ExecutionContext, input: RegisterVolumeRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url { path = "/" }
        val payload = serializeRegisterVolumeOperationBody(context, input)
        builder.body = payload.let { ByteArrayContent(it) }
        if (builder.body !is HttpBody.Empty) {
            // setMissing keeps any Content-Type value that is already on the headers and adds this
            // one only when the header is absent.
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }
        return builder
    }
}

private fun serializeRegisterVolumeOperationBody(context: ExecutionContext, input: RegisterVolumeRequest): ByteArray {
    val serializer = JsonSerializer()
    val EC2VOLUMEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Ec2VolumeId"))
    val STACKID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("StackId"))
    // The object descriptor lists every field the struct may carry, each keyed by the JSON name
    // given in its field descriptor.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(EC2VOLUMEID_DESCRIPTOR)
        field(STACKID_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null member is left out of the object instead of being written as null, so a request
        // with only stackId set serializes to {"StackId":"..."}.
        input.ec2VolumeId?.let { field(EC2VOLUMEID_DESCRIPTOR, it) }
        input.stackId?.let { field(STACKID_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}
