/*
 * Encodes a DeleteStackRequest as the JSON request body, describing its single StackId field with
 * descriptors and writing it through a JsonSerializer.
 */
package aws.sdk.kotlin.services.opsworks.transform

import aws.sdk.kotlin.services.opsworks.model.DeleteStackRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeDeleteStackOperationBody(context: ExecutionContext, input: DeleteStackRequest): ByteArray {
    val serializer = JsonSerializer()
    val STACKID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("StackId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(STACKID_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null stackId writes no field at all, so the body becomes an empty JSON object rather
        // than one holding a null value.
        input.stackId?.let { field(STACKID_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}
