/*
 * Encodes an UpdateVolumeRequest as a JSON object. Field descriptors name each JSON key, an object
 * descriptor groups them, and the serializer writes only the non-null properties before returning
 * the bytes.
 */
package aws.sdk.kotlin.services.opsworks.transform

import aws.sdk.kotlin.services.opsworks.model.UpdateVolumeRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeUpdateVolumeOperationBody(context: ExecutionContext, input: UpdateVolumeRequest): ByteArray {
    val serializer = JsonSerializer()
    // Descriptors are rebuilt on each call, and each JsonSerialName gives the exact key written,
    // such as "MountPoint".
    val MOUNTPOINT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("MountPoint"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Name"))
    val VOLUMEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("VolumeId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MOUNTPOINT_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(VOLUMEID_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Null properties are left out rather than written as null; a request with only volumeId
        // set yields an object holding just the VolumeId key.
        input.mountPoint?.let { field(MOUNTPOINT_DESCRIPTOR, it) }
        input.name?.let { field(NAME_DESCRIPTOR, it) }
        input.volumeId?.let { field(VOLUMEID_DESCRIPTOR, it) }
    }

    return serializer.toByteArray()
}
