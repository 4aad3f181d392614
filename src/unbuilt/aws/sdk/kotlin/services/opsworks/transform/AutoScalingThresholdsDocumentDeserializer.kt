/*
 * Reads a JSON object into an AutoScalingThresholds by pairing each known key with a field
 * descriptor. It then loops over the object's fields and stores each recognized value on a
 * builder. The builder is built only after the whole object has been read, so fields absent from
 * the input are never assigned.
 */
package aws.sdk.kotlin.services.opsworks.transform

import aws.sdk.kotlin.services.opsworks.model.AutoScalingThresholds
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeAutoScalingThresholdsDocument(deserializer: Deserializer): AutoScalingThresholds {
    val builder = AutoScalingThresholds.Builder()
    // Each descriptor ties a JSON key to the kind of value expected there. A key must match this
    // spelling exactly, or it falls to the else branch and is skipped.
    val ALARMS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Alarms"))
    val CPUTHRESHOLD_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Double, JsonSerialName("CpuThreshold"))
    val IGNOREMETRICSTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("IgnoreMetricsTime"))
    val INSTANCECOUNT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("InstanceCount"))
    val LOADTHRESHOLD_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Double, JsonSerialName("LoadThreshold"))
    val MEMORYTHRESHOLD_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Double, JsonSerialName("MemoryThreshold"))
    val THRESHOLDSWAITTIME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("ThresholdsWaitTime"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ALARMS_DESCRIPTOR)
        field(CPUTHRESHOLD_DESCRIPTOR)
        field(IGNOREMETRICSTIME_DESCRIPTOR)
        field(INSTANCECOUNT_DESCRIPTOR)
        field(LOADTHRESHOLD_DESCRIPTOR)
        field(MEMORYTHRESHOLD_DESCRIPTOR)
        field(THRESHOLDSWAITTIME_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // findNextFieldIndex returns null once the object has no more fields, which ends the loop.
        // A key repeated in the input is assigned again, so its last value wins.
        loop@while (true) {
            when (findNextFieldIndex()) {
                ALARMS_DESCRIPTOR.index -> builder.alarms = deserializer.deserializeList(ALARMS_DESCRIPTOR) {
                    // Null entries in the Alarms array are consumed with deserializeNull and then
                    // dropped, so ["a", null, "b"] yields a two-element list.
                    val col0 = mutableListOf<String>()
                    while (hasNextElement()) {
                        val el0 = if (nextHasValue()) {
                            deserializeString()
                        } else {
                            deserializeNull()
                            null
                        }
                        if (el0 != null) {
                            col0.add(el0)
                        }
                    }
                    col0
                }
                CPUTHRESHOLD_DESCRIPTOR.index -> builder.cpuThreshold = deserializeDouble()
                IGNOREMETRICSTIME_DESCRIPTOR.index -> builder.ignoreMetricsTime = deserializeInt()
                INSTANCECOUNT_DESCRIPTOR.index -> builder.instanceCount = deserializeInt()
                LOADTHRESHOLD_DESCRIPTOR.index -> builder.loadThreshold = deserializeDouble()
                MEMORYTHRESHOLD_DESCRIPTOR.index -> builder.memoryThreshold = deserializeDouble()
                THRESHOLDSWAITTIME_DESCRIPTOR.index -> builder.thresholdsWaitTime = deserializeInt()
                // Unmatched keys are skipped with skipValue rather than failing the read.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    return builder.build()
}
