/*
 * Writes an AutoScalingThresholds as a JSON object, using the same key names and value kinds as
 * the deserializer in this package. Only non-null properties are emitted; a null property produces
 * no key at all rather than a JSON null.
 */
package aws.sdk.kotlin.services.opsworks.transform

import aws.sdk.kotlin.services.opsworks.model.AutoScalingThresholds
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun serializeAutoScalingThresholdsDocument(serializer: Serializer, input: AutoScalingThresholds) {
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
    // Fields are written in the order of these statements, not the order registered in
    // OBJ_DESCRIPTOR, so InstanceCount comes first in the output. The deserializer matches by key,
    // so this order does not affect reading back.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.instanceCount?.let {field(INSTANCECOUNT_DESCRIPTOR, it)}
        input.thresholdsWaitTime?.let {field(THRESHOLDSWAITTIME_DESCRIPTOR, it)}
        input.ignoreMetricsTime?.let {field(IGNOREMETRICSTIME_DESCRIPTOR, it)}
        input.cpuThreshold?.let {field(CPUTHRESHOLD_DESCRIPTOR, it)}
        input.memoryThreshold?.let {field(MEMORYTHRESHOLD_DESCRIPTOR, it)}
        input.loadThreshold?.let {field(LOADTHRESHOLD_DESCRIPTOR, it)}
        // A null alarms list omits the Alarms key, while an empty list is still written as an
        // empty array. Each element is written as a plain string.
        input.alarms?.let { it1 ->
            listField(ALARMS_DESCRIPTOR) {
                for (el0 in it1) {
                    serializeString(el0)
                }
            }
        }
    }
}
