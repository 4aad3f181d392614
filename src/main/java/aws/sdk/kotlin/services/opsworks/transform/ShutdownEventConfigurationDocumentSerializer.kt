/*
 * Writes a ShutdownEventConfiguration as a nested JSON object holding a Boolean and an Integer
 * member, into a serializer owned by the caller.
 */
package aws.sdk.kotlin.services.opsworks.transform

import aws.sdk.kotlin.services.opsworks.model.ShutdownEventConfiguration
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * The lifecycle event serializer calls this through a function reference. With delay true and
 * timeout 60, the object written is
 * {"DelayUntilElbConnectionsDrained":true,"ExecutionTimeout":60}.
 */
internal fun serializeShutdownEventConfigurationDocument(serializer: Serializer, input: ShutdownEventConfiguration) {
    val DELAYUNTILELBCONNECTIONSDRAINED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("DelayUntilElbConnectionsDrained"))
    // The timeout is declared as Integer kind, so it is written as a JSON number, not a string.
    val EXECUTIONTIMEOUT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("ExecutionTimeout"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DELAYUNTILELBCONNECTIONSDRAINED_DESCRIPTOR)
        field(EXECUTIONTIMEOUT_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Only null is skipped, so false and 0 are still sent.
        input.delayUntilElbConnectionsDrained?.let { field(DELAYUNTILELBCONNECTIONSDRAINED_DESCRIPTOR, it) }
        input.executionTimeout?.let { field(EXECUTIONTIMEOUT_DESCRIPTOR, it) }
    }
}
