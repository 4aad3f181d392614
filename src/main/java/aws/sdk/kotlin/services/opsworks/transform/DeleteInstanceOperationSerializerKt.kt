/*
 * Writes a DeleteInstanceRequest as the JSON object sent in the request body. The object declares
 * three members: DeleteElasticIp and DeleteVolumes as booleans and InstanceId as a string.
 */
package aws.sdk.kotlin.services.opsworks.transform

import aws.sdk.kotlin.services.opsworks.model.DeleteInstanceRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

internal fun serializeDeleteInstanceOperationBody(context: ExecutionContext, input: DeleteInstanceRequest): ByteArray {
    val serializer = JsonSerializer()
    val DELETEELASTICIP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("DeleteElasticIp"))
    val DELETEVOLUMES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("DeleteVolumes"))
    val INSTANCEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("InstanceId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DELETEELASTICIP_DESCRIPTOR)
        field(DELETEVOLUMES_DESCRIPTOR)
        field(INSTANCEID_DESCRIPTOR)
    }

    // Each member is written only when its property is non-null. For example, an instanceId with
    // both flags null gives an object holding only InstanceId, while a flag set to false is still
    // written as false.
    serializer.beginStruct(OBJ_DESCRIPTOR).apply {
        input.deleteElasticIp?.let { field(DELETEELASTICIP_DESCRIPTOR, it) }
        input.deleteVolumes?.let { field(DELETEVOLUMES_DESCRIPTOR, it) }
        input.instanceId?.let { field(INSTANCEID_DESCRIPTOR, it) }
        endStruct()
    }
    return serializer.toByteArray()
}
