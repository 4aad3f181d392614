/*
 * Builds the JSON request body for DeleteUserProfile, whose only member is IamUserArn. A request
 * with a null iamUserArn still yields a JSON object, an empty one, because serializeStruct opens
 * and closes the object whatever fields are written.
 */
package aws.sdk.kotlin.services.opsworks.transform

import aws.sdk.kotlin.services.opsworks.model.DeleteUserProfileRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeDeleteUserProfileOperationBody(context: ExecutionContext, input: DeleteUserProfileRequest): ByteArray {
    val serializer = JsonSerializer()
    val IAMUSERARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("IamUserArn"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(IAMUSERARN_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Null members are left out rather than written as JSON null.
        input.iamUserArn?.let { field(IAMUSERARN_DESCRIPTOR, it) }
    }
    // The bytes are taken only after serializeStruct has closed the object.
    return serializer.toByteArray()
}
