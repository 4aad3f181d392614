/*
 * Reads a ReportedOs from a JSON object. Field descriptors map the keys Family, Name and Version
 * to field indexes. A loop reads each key's string value into a builder until the deserializer
 * reports that no fields remain, and the builder then produces the result.
 */
package aws.sdk.kotlin.services.opsworks.transform

import aws.sdk.kotlin.services.opsworks.model.ReportedOs
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeReportedOsDocument(deserializer: Deserializer): ReportedOs {
    val builder = ReportedOs.Builder()
    val FAMILY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Family"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Name"))
    val VERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Version"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(FAMILY_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(VERSION_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // findNextFieldIndex gives the index of the next key that matches a descriptor, or
            // null at the end of the object; unmatched keys go to skipValue so reading moves past
            // their values.
            when (findNextFieldIndex()) {
                FAMILY_DESCRIPTOR.index -> builder.family = deserializeString()
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                VERSION_DESCRIPTOR.index -> builder.version = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // A key that never appeared in the input leaves its builder field unset.
    return builder.build()
}
