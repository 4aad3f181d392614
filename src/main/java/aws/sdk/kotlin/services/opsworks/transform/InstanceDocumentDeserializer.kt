/*
 * Reads one Instance object from a deserializer positioned at it. Each JSON key is matched against
 * six field descriptors, and the value is stored in an Instance builder. The LayerIds array is
 * read element by element into a new list, and the built Instance is returned. Because it takes
 * the deserializer rather than bytes, it can be called for instances nested inside a larger
 * response.
 */
package aws.sdk.kotlin.services.opsworks.transform

import aws.sdk.kotlin.services.opsworks.model.Instance
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Members whose keys are absent stay unset on the builder, so the built Instance may have null for
 * any of them.
 */
internal fun deserializeInstanceDocument(deserializer: Deserializer): Instance {
    val builder = Instance.Builder()
    val HOSTNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Hostname"))
    val INSTANCEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("InstanceId"))
    val INSTANCETYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("InstanceType"))
    val LAYERIDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("LayerIds"))
    val STACKID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("StackId"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Status"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(HOSTNAME_DESCRIPTOR)
        field(INSTANCEID_DESCRIPTOR)
        field(INSTANCETYPE_DESCRIPTOR)
        field(LAYERIDS_DESCRIPTOR)
        field(STACKID_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
    }
    // The descriptor indices, not key order, decide which builder property each value goes to.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Keys may come in any order; unknown keys are skipped and null ends the object.
        loop@while (true) {
            when (findNextFieldIndex()) {
                HOSTNAME_DESCRIPTOR.index -> builder.hostname = deserializeString()
                INSTANCEID_DESCRIPTOR.index -> builder.instanceId = deserializeString()
                INSTANCETYPE_DESCRIPTOR.index -> builder.instanceType = deserializeString()
                // The outer deserializer reads the list. A value like ["l1",null,"l2"] becomes the
                // two-element list ["l1","l2"].
                LAYERIDS_DESCRIPTOR.index -> builder.layerIds = deserializer.deserializeList(LAYERIDS_DESCRIPTOR) {
                    val col0 = mutableListOf<String>()
                    while (hasNextElement()) {
                        // Null elements are consumed and dropped.
                        if (nextHasValue()) {
                            val el0 = deserializeString()
                            col0.add(el0)
                        } else {
                            deserializeNull()
                        }
                    }
                    col0
                }
                STACKID_DESCRIPTOR.index -> builder.stackId = deserializeString()
                STATUS_DESCRIPTOR.index -> builder.status = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // build is called once the loop has reached the end of the object.
    return builder.build()
}
