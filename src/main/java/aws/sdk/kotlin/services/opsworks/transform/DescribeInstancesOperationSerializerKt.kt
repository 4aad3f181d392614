/*
 * Builds the JSON request body for DescribeInstances from an optional list of instance IDs, an
 * optional layer ID and an optional stack ID. Only non-null members become keys, and they are
 * written in the order InstanceIds, LayerId, StackId.
 */
package aws.sdk.kotlin.services.opsworks.transform

import aws.sdk.kotlin.services.opsworks.model.DescribeInstancesRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeDescribeInstancesOperationBody(context: ExecutionContext, input: DescribeInstancesRequest): ByteArray {
    val serializer = JsonSerializer()
    val INSTANCEIDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("InstanceIds"))
    val LAYERID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("LayerId"))
    val STACKID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("StackId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(INSTANCEIDS_DESCRIPTOR)
        field(LAYERID_DESCRIPTOR)
        field(STACKID_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Null members are left out; a list is written even when empty.
        input.instanceIds?.let { list ->
            listField(INSTANCEIDS_DESCRIPTOR) {
                // A null instanceIds leaves the key out, while an empty list writes InstanceIds:
                // []. For example, instanceIds ["i1"] with layerId "l1" gives an object with
                // InstanceIds ["i1"] and LayerId "l1".
                for (el0 in list) {
                    serializeString(el0)
                }
            }
        }
        input.layerId?.let { field(LAYERID_DESCRIPTOR, it) }
        input.stackId?.let { field(STACKID_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}
