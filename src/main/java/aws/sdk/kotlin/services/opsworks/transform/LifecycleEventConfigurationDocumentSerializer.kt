/*
 * Writes a LifecycleEventConfiguration as a JSON object. Its only member, Shutdown, is itself an
 * object written by serializeShutdownEventConfigurationDocument.
 */
package aws.sdk.kotlin.services.opsworks.transform

import aws.sdk.kotlin.services.opsworks.model.LifecycleEventConfiguration
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * The shutdown descriptor is of kind Struct, so the nested serializer gets the same serializer and
 * writes its members inside the Shutdown key. A null shutdown yields an object with no keys.
 */
internal fun serializeLifecycleEventConfigurationDocument(serializer: Serializer, input: LifecycleEventConfiguration) {
    val SHUTDOWN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Shutdown"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(SHUTDOWN_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // The nested shutdown settings are written by their own document serializer.
        input.shutdown?.let { field(SHUTDOWN_DESCRIPTOR, it, ::serializeShutdownEventConfigurationDocument) }
    }
}
