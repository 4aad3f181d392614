/*
 * Builds the JSON request body for DescribeApps from an optional list of app IDs and an optional
 * stack ID. Each is written only when it is non-null.
 */
package aws.sdk.kotlin.services.opsworks.transform

import aws.sdk.kotlin.services.opsworks.model.DescribeAppsRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeDescribeAppsOperationBody(context: ExecutionContext, input: DescribeAppsRequest): ByteArray {
    val serializer = JsonSerializer()
    val APPIDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("AppIds"))
    val STACKID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("StackId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(APPIDS_DESCRIPTOR)
        field(STACKID_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Null members are left out; a list is written even when empty.
        input.appIds?.let { list ->
            listField(APPIDS_DESCRIPTOR) {
                // Elements are written in list order. For example, appIds ["a1", "a2"] with a null
                // stackId gives an object whose only key, AppIds, holds ["a1","a2"], and an empty
                // list gives AppIds: [].
                for (el0 in list) {
                    serializeString(el0)
                }
            }
        }
        input.stackId?.let { field(STACKID_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}
