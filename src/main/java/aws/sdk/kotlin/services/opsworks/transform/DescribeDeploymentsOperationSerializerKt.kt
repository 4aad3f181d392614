/*
 * Builds the JSON request body for DescribeDeployments from an optional app ID, an optional list
 * of deployment IDs and an optional stack ID. Only non-null members become keys, and they are
 * written in the order AppId, DeploymentIds, StackId.
 */
package aws.sdk.kotlin.services.opsworks.transform

import aws.sdk.kotlin.services.opsworks.model.DescribeDeploymentsRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeDescribeDeploymentsOperationBody(context: ExecutionContext, input: DescribeDeploymentsRequest): ByteArray {
    val serializer = JsonSerializer()
    val APPID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("AppId"))
    val DEPLOYMENTIDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("DeploymentIds"))
    val STACKID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("StackId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(APPID_DESCRIPTOR)
        field(DEPLOYMENTIDS_DESCRIPTOR)
        field(STACKID_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Null members are left out; a list is written even when empty.
        input.appId?.let { field(APPID_DESCRIPTOR, it) }
        // A null deploymentIds leaves the key out, while an empty list writes DeploymentIds: [].
        // For example, appId "a1" with deploymentIds ["d1"] gives an object with AppId "a1" and
        // DeploymentIds ["d1"].
        input.deploymentIds?.let { list ->
            listField(DEPLOYMENTIDS_DESCRIPTOR) {
                for (el0 in list) {
                    serializeString(el0)
                }
            }
        }
        input.stackId?.let { field(STACKID_DESCRIPTOR, it) }
    }
    return serializer.toByteArray()
}
