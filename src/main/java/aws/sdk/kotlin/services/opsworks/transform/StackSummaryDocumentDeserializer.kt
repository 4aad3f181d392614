/*
 * Reads one StackSummary object from a caller-supplied deserializer, matching each JSON key to a
 * descriptor and storing the value in a StackSummary builder. Counts are read as integers, and the
 * name and id as strings. InstancesCount is a nested object handed to
 * deserializeInstancesCountDocument, and the built summary is returned.
 */
package aws.sdk.kotlin.services.opsworks.transform

import aws.sdk.kotlin.services.opsworks.model.StackSummary
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeStackSummaryDocument(deserializer: Deserializer): StackSummary {
    val builder = StackSummary.Builder()
    val APPSCOUNT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("AppsCount"))
    val INSTANCESCOUNT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("InstancesCount"))
    val LAYERSCOUNT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("LayersCount"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Name"))
    val STACKID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("StackId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(APPSCOUNT_DESCRIPTOR)
        field(INSTANCESCOUNT_DESCRIPTOR)
        field(LAYERSCOUNT_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(STACKID_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Keys may come in any order; unknown keys are skipped and null ends the object.
        loop@while (true) {
            when (findNextFieldIndex()) {
                // AppsCount and LayersCount are JSON numbers. A body like {"AppsCount":3} sets
                // appsCount to 3 and leaves the rest null.
                APPSCOUNT_DESCRIPTOR.index -> builder.appsCount = deserializeInt()
                // The same deserializer reads the nested object, leaving the stream after
                // InstancesCount so the loop continues with the next key.
                INSTANCESCOUNT_DESCRIPTOR.index -> builder.instancesCount = deserializeInstancesCountDocument(deserializer)
                LAYERSCOUNT_DESCRIPTOR.index -> builder.layersCount = deserializeInt()
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                STACKID_DESCRIPTOR.index -> builder.stackId = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
