/*
 * Turns a DescribeServiceErrorsRequest into a JSON request body. Three field descriptors name the
 * wire keys, and an object descriptor groups them. serializeStruct then writes each present
 * member, and the serializer's bytes are returned.
 */
package aws.sdk.kotlin.services.opsworks.transform

import aws.sdk.kotlin.services.opsworks.model.DescribeServiceErrorsRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * The context is not read. With only stackId set to "s1", the result is {"StackId":"s1"}.
 */
internal fun serializeDescribeServiceErrorsOperationBody(context: ExecutionContext, input: DescribeServiceErrorsRequest): ByteArray {
    val serializer = JsonSerializer()
    val INSTANCEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("InstanceId"))
    val SERVICEERRORIDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("ServiceErrorIds"))
    val STACKID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("StackId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(INSTANCEID_DESCRIPTOR)
        field(SERVICEERRORIDS_DESCRIPTOR)
        field(STACKID_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Null members are left out; a list is written even when empty.
        input.instanceId?.let { field(INSTANCEID_DESCRIPTOR, it) }
        input.serviceErrorIds?.let { list ->
            listField(SERVICEERRORIDS_DESCRIPTOR) {
                // Ids are written in list order, one JSON string each, so a list of two ids gives
                // a two-element array.
                for (el0 in list) {
                    serializeString(el0)
                }
            }
        }
        input.stackId?.let { field(STACKID_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}
