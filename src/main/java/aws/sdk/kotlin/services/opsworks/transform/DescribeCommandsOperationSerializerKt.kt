/*
 * Encodes a DescribeCommandsRequest as one JSON object with up to three members: CommandIds as an
 * array of strings, and DeploymentId and InstanceId as strings. Each field descriptor gives the
 * JSON key, and the object descriptor groups them for serializeStruct. A null request property is
 * omitted rather than written as JSON null, so a request with all three null encodes as an empty
 * object.
 */
@file:JvmName("DescribeCommandsOperationSerializerKt")

package aws.sdk.kotlin.services.opsworks.transform

import aws.sdk.kotlin.services.opsworks.model.DescribeCommandsRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeDescribeCommandsOperationBody(context: ExecutionContext, input: DescribeCommandsRequest): ByteArray {
    val serializer = JsonSerializer()
    // The descriptors are rebuilt on every call, and the list kind makes listField write a JSON
    // array.
    val COMMANDIDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("CommandIds"))
    val DEPLOYMENTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DeploymentId"))
    val INSTANCEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("InstanceId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(COMMANDIDS_DESCRIPTOR)
        field(DEPLOYMENTID_DESCRIPTOR)
        field(INSTANCEID_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
            // A non-null but empty list still writes the key, giving "CommandIds": [].
            input.commandIds?.let { it ->
                listField(COMMANDIDS_DESCRIPTOR) {
                    for (el0 in it) {
                        serializeString(el0)
                    }
                }
            }
            // Members are written in the order the calls appear, so keys come out as CommandIds,
            // DeploymentId, InstanceId.
            input.deploymentId?.let { field(DEPLOYMENTID_DESCRIPTOR, it)}
            input.instanceId?.let { field(INSTANCEID_DESCRIPTOR, it)}
    }
    return serializer.toByteArray()
}
