/*
 * Writes a RegisterInstanceRequest as a JSON object and returns its bytes. The JvmName annotation
 * names this file's JVM facade class RegisterInstanceOperationSerializerKt. Each request property
 * has a field descriptor holding its JSON key, and every descriptor is registered in the object
 * descriptor. Only the properties that are set are then written, in the order listed.
 */
@file:JvmName("RegisterInstanceOperationSerializerKt")

package aws.sdk.kotlin.services.opsworks.transform

import aws.sdk.kotlin.services.opsworks.model.RegisterInstanceRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

fun serializeRegisterInstanceOperationBody(context: ExecutionContext, input: RegisterInstanceRequest) : ByteArray {
    val serializer = JsonSerializer()
    val HOSTNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Hostname"))
    val INSTANCEIDENTITY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("InstanceIdentity"))
    val PRIVATEIP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("PrivateIp"))
    val PUBLICIP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("PublicIp"))
    val RSAPUBLICKEY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("RsaPublicKey"))
    val RSAPUBLICKEYFINGERPRINT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("RsaPublicKeyFingerprint"))
    val STACKID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("StackId"))
    // Every descriptor written below must also be registered here, because the serializer works
    // from this object descriptor.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(HOSTNAME_DESCRIPTOR)
        field(INSTANCEIDENTITY_DESCRIPTOR)
        field(PRIVATEIP_DESCRIPTOR)
        field(PUBLICIP_DESCRIPTOR)
        field(RSAPUBLICKEY_DESCRIPTOR)
        field(RSAPUBLICKEYFINGERPRINT_DESCRIPTOR)
        field(STACKID_DESCRIPTOR)
    }
    // Null properties are left out entirely rather than written as JSON null. For example,
    // hostname "h" and stackId "s" with all else null gives {"Hostname":"h","StackId":"s"}.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.hostname?.let { field(HOSTNAME_DESCRIPTOR, it) }
        // InstanceIdentity is a nested struct, so it is passed with its own serializer function
        // instead of being written as a plain value.
        input.instanceIdentity?.let { field(INSTANCEIDENTITY_DESCRIPTOR, it, ::serializeInstanceIdentityDocument) }
        input.privateIp?.let { field(PRIVATEIP_DESCRIPTOR, it) }
        input.publicIp?.let { field(PUBLICIP_DESCRIPTOR, it) }
        input.rsaPublicKey?.let { field(RSAPUBLICKEY_DESCRIPTOR, it) }
        input.rsaPublicKeyFingerprint?.let { field(RSAPUBLICKEYFINGERPRINT_DESCRIPTOR, it) }
        input.stackId?.let { field(STACKID_DESCRIPTOR, it) }
    }
    // The bytes hold the whole finished object; an input with no set properties yields an empty
    // JSON object.
    return serializer.toByteArray()
}
