/*
 * Reads one JSON object into an App, taking AppId, Name and StackId as strings. Descriptors are
 * created on each call and registered in OBJ_DESCRIPTOR, whose field indices let the loop tell
 * which key was read.
 */
package aws.sdk.kotlin.services.opsworks.transform

import aws.sdk.kotlin.services.opsworks.model.App
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeAppDocument(deserializer: Deserializer): App {
    val builder = App.Builder()
    val APPID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("AppId"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Name"))
    val STACKID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("StackId"))
    // A key must be registered here as well as matched below, or it falls to skipValue.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(APPID_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(STACKID_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Keys may come in any order; unknown keys are skipped and null ends the object.
        loop@while (true) {
            when (findNextFieldIndex()) {
                // A key seen twice is assigned twice, so the later value wins.
                APPID_DESCRIPTOR.index -> builder.appId = deserializeString()
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                STACKID_DESCRIPTOR.index -> builder.stackId = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Example: {"Name":"web","Extra":1} yields name "web", with Extra skipped and appId and
    // stackId left null.
    return builder.build()
}
