/*
 * Writes an SslConfiguration as a JSON object keyed Certificate, Chain and PrivateKey. Descriptors
 * are built on each call, registered in one object descriptor, then reused in serializeStruct to
 * tie each value to its JSON name.
 */
package aws.sdk.kotlin.services.opsworks.transform

import aws.sdk.kotlin.services.opsworks.model.SslConfiguration
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeSslConfigurationDocument(serializer: Serializer, input: SslConfiguration) {
    val CERTIFICATE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Certificate"))
    val CHAIN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Chain"))
    val PRIVATEKEY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("PrivateKey"))
    val objDescriptor = SdkObjectDescriptor.build {
        field(CERTIFICATE_DESCRIPTOR)
        field(CHAIN_DESCRIPTOR)
        field(PRIVATEKEY_DESCRIPTOR)
    }
    serializer.serializeStruct(objDescriptor) {
        // Null properties write no key, so an all-null input yields an empty object; values are
        // emitted in certificate, private key, chain order, not the order the descriptors were
        // registered.
        input.certificate?.let { field(CERTIFICATE_DESCRIPTOR, it) }
        input.privateKey?.let { field(PRIVATEKEY_DESCRIPTOR, it) }
        input.chain?.let { field(CHAIN_DESCRIPTOR, it) }
    }
}
