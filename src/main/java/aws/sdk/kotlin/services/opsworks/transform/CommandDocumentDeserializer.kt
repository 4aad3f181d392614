/*
 * Reads one Command object from a deserializer the caller supplies, filling a builder as keys
 * arrive and building the result at the end. Four string keys are known, and each maps through its
 * descriptor index to one builder member. The builder exists before parsing, so any key missing
 * from the input stays unset in the built Command.
 */
package aws.sdk.kotlin.services.opsworks.transform

import aws.sdk.kotlin.services.opsworks.model.Command
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeCommandDocument(deserializer: Deserializer): Command {
    val builder = Command.Builder()
    val COMMANDID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CommandId"))
    val DEPLOYMENTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DeploymentId"))
    val INSTANCEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("InstanceId"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Status"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(COMMANDID_DESCRIPTOR)
        field(DEPLOYMENTID_DESCRIPTOR)
        field(INSTANCEID_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
    }
    // The indexes compared below come from registering the descriptors in OBJ_DESCRIPTOR, so a
    // descriptor left out of that block would never match.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Keys may come in any order; unknown keys are skipped and null ends the object.
        loop@while (true) {
            when (findNextFieldIndex()) {
                // A key that repeats in the input is assigned again, so the last occurrence wins.
                // For example, two CommandId keys "a" then "b" leave commandId as "b".
                COMMANDID_DESCRIPTOR.index -> builder.commandId = deserializeString()
                DEPLOYMENTID_DESCRIPTOR.index -> builder.deploymentId = deserializeString()
                INSTANCEID_DESCRIPTOR.index -> builder.instanceId = deserializeString()
                STATUS_DESCRIPTOR.index -> builder.status = deserializeString()
                // Leaving the loop only on null means the whole object, including skipped values,
                // is consumed before build runs.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
