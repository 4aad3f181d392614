/*
 * Encodes a RegisterRdsDbInstance request as a JSON object for the request body. Field descriptors
 * map each property to its JSON key, and the object descriptor groups them. The struct writer then
 * emits only the properties that are set.
 */
package aws.sdk.kotlin.services.opsworks.transform

import aws.sdk.kotlin.services.opsworks.model.RegisterRdsDbInstanceRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

internal fun serializeRegisterRdsDbInstanceOperationBody(context: ExecutionContext, input: RegisterRdsDbInstanceRequest): ByteArray {
    val serializer = JsonSerializer()
    // These descriptors are built afresh on every call and exist only for this encoding.
    val DBPASSWORD_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DbPassword"))
    val DBUSER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DbUser"))
    val RDSDBINSTANCEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("RdsDbInstanceArn"))
    val STACKID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("StackId"))

    val objDescriptor = SdkObjectDescriptor.build {
        field(DBPASSWORD_DESCRIPTOR)
        field(DBUSER_DESCRIPTOR)
        field(RDSDBINSTANCEARN_DESCRIPTOR)
        field(STACKID_DESCRIPTOR)
    }

    serializer.beginStruct(objDescriptor).apply {
        // Null properties are skipped rather than written as JSON null. For example, a request
        // with only stackId set encodes to an object holding just the StackId key.
        input.dbPassword?.let { field(DBPASSWORD_DESCRIPTOR, it) }
        input.dbUser?.let { field(DBUSER_DESCRIPTOR, it) }
        input.rdsDbInstanceArn?.let { field(RDSDBINSTANCEARN_DESCRIPTOR, it) }
        input.stackId?.let { field(STACKID_DESCRIPTOR, it) }
    }.endStruct()

    return serializer.toByteArray()
}
