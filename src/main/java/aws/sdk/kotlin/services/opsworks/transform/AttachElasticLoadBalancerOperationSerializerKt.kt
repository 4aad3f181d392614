/*
 * Writes an attach-load-balancer request as a JSON object with up to two string keys. On every
 * call, field descriptors are built and registered in an object descriptor. Each non-null member
 * is then written through a fresh JsonSerializer, and the finished bytes go back to the operation
 * serializer.
 */
package aws.sdk.kotlin.services.opsworks.transform

import aws.sdk.kotlin.services.opsworks.model.AttachElasticLoadBalancerRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeAttachElasticLoadBalancerOperationBody(context: ExecutionContext, input: AttachElasticLoadBalancerRequest): ByteArray {
    val serializer = JsonSerializer()
    // Each JsonSerialName is the exact key written on the wire. Renaming it changes the JSON key,
    // not the Kotlin member.
    val ELASTICLOADBALANCERNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ElasticLoadBalancerName"))
    val LAYERID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("LayerId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ELASTICLOADBALANCERNAME_DESCRIPTOR)
        field(LAYERID_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Null members are left out rather than written as JSON null.
        input.elasticLoadBalancerName?.let { field(ELASTICLOADBALANCERNAME_DESCRIPTOR, it) }
        // Keys appear in call order. With both members set, the body holds ElasticLoadBalancerName
        // and then LayerId. With only layerId set, the object holds just the LayerId key.
        input.layerId?.let { field(LAYERID_DESCRIPTOR, it) }
    }
    // toByteArray runs after serializeStruct has closed the object, so the returned bytes hold one
    // complete JSON value.
    return serializer.toByteArray()
}
