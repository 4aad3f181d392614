/*
 * Encodes an AssociateElasticIpRequest as a JSON object holding ElasticIp and InstanceId when they
 * are set.
 */
package aws.sdk.kotlin.services.opsworks.transform

import aws.sdk.kotlin.services.opsworks.model.AssociateElasticIpRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeAssociateElasticIpOperationBody(context: ExecutionContext, input: AssociateElasticIpRequest): ByteArray {
    val serializer = JsonSerializer()
    val ELASTICIP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ElasticIp"))
    val INSTANCEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("InstanceId"))
    // Only descriptors registered here are part of the object description handed to
    // serializeStruct.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ELASTICIP_DESCRIPTOR)
        field(INSTANCEID_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Null members are left out rather than written as JSON null.
        input.elasticIp?.let { field(ELASTICIP_DESCRIPTOR, it) }
        // Members are written in call order, so ElasticIp comes before InstanceId.
        input.instanceId?.let { field(INSTANCEID_DESCRIPTOR, it) }
    }
    // Example: elasticIp "x" and instanceId "i-1" give {"ElasticIp":"x","InstanceId":"i-1"}; with
    // both null the object is empty.
    return serializer.toByteArray()
}
