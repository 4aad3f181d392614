/*
 * Encodes an UpdateElasticIpRequest as a JSON object with the keys ElasticIp and Name. The
 * descriptors are built again on each call inside run. The struct is then opened, filled and
 * closed on a single JsonSerializer, and its bytes are returned.
 */
@file:JvmName("UpdateElasticIpOperationSerializerKt")

package aws.sdk.kotlin.services.opsworks.transform

import aws.sdk.kotlin.services.opsworks.model.UpdateElasticIpRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

internal fun serializeUpdateElasticIpOperationBody(context: ExecutionContext, input: UpdateElasticIpRequest): ByteArray {
    val serializer = JsonSerializer()
    run {
        val ELASTICIP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ElasticIp"))
        val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Name"))
        val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
            field(ELASTICIP_DESCRIPTOR)
            field(NAME_DESCRIPTOR)
        }

        val objSerializer = serializer.beginStruct(OBJ_DESCRIPTOR)
        // Null properties are skipped, so their key is left out rather than written as null. With
        // both null the body is an empty object.
        input.elasticIp?.let { field -> objSerializer.field(ELASTICIP_DESCRIPTOR, field) }
        input.name?.let { field -> objSerializer.field(NAME_DESCRIPTOR, field) }
        objSerializer.endStruct()
    }

    return serializer.toByteArray()
}
