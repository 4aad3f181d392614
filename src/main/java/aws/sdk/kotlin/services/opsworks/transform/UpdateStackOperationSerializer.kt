/*
 * Builds the HTTP request for the UpdateStack call: a POST to "/" whose body is a JSON object made
 * from the request's members. The serializer sets the method and path, then calls
 * serializeUpdateStackOperationBody for the bytes. That function describes all 18 members with
 * field descriptors and registers them on one object descriptor. It then writes each member that
 * is not null, handing nested structures to their own document serializers. The Content-Type
 * header is added last, and only when no earlier step has set it.
 */
package aws.sdk.kotlin.services.opsworks.transform

import aws.sdk.kotlin.services.opsworks.model.UpdateStackRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal class UpdateStackOperationSerializer : HttpSerialize<UpdateStackRequest> {
    override suspend fun serialize(context: ExecutionContext, input: UpdateStackRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        // Every UpdateStack request targets the root path, so nothing from the input goes into the
        // URL.
        builder.url {
            path = "/"
        }
        val payload = serializeUpdateStackOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        if (builder.body !is HttpBody.Empty) {
            // setMissing leaves a Content-Type that is already present and adds this JSON 1.1 type
            // only when there is none.
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }
        return builder
    }
}

internal fun serializeUpdateStackOperationBody(context: ExecutionContext, input: UpdateStackRequest): ByteArray {
    val serializer = JsonSerializer()
    // Descriptors are built again on every call. Each pairs a serial kind with the exact JSON key,
    // which differs in case from the Kotlin property, for example "AgentVersion" for agentVersion.
    val AGENTVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("AgentVersion"))
    val ATTRIBUTES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("Attributes"))
    val CHEFCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ChefConfiguration"))
    val CONFIGURATIONMANAGER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ConfigurationManager"))
    val CUSTOMCOOKBOOKSSOURCE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("CustomCookbooksSource"))
    val CUSTOMJSON_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CustomJson"))
    val DEFAULTAVAILABILITYZONE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DefaultAvailabilityZone"))
    val DEFAULTINSTANCEPROFILEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DefaultInstanceProfileArn"))
    val DEFAULTOS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DefaultOs"))
    val DEFAULTROOTDEVICETYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DefaultRootDeviceType"))
    val DEFAULTSSHKEYNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DefaultSshKeyName"))
    val DEFAULTSUBNETID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DefaultSubnetId"))
    val HOSTNAMETHEME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("HostnameTheme"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Name"))
    val SERVICEROLEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ServiceRoleArn"))
    val STACKID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("StackId"))
    val USECUSTOMCOOKBOOKS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("UseCustomCookbooks"))
    val USEOPSWORKSSECURITYGROUPS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("UseOpsworksSecurityGroups"))
    // The object descriptor must list every field descriptor that the block below writes, so a new
    // member needs both a descriptor and an entry here.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(AGENTVERSION_DESCRIPTOR)
        field(ATTRIBUTES_DESCRIPTOR)
        field(CHEFCONFIGURATION_DESCRIPTOR)
        field(CONFIGURATIONMANAGER_DESCRIPTOR)
        field(CUSTOMCOOKBOOKSSOURCE_DESCRIPTOR)
        field(CUSTOMJSON_DESCRIPTOR)
        field(DEFAULTAVAILABILITYZONE_DESCRIPTOR)
        field(DEFAULTINSTANCEPROFILEARN_DESCRIPTOR)
        field(DEFAULTOS_DESCRIPTOR)
        field(DEFAULTROOTDEVICETYPE_DESCRIPTOR)
        field(DEFAULTSSHKEYNAME_DESCRIPTOR)
        field(DEFAULTSUBNETID_DESCRIPTOR)
        field(HOSTNAMETHEME_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(SERVICEROLEARN_DESCRIPTOR)
        field(STACKID_DESCRIPTOR)
        field(USECUSTOMCOOKBOOKS_DESCRIPTOR)
        field(USEOPSWORKSSECURITYGROUPS_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null member is left out of the JSON entirely rather than written as null, and the same
        // applies to every member below.
        input.agentVersion?.let{ field(AGENTVERSION_DESCRIPTOR, it) }
        // A null map writes no "Attributes" key, while an empty map writes an empty object. Each
        // pair becomes one entry, so {k1: v1, k2: v2} yields "Attributes": {"k1": v1, "k2": v2}.
        if (input.attributes != null) {
            mapField(ATTRIBUTES_DESCRIPTOR) {
                for ((key, value) in input.attributes) {
                    entry(key, value)
                }
            }
        }
        // Nested structures are written as JSON objects by the document serializer passed as a
        // function reference for each type.
        input.chefConfiguration?.let { field(CHEFCONFIGURATION_DESCRIPTOR, it, ::serializeChefConfigurationDocument) }
        input.configurationManager?.let { field(CONFIGURATIONMANAGER_DESCRIPTOR, it, ::serializeStackConfigurationManagerDocument) }
        input.customCookbooksSource?.let { field(CUSTOMCOOKBOOKSSOURCE_DESCRIPTOR, it, ::serializeSourceDocument) }
        input.customJson?.let{ field(CUSTOMJSON_DESCRIPTOR, it) }
        input.defaultAvailabilityZone?.let{ field(DEFAULTAVAILABILITYZONE_DESCRIPTOR, it) }
        input.defaultInstanceProfileArn?.let{ field(DEFAULTINSTANCEPROFILEARN_DESCRIPTOR, it) }
        input.defaultOs?.let{ field(DEFAULTOS_DESCRIPTOR, it) }
        // defaultRootDeviceType is not written directly; its value property supplies the string
        // that goes into the JSON.
        if (input.defaultRootDeviceType != null) {
            field(DEFAULTROOTDEVICETYPE_DESCRIPTOR, input.defaultRootDeviceType.value)
        }
        input.defaultSshKeyName?.let{ field(DEFAULTSSHKEYNAME_DESCRIPTOR, it) }
        input.defaultSubnetId?.let{ field(DEFAULTSUBNETID_DESCRIPTOR, it) }
        input.hostnameTheme?.let{ field(HOSTNAMETHEME_DESCRIPTOR, it) }
        input.name?.let{ field(NAME_DESCRIPTOR, it) }
        input.serviceRoleArn?.let{ field(SERVICEROLEARN_DESCRIPTOR, it) }
        input.stackId?.let{ field(STACKID_DESCRIPTOR, it) }
        // Only null is skipped, so false is still written as "UseCustomCookbooks": false, and the
        // same holds for the next member.
        input.useCustomCookbooks?.let{ field(USECUSTOMCOOKBOOKS_DESCRIPTOR, it) }
        input.useOpsworksSecurityGroups?.let{ field(USEOPSWORKSSECURITYGROUPS_DESCRIPTOR, it) }
    }
    // The serializer has gathered the whole object by this point, and its bytes become the request
    // body in serialize.
    return serializer.toByteArray()
}
