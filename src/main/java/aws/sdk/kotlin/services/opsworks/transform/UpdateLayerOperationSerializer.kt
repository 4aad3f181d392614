/*
 * Builds the HTTP request for the UpdateLayer call. UpdateLayerOperationSerializer.serialize
 * creates a POST to "/" and takes its body from serializeUpdateLayerOperationBody. That function
 * writes the request's members into one JSON object: it declares a field descriptor per member,
 * registers them in an object descriptor, then writes only the members that are non-null. Nested
 * structures and list elements are handed to separate document serializer functions. The resulting
 * bytes become the request body, and the amz JSON 1.1 content type is added when no Content-Type
 * is set yet.
 */
package aws.sdk.kotlin.services.opsworks.transform

import aws.sdk.kotlin.services.opsworks.model.UpdateLayerRequest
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
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal fun serializeUpdateLayerOperationBody(context: ExecutionContext, input: UpdateLayerRequest): ByteArray {
    val serializer = JsonSerializer()
    // Each descriptor pairs a serial kind with the JSON key. The kind decides the JSON shape: Map
    // becomes an object, List an array, Struct a nested object, and String or Boolean a scalar.
    val ATTRIBUTES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("Attributes"))
    val AUTOASSIGNELASTICIPS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("AutoAssignElasticIps"))
    val AUTOASSIGNPUBLICIPS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("AutoAssignPublicIps"))
    val CLOUDWATCHLOGSCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("CloudWatchLogsConfiguration"))
    val CUSTOMINSTANCEPROFILEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CustomInstanceProfileArn"))
    val CUSTOMJSON_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CustomJson"))
    val CUSTOMRECIPES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("CustomRecipes"))
    val CUSTOMSECURITYGROUPIDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("CustomSecurityGroupIds"))
    val ENABLEAUTOHEALING_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("EnableAutoHealing"))
    val INSTALLUPDATESONBOOT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("InstallUpdatesOnBoot"))
    val LAYERID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("LayerId"))
    val LIFECYCLEEVENTCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("LifecycleEventConfiguration"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Name"))
    val PACKAGES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Packages"))
    val SHORTNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Shortname"))
    val USEEBSOPTIMIZEDINSTANCES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("UseEbsOptimizedInstances"))
    val VOLUMECONFIGURATIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("VolumeConfigurations"))
    // The object descriptor lists every field the struct may hold. serializeStruct receives it
    // when opening the JSON object.
    val objDescriptor = SdkObjectDescriptor.build {
            field(ATTRIBUTES_DESCRIPTOR)
            field(AUTOASSIGNELASTICIPS_DESCRIPTOR)
            field(AUTOASSIGNPUBLICIPS_DESCRIPTOR)
            field(CLOUDWATCHLOGSCONFIGURATION_DESCRIPTOR)
            field(CUSTOMINSTANCEPROFILEARN_DESCRIPTOR)
            field(CUSTOMJSON_DESCRIPTOR)
            field(CUSTOMRECIPES_DESCRIPTOR)
            field(CUSTOMSECURITYGROUPIDS_DESCRIPTOR)
            field(ENABLEAUTOHEALING_DESCRIPTOR)
            field(INSTALLUPDATESONBOOT_DESCRIPTOR)
            field(LAYERID_DESCRIPTOR)
            field(LIFECYCLEEVENTCONFIGURATION_DESCRIPTOR)
            field(NAME_DESCRIPTOR)
            field(PACKAGES_DESCRIPTOR)
            field(SHORTNAME_DESCRIPTOR)
            field(USEEBSOPTIMIZEDINSTANCES_DESCRIPTOR)
            field(VOLUMECONFIGURATIONS_DESCRIPTOR)
        }
    // serializeStruct opens the object, runs this block, and closes it. A null member writes
    // nothing, so a request with every member null serializes as an empty object {}.
    serializer.serializeStruct(objDescriptor) {
        // A null map omits the Attributes key entirely, while an empty map still writes
        // "Attributes":{}. Each entry keeps the map's own key as its JSON key.
        if (input.attributes != null) {
            mapField(ATTRIBUTES_DESCRIPTOR) {
                input.attributes.forEach { (key, value) -> entry(key, value) }
            }
        }
        input.autoAssignElasticIps?.let { field(AUTOASSIGNELASTICIPS_DESCRIPTOR, it) }
        input.autoAssignPublicIps?.let { field(AUTOASSIGNPUBLICIPS_DESCRIPTOR, it) }
        // For nested structures, the function reference writes the inner object's members. The
        // descriptor only supplies the key and the Struct kind.
        input.cloudWatchLogsConfiguration?.let { field(CLOUDWATCHLOGSCONFIGURATION_DESCRIPTOR, it, ::serializeCloudWatchLogsConfigurationDocument) }
        input.customInstanceProfileArn?.let { field(CUSTOMINSTANCEPROFILEARN_DESCRIPTOR, it) }
        input.customJson?.let { field(CUSTOMJSON_DESCRIPTOR, it) }
        input.customRecipes?.let { field(CUSTOMRECIPES_DESCRIPTOR, it, ::serializeRecipesDocument) }
        // As with the map, null omits the key while an empty list writes []. Each id is written as
        // a JSON string in list order.
        if (input.customSecurityGroupIds != null) {
            listField(CUSTOMSECURITYGROUPIDS_DESCRIPTOR) {
                for (el0 in input.customSecurityGroupIds) {
                    serializeString(el0)
                }
            }
        }
        input.enableAutoHealing?.let { field(ENABLEAUTOHEALING_DESCRIPTOR, it) }
        input.installUpdatesOnBoot?.let { field(INSTALLUPDATESONBOOT_DESCRIPTOR, it) }
        // LayerId is handled like every other nullable member, so this body writer omits it when
        // it is null rather than rejecting the input.
        input.layerId?.let { field(LAYERID_DESCRIPTOR, it) }
        input.lifecycleEventConfiguration?.let { field(LIFECYCLEEVENTCONFIGURATION_DESCRIPTOR, it, ::serializeLifecycleEventConfigurationDocument) }
        input.name?.let { field(NAME_DESCRIPTOR, it) }
        if (input.packages != null) {
            listField(PACKAGES_DESCRIPTOR) {
                for (el0 in input.packages) {
                    serializeString(el0)
                }
            }
        }
        input.shortname?.let { field(SHORTNAME_DESCRIPTOR, it) }
        input.useEbsOptimizedInstances?.let { field(USEEBSOPTIMIZEDINSTANCES_DESCRIPTOR, it) }
        if (input.volumeConfigurations != null) {
            // Elements keep their input order in the array.
            listField(VOLUMECONFIGURATIONS_DESCRIPTOR) {
                for (el0 in input.volumeConfigurations) {
                    // Each element is wrapped by asSdkSerializable so the list writer can emit it
                    // as a nested object through serializeVolumeConfigurationDocument.
                    serializeSdkSerializable(asSdkSerializable(el0, ::serializeVolumeConfigurationDocument))
                }
            }
        }
    }
    // This runs after serializeStruct has closed the object, so the bytes hold the complete JSON
    // text.
    return serializer.toByteArray()
}

/**
 * Implements HttpSerialize, turning an UpdateLayerRequest into a request builder rather than a
 * finished request.
 */
internal class UpdateLayerOperationSerializer : HttpSerialize<UpdateLayerRequest> {
    override suspend fun serialize(context: ExecutionContext, input: UpdateLayerRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        // Every request is a POST to the root path; the JSON body carries the members.
        builder.method = HttpMethod.POST
        builder.url {
            path = "/"
        }

        // A body is produced for every input; even an all-null request yields the bytes of {}.
        val payload = serializeUpdateLayerOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        // setMissing keeps any Content-Type already set on the builder.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }
        return builder
    }
}
