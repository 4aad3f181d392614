/*
 * Writes an AssignInstanceRequest as a JSON object with InstanceId and LayerIds members. Field
 * descriptors are built per call and registered in OBJ_DESCRIPTOR before serializeStruct writes
 * the body.
 */
package aws.sdk.kotlin.services.opsworks.transform

import aws.sdk.kotlin.services.opsworks.model.AssignInstanceRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeAssignInstanceOperationBody(context: ExecutionContext, input: AssignInstanceRequest): ByteArray {
    val serializer = JsonSerializer()
    val INSTANCEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("InstanceId"))
    val LAYERIDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("LayerIds"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(INSTANCEID_DESCRIPTOR)
        field(LAYERIDS_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Null members are left out; a list is written even when empty.
        input.instanceId?.let { field(INSTANCEID_DESCRIPTOR, it) }
        // Example: an empty layerIds gives "LayerIds":[].
        input.layerIds?.let { list ->
            listField(LAYERIDS_DESCRIPTOR) {
                for (el0 in list) {
                    // Elements are written in list order, each as a JSON string.
                    serializeString(el0)
                }
            }
        }
    }
    // Example: instanceId "i-1" with layerIds ["a","b"] gives
    // {"InstanceId":"i-1","LayerIds":["a","b"]}; with both null the object has no members.
    return serializer.toByteArray()
}
