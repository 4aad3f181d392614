/*
 * Writes an InstanceIdentity as a JSON object holding its Document and Signature strings into a
 * serializer owned by the caller.
 */
package aws.sdk.kotlin.services.opsworks.transform

import aws.sdk.kotlin.services.opsworks.model.InstanceIdentity
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Both members are optional strings, written in call order with Document before Signature. With
 * only document set, the output holds a single Document key and no Signature key.
 */
internal fun serializeInstanceIdentityDocument(serializer: Serializer, input: InstanceIdentity) {
    val DOCUMENT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Document"))
    val SIGNATURE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Signature"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DOCUMENT_DESCRIPTOR)
        field(SIGNATURE_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Null members are left out rather than written as JSON null.
        input.document?.let { field(DOCUMENT_DESCRIPTOR, it) }
        input.signature?.let { field(SIGNATURE_DESCRIPTOR, it) }
    }
}
