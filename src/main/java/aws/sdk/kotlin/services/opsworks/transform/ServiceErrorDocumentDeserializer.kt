/*
 * Reads one ServiceError object from a caller-supplied deserializer. Its five JSON string members
 * go onto a ServiceError builder, and the built value is returned. Because it takes the
 * deserializer instead of bytes, it can be called for each element of a larger response, leaving
 * the stream after the object to the caller.
 */
package aws.sdk.kotlin.services.opsworks.transform

import aws.sdk.kotlin.services.opsworks.model.ServiceError
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Every member is a string. A body like {"Type":"t","Message":"m"} sets type and message and
 * leaves the other three null.
 */
internal fun deserializeServiceErrorDocument(deserializer: Deserializer): ServiceError {
    val builder = ServiceError.Builder()
    val INSTANCEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("InstanceId"))
    val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Message"))
    val SERVICEERRORID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ServiceErrorId"))
    val STACKID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("StackId"))
    val TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Type"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(INSTANCEID_DESCRIPTOR)
        field(MESSAGE_DESCRIPTOR)
        field(SERVICEERRORID_DESCRIPTOR)
        field(STACKID_DESCRIPTOR)
        field(TYPE_DESCRIPTOR)
    }
    // Each recognized key assigns its builder property directly, so a key seen twice keeps its
    // last value.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Keys may come in any order; unknown keys are skipped and null ends the object.
        loop@while (true) {
            when (findNextFieldIndex()) {
                INSTANCEID_DESCRIPTOR.index -> builder.instanceId = deserializeString()
                MESSAGE_DESCRIPTOR.index -> builder.message = deserializeString()
                SERVICEERRORID_DESCRIPTOR.index -> builder.serviceErrorId = deserializeString()
                STACKID_DESCRIPTOR.index -> builder.stackId = deserializeString()
                TYPE_DESCRIPTOR.index -> builder.type = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
