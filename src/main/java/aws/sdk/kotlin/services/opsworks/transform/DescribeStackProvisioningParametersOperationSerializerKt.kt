/*
 * Encodes a DescribeStackProvisioningParameters request as one JSON object whose only possible
 * member is StackId.
 */
@file:JvmName("DescribeStackProvisioningParametersOperationSerializerKt")

package aws.sdk.kotlin.services.opsworks.transform

import aws.sdk.kotlin.services.opsworks.model.DescribeStackProvisioningParametersRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

internal fun serializeDescribeStackProvisioningParametersOperationBody(context: ExecutionContext, input: DescribeStackProvisioningParametersRequest): ByteArray {
    val serializer = JsonSerializer()
    // Descriptors are rebuilt on each call. The JSON member name StackId comes from
    // JsonSerialName, not from the Kotlin property name.
    val STACKID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("StackId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(STACKID_DESCRIPTOR)
    }

    val root = serializer.beginStruct(OBJ_DESCRIPTOR)
    val inputVal = input.stackId
    // A null stackId is left out rather than written as JSON null. An input without it serializes
    // to {}, and one with stackId "s1" serializes to {"StackId":"s1"}.
    if (inputVal != null) {
        root.field(STACKID_DESCRIPTOR, inputVal)
    }
    root.endStruct()
    return serializer.toByteArray()
}
