/*
 * Writes a ChefConfiguration as a nested JSON object into a serializer the caller owns. It returns
 * nothing, and the caller decides which key or position the object fills.
 */
package aws.sdk.kotlin.services.opsworks.transform

import aws.sdk.kotlin.services.opsworks.model.ChefConfiguration
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeChefConfigurationDocument(serializer: Serializer, input: ChefConfiguration) {
    val BERKSHELFVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("BerkshelfVersion"))
    // The Boolean kind makes ManageBerkshelf a JSON true or false rather than a string.
    val MANAGEBERKSHELF_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("ManageBerkshelf"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(BERKSHELFVERSION_DESCRIPTOR)
        field(MANAGEBERKSHELF_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.berkshelfVersion?.let { field(BERKSHELFVERSION_DESCRIPTOR, it) }
        // Only null is skipped, so manageBerkshelf = false is still written as "ManageBerkshelf":
        // false.
        input.manageBerkshelf?.let { field(MANAGEBERKSHELF_DESCRIPTOR, it) }
    }
}
