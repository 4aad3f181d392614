/*
 * Serializes a create-deployment request into a JSON object. Plain strings, a nested Command
 * object and two string arrays are written through one JsonSerializer. Descriptors are built per
 * call and registered in order. Each non-null member is then written: the nested struct through a
 * document serializer passed by reference, and the lists element by element. The encoded bytes are
 * returned.
 */
package aws.sdk.kotlin.services.opsworks.transform

import aws.sdk.kotlin.services.opsworks.model.CreateDeploymentRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeCreateDeploymentOperationBody(context: ExecutionContext, input: CreateDeploymentRequest): ByteArray {
    val serializer = JsonSerializer()
    val APPID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("AppId"))
    // The Struct kind marks Command as a nested object whose contents another function writes.
    val COMMAND_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Command"))
    val COMMENT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Comment"))
    // CustomJson has String kind, so its value is sent as a JSON string, not embedded as raw JSON.
    val CUSTOMJSON_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CustomJson"))
    // The List kind marks these keys as arrays. The element type comes from the serializeString
    // calls below, not from the descriptor.
    val INSTANCEIDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("InstanceIds"))
    val LAYERIDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("LayerIds"))
    val STACKID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("StackId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(APPID_DESCRIPTOR)
        field(COMMAND_DESCRIPTOR)
        field(COMMENT_DESCRIPTOR)
        field(CUSTOMJSON_DESCRIPTOR)
        field(INSTANCEIDS_DESCRIPTOR)
        field(LAYERIDS_DESCRIPTOR)
        field(STACKID_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Null members are left out; a list is written even when empty.
        input.appId?.let { field(APPID_DESCRIPTOR, it) }
        // serializeDeploymentCommandDocument is passed by reference and writes into this same
        // serializer, so its output lands as the value of the Command key.
        input.command?.let { field(COMMAND_DESCRIPTOR, it, ::serializeDeploymentCommandDocument) }
        input.comment?.let { field(COMMENT_DESCRIPTOR, it) }
        input.customJson?.let { field(CUSTOMJSON_DESCRIPTOR, it) }
        // listField opens an array under the key, and each element is written as a string in the
        // list's iteration order. For example, instanceIds = ["i1", "i2"] becomes "InstanceIds":
        // ["i1", "i2"].
        input.instanceIds?.let { list ->
            listField(INSTANCEIDS_DESCRIPTOR) {
                for (el0 in list) {
                    serializeString(el0)
                }
            }
        }
        // LayerIds follows the same rule as InstanceIds, and both may be sent in one request.
        input.layerIds?.let { list ->
            listField(LAYERIDS_DESCRIPTOR) {
                for (el0 in list) {
                    serializeString(el0)
                }
            }
        }
        // StackId is written last, matching its registration order in the descriptor.
        input.stackId?.let { field(STACKID_DESCRIPTOR, it) }
    }
    // toByteArray runs after the struct block has closed, so nested objects and arrays are
    // complete in the returned bytes.
    return serializer.toByteArray()
}
