/*
 * Encodes an AssignVolumeRequest as a JSON object with up to two string members, InstanceId and
 * VolumeId, using descriptors made per call.
 */
package aws.sdk.kotlin.services.opsworks.transform

import aws.sdk.kotlin.services.opsworks.model.AssignVolumeRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeAssignVolumeOperationBody(context: ExecutionContext, input: AssignVolumeRequest): ByteArray {
    val serializer = JsonSerializer()
    val INSTANCEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("InstanceId"))
    // A new member needs both a descriptor registered in OBJ_DESCRIPTOR and a write in the block
    // below.
    val VOLUMEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("VolumeId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(INSTANCEID_DESCRIPTOR)
        field(VOLUMEID_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Null members are left out rather than written as JSON null.
        input.instanceId?.let { field(INSTANCEID_DESCRIPTOR, it) }
        input.volumeId?.let { field(VOLUMEID_DESCRIPTOR, it) }
    }
    // Example: instanceId "i-1" and volumeId null give {"InstanceId":"i-1"}; both set gives both
    // members in the order written above.
    return serializer.toByteArray()
}
