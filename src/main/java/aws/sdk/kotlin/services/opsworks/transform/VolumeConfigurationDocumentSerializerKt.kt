/*
 * Writes a VolumeConfiguration as a JSON object through the given Serializer. It uses the same key
 * names and kinds as the matching reader, so the output can be read back. Each property is written
 * only when it is set.
 */
package aws.sdk.kotlin.services.opsworks.transform

import aws.sdk.kotlin.services.opsworks.model.VolumeConfiguration
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

public fun serializeVolumeConfigurationDocument(serializer: Serializer, input: VolumeConfiguration) {
    val ENCRYPTED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("Encrypted"))
    val IOPS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("Iops"))
    val MOUNTPOINT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("MountPoint"))
    val NUMBEROFDISKS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("NumberOfDisks"))
    val RAIDLEVEL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("RaidLevel"))
    val SIZE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("Size"))
    val VOLUMETYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("VolumeType"))
    // The descriptors are rebuilt on every call; the object descriptor groups them so
    // serializeStruct can open and close the object around the fields.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ENCRYPTED_DESCRIPTOR)
        field(IOPS_DESCRIPTOR)
        field(MOUNTPOINT_DESCRIPTOR)
        field(NUMBEROFDISKS_DESCRIPTOR)
        field(RAIDLEVEL_DESCRIPTOR)
        field(SIZE_DESCRIPTOR)
        field(VOLUMETYPE_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null property is left out rather than written as JSON null, so an input with nothing
        // set yields an empty object, {}. Fields are written in this order, not in descriptor
        // order.
        input.mountPoint?.let { field(MOUNTPOINT_DESCRIPTOR, it) }
        input.raidLevel?.let { field(RAIDLEVEL_DESCRIPTOR, it) }
        input.numberOfDisks?.let { field(NUMBEROFDISKS_DESCRIPTOR, it) }
        input.size?.let { field(SIZE_DESCRIPTOR, it) }
        input.volumeType?.let { field(VOLUMETYPE_DESCRIPTOR, it) }
        input.iops?.let { field(IOPS_DESCRIPTOR, it) }
        input.encrypted?.let { field(ENCRYPTED_DESCRIPTOR, it) }
    }
}
