/*
 * Builds a VolumeConfiguration from a JSON object at the current position of the caller's
 * Deserializer, so it can read a value nested inside a larger document. Seven field descriptors
 * pair each JSON key with its value kind. The object descriptor registers them, and the read loop
 * maps each key it finds back to a builder property.
 */
package aws.sdk.kotlin.services.opsworks.transform

import aws.sdk.kotlin.services.opsworks.model.VolumeConfiguration
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

public fun deserializeVolumeConfigurationDocument(deserializer: Deserializer): VolumeConfiguration {
    val builder = VolumeConfiguration.Builder()
    val ENCRYPTED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("Encrypted"))
    val IOPS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("Iops"))
    val MOUNTPOINT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("MountPoint"))
    val NUMBEROFDISKS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("NumberOfDisks"))
    val RAIDLEVEL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("RaidLevel"))
    val SIZE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("Size"))
    val VOLUMETYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("VolumeType"))
    // Only keys registered here can match; a descriptor left out would fall through to skipValue
    // and its property would stay null.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ENCRYPTED_DESCRIPTOR)
        field(IOPS_DESCRIPTOR)
        field(MOUNTPOINT_DESCRIPTOR)
        field(NUMBEROFDISKS_DESCRIPTOR)
        field(RAIDLEVEL_DESCRIPTOR)
        field(SIZE_DESCRIPTOR)
        field(VOLUMETYPE_DESCRIPTOR)
    }
    // Keys may arrive in any order; each match reads one typed value, and a repeated key
    // overwrites the earlier value.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while(true) {
            when (findNextFieldIndex()) {
                ENCRYPTED_DESCRIPTOR.index -> builder.encrypted = deserializeBoolean()
                IOPS_DESCRIPTOR.index -> builder.iops = deserializeInt()
                MOUNTPOINT_DESCRIPTOR.index -> builder.mountPoint = deserializeString()
                NUMBEROFDISKS_DESCRIPTOR.index -> builder.numberOfDisks = deserializeInt()
                RAIDLEVEL_DESCRIPTOR.index -> builder.raidLevel = deserializeInt()
                SIZE_DESCRIPTOR.index -> builder.size = deserializeInt()
                VOLUMETYPE_DESCRIPTOR.index -> builder.volumeType = deserializeString()
                // Null marks the end of the object and stops the loop; unknown keys are skipped so
                // later fields still line up.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
