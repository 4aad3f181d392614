/*
 * Writes a DeploymentCommand into a serializer supplied by the caller, as a JSON object with at
 * most one key, Name. A command whose name is null becomes an empty object.
 */
package aws.sdk.kotlin.services.opsworks.transform

import aws.sdk.kotlin.services.opsworks.model.DeploymentCommand
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeDeploymentCommandDocument(serializer: Serializer, input: DeploymentCommand) {
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Name"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(NAME_DESCRIPTOR)
    }
    // Nothing is written outside this struct, so the caller decides where in its JSON the object
    // lands.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // The command name is written as its wire string, e.g. "deploy".
        input.name?.let { field(NAME_DESCRIPTOR, it.value) }
    }
}
