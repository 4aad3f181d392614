/*
 * Reads a JSON object into a StackConfigurationManager, filling a builder field by field as keys
 * arrive and building it once the object ends.
 */
package aws.sdk.kotlin.services.opsworks.transform

import aws.sdk.kotlin.services.opsworks.model.StackConfigurationManager
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeStackConfigurationManagerDocument(deserializer: Deserializer): StackConfigurationManager {
    val builder = StackConfigurationManager.Builder()
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Name"))
    val VERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Version"))
    val objDescriptor = SdkObjectDescriptor.build {
        field(NAME_DESCRIPTOR)
        field(VERSION_DESCRIPTOR)
    }
    deserializer.deserializeStruct(objDescriptor) {
        loop@while (true) {
        // findNextFieldIndex gives the matching descriptor's index, null at the end of the object,
        // or some other value for an unknown key, which skipValue discards so extra keys do not
        // abort parsing.
        when (findNextFieldIndex()) {
            NAME_DESCRIPTOR.index -> builder.name = deserializeString()
            VERSION_DESCRIPTOR.index -> builder.version = deserializeString()
            null -> break@loop
            else -> skipValue()
        }
    }
    }

    // Keys missing from the input leave the matching builder properties unset.
    return builder.build()
}
