/*
 * Produces the JSON body for a clone-stack request from two string members, ServiceRoleArn and
 * SourceStackId. Each call creates a fresh JsonSerializer and an object descriptor listing both
 * fields. Non-null members are written in that order, and the encoded bytes are returned.
 */
package aws.sdk.kotlin.services.opsworks.transform

import aws.sdk.kotlin.services.opsworks.model.CloneStackRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeCloneStackOperationBody(context: ExecutionContext, input: CloneStackRequest): ByteArray {
    val serializer = JsonSerializer()
    // Descriptors are local to the call, so they are rebuilt for every request. Their serial names
    // must match the service's key spelling exactly.
    val SERVICEROLEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ServiceRoleArn"))
    val SOURCESTACKID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("SourceStackId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(SERVICEROLEARN_DESCRIPTOR)
        field(SOURCESTACKID_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Null members are left out rather than written as JSON null.
        input.serviceRoleArn?.let { field(SERVICEROLEARN_DESCRIPTOR, it) }
        // Both members are nullable, so a request with neither set yields an object with no keys.
        input.sourceStackId?.let { field(SOURCESTACKID_DESCRIPTOR, it) }
    }
    // The bytes are taken only after the struct block has finished, so they hold the closed
    // object.
    return serializer.toByteArray()
}
