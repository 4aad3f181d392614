/*
 * Reads a JSON object into a LifecycleEventConfiguration, where the only known key is "Shutdown",
 * a nested struct. The nested struct is handed to deserializeShutdownEventConfigurationDocument,
 * and every other key is skipped.
 */
package aws.sdk.kotlin.services.opsworks.transform

import aws.sdk.kotlin.services.opsworks.model.LifecycleEventConfiguration
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeLifecycleEventConfigurationDocument(deserializer: Deserializer): LifecycleEventConfiguration {
    val builder = LifecycleEventConfiguration.Builder()
    val SHUTDOWN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("Shutdown"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(SHUTDOWN_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The nested reader receives the same deserializer, so it consumes the Shutdown
                // object in place and leaves the input ready for the next findNextFieldIndex call.
                SHUTDOWN_DESCRIPTOR.index -> builder.shutdown = deserializeShutdownEventConfigurationDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    return builder.build()
}
