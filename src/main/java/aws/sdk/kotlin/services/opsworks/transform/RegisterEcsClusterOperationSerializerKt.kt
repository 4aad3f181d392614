/*
 * Builds the JSON request body for RegisterEcsCluster from its two optional members, EcsClusterArn
 * and StackId. It returns the body as bytes for the operation serializer to attach.
 */
package aws.sdk.kotlin.services.opsworks.transform

import aws.sdk.kotlin.services.opsworks.model.RegisterEcsClusterRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * The context is unused. With ecsClusterArn "a" and stackId "s", the output is
 * {"EcsClusterArn":"a","StackId":"s"}, with keys in the order of the field calls below.
 */
internal fun serializeRegisterEcsClusterOperationBody(context: ExecutionContext, input: RegisterEcsClusterRequest): ByteArray {
    val serializer = JsonSerializer()
    val ECSCLUSTERARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("EcsClusterArn"))
    val STACKID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("StackId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ECSCLUSTERARN_DESCRIPTOR)
        field(STACKID_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Null members are left out rather than written as JSON null.
        input.ecsClusterArn?.let { field(ECSCLUSTERARN_DESCRIPTOR, it) }
        input.stackId?.let { field(STACKID_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}
