/*
 * Reads one JSON object of integer counts into an InstancesCount. Twenty integer field descriptors
 * each tie a JSON key to a builder property, and all of them are gathered into one object
 * descriptor. deserializeStruct uses that object descriptor to report which known field comes
 * next. The loop stores each matched value through deserializeInt, skips any other key with
 * skipValue, and stops when no fields remain. A property whose key never appears keeps whatever
 * value the builder starts with. build() is called only after the whole object has been consumed.
 */
package aws.sdk.kotlin.services.opsworks.transform

import aws.sdk.kotlin.services.opsworks.model.InstancesCount
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeInstancesCountDocument(deserializer: Deserializer): InstancesCount {
    val builder = InstancesCount.Builder()
    // Each descriptor is built on every call and carries SerialKind.Integer plus the key text that
    // is matched against the input. The key string here must be the one used on the wire, or that
    // count is never filled.
    val ASSIGNING_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("Assigning"))
    val BOOTING_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("Booting"))
    val CONNECTIONLOST_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("ConnectionLost"))
    val DEREGISTERING_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("Deregistering"))
    val ONLINE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("Online"))
    val PENDING_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("Pending"))
    val REBOOTING_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("Rebooting"))
    val REGISTERED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("Registered"))
    val REGISTERING_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("Registering"))
    val REQUESTED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("Requested"))
    val RUNNINGSETUP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("RunningSetup"))
    val SETUPFAILED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("SetupFailed"))
    val SHUTTINGDOWN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("ShuttingDown"))
    val STARTFAILED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("StartFailed"))
    val STOPFAILED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("StopFailed"))
    val STOPPED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("Stopped"))
    val STOPPING_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("Stopping"))
    val TERMINATED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("Terminated"))
    val TERMINATING_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("Terminating"))
    val UNASSIGNING_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("Unassigning"))
    // A descriptor must be registered in this block for findNextFieldIndex to report its index
    // when its key turns up in the input.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ASSIGNING_DESCRIPTOR)
        field(BOOTING_DESCRIPTOR)
        field(CONNECTIONLOST_DESCRIPTOR)
        field(DEREGISTERING_DESCRIPTOR)
        field(ONLINE_DESCRIPTOR)
        field(PENDING_DESCRIPTOR)
        field(REBOOTING_DESCRIPTOR)
        field(REGISTERED_DESCRIPTOR)
        field(REGISTERING_DESCRIPTOR)
        field(REQUESTED_DESCRIPTOR)
        field(RUNNINGSETUP_DESCRIPTOR)
        field(SETUPFAILED_DESCRIPTOR)
        field(SHUTTINGDOWN_DESCRIPTOR)
        field(STARTFAILED_DESCRIPTOR)
        field(STOPFAILED_DESCRIPTOR)
        field(STOPPED_DESCRIPTOR)
        field(STOPPING_DESCRIPTOR)
        field(TERMINATED_DESCRIPTOR)
        field(TERMINATING_DESCRIPTOR)
        field(UNASSIGNING_DESCRIPTOR)
    }

    // The block runs with the struct's field iterator as receiver, so findNextFieldIndex,
    // deserializeInt and skipValue all act on this one object.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // The label lets the null branch leave the while loop from inside the when.
        loop@while (true) {
            // For example, with input {"Online": 3, "Foo": 1}, the first pass matches
            // ONLINE_DESCRIPTOR.index and sets online to 3. The second pass finds no descriptor
            // for "Foo", so the else branch skips its value. The third pass returns null and ends
            // the loop.
            when (findNextFieldIndex()) {
                // If a key repeats in the input, each occurrence is read in turn, so the last
                // value wins.
                ASSIGNING_DESCRIPTOR.index -> builder.assigning = deserializeInt()
                BOOTING_DESCRIPTOR.index -> builder.booting = deserializeInt()
                CONNECTIONLOST_DESCRIPTOR.index -> builder.connectionLost = deserializeInt()
                DEREGISTERING_DESCRIPTOR.index -> builder.deregistering = deserializeInt()
                ONLINE_DESCRIPTOR.index -> builder.online = deserializeInt()
                PENDING_DESCRIPTOR.index -> builder.pending = deserializeInt()
                REBOOTING_DESCRIPTOR.index -> builder.rebooting = deserializeInt()
                REGISTERED_DESCRIPTOR.index -> builder.registered = deserializeInt()
                REGISTERING_DESCRIPTOR.index -> builder.registering = deserializeInt()
                REQUESTED_DESCRIPTOR.index -> builder.requested = deserializeInt()
                RUNNINGSETUP_DESCRIPTOR.index -> builder.runningSetup = deserializeInt()
                SETUPFAILED_DESCRIPTOR.index -> builder.setupFailed = deserializeInt()
                SHUTTINGDOWN_DESCRIPTOR.index -> builder.shuttingDown = deserializeInt()
                STARTFAILED_DESCRIPTOR.index -> builder.startFailed = deserializeInt()
                STOPFAILED_DESCRIPTOR.index -> builder.stopFailed = deserializeInt()
                STOPPED_DESCRIPTOR.index -> builder.stopped = deserializeInt()
                STOPPING_DESCRIPTOR.index -> builder.stopping = deserializeInt()
                TERMINATED_DESCRIPTOR.index -> builder.terminated = deserializeInt()
                TERMINATING_DESCRIPTOR.index -> builder.terminating = deserializeInt()
                UNASSIGNING_DESCRIPTOR.index -> builder.unassigning = deserializeInt()
                // Null means the object has no more fields, and it is the only way out of the
                // loop.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // Fields absent from the input are left as the builder holds them.
    return builder.build()
}
