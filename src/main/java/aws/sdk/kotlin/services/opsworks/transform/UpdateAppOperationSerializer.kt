/*
 * Builds the HTTP request for the UpdateApp operation, with the request's members as a JSON body.
 * The top-level function declares one field descriptor per request member and then writes only the
 * members that are set into a single JSON object. Nested structures and list elements are handed
 * to the named per-type document serializers. The class calls that function and wraps the bytes as
 * the request body. Descriptors and the serializer are created fresh on every call, so calls share
 * no state.
 */
package aws.sdk.kotlin.services.opsworks.transform

import aws.sdk.kotlin.services.opsworks.model.UpdateAppRequest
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

internal fun serializeUpdateAppOperationBody(context: ExecutionContext, input: UpdateAppRequest): ByteArray {
    val serializer = JsonSerializer()

    // Each descriptor pairs a member with the exact key written to the JSON output and the kind of
    // value the serializer expects under it.
    val APPID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("AppId"))
    val APPSOURCE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("AppSource"))
    val ATTRIBUTES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("Attributes"))
    val DATASOURCES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("DataSources"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Description"))
    val DOMAINS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Domains"))
    val ENABLESSL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("EnableSsl"))
    val ENVIRONMENT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Environment"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Name"))
    val SSLCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("SslConfiguration"))
    val TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Type"))

    // serializeStruct needs this object descriptor to open the JSON object whose fields are
    // written below.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(APPID_DESCRIPTOR)
        field(APPSOURCE_DESCRIPTOR)
        field(ATTRIBUTES_DESCRIPTOR)
        field(DATASOURCES_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(DOMAINS_DESCRIPTOR)
        field(ENABLESSL_DESCRIPTOR)
        field(ENVIRONMENT_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(SSLCONFIGURATION_DESCRIPTOR)
        field(TYPE_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Every member is written only when non-null, so unset members produce no key at all
        // rather than a JSON null. For example, a request with just appId and name set yields an
        // object holding only "AppId" and "Name".
        input.appId?.let {field(APPID_DESCRIPTOR, it)}
        input.appSource?.let { field(APPSOURCE_DESCRIPTOR, it, ::serializeSourceDocument) }
        input.attributes?.let { map ->
            mapField(ATTRIBUTES_DESCRIPTOR) {
                // Entries are written in the map's own iteration order, and an empty but non-null
                // map still produces an empty object under "Attributes".
                for ((key, value) in map) {
                    entry(key, value)
                }
            }
        }
        input.dataSources?.let { list ->
            listField(DATASOURCES_DESCRIPTOR) {
                for (el0 in list) {
                    // asSdkSerializable wraps each element with its document serializer, so every
                    // data source becomes a nested object inside the array.
                    serializeSdkSerializable(el0.asSdkSerializable(::serializeDataSourceDocument))
                }
            }
        }
        input.description?.let {field(DESCRIPTION_DESCRIPTOR, it)}
        input.domains?.let { list ->
            listField(DOMAINS_DESCRIPTOR) {
                for (el0 in list) {
                    // Domains are plain strings, so each element goes straight into the array with
                    // no nested object.
                    serializeString(el0)
                }
            }
        }
        input.enableSsl?.let {field(ENABLESSL_DESCRIPTOR, it)}
        input.environment?.let { list ->
            listField(ENVIRONMENT_DESCRIPTOR) {
                for (el0 in list) {
                    serializeSdkSerializable(el0.asSdkSerializable(::serializeEnvironmentVariableDocument))
                }
            }
        }
        input.name?.let {field(NAME_DESCRIPTOR, it)}
        input.sslConfiguration?.let { field(SSLCONFIGURATION_DESCRIPTOR, it, ::serializeSslConfigurationDocument) }
        // The type is written as its value string, not as the Kotlin name of the enum-like entry.
        input.type?.let {field(TYPE_DESCRIPTOR, it.value)}
    }

    // The bytes are only taken after serializeStruct's block has returned, so the object has been
    // completed before it is read out.
    return serializer.toByteArray()
}

internal class UpdateAppOperationSerializer : HttpSerialize<UpdateAppRequest> {
    override suspend fun serialize(context: ExecutionContext, input: UpdateAppRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        // Every request is a POST to the root path; the JSON body carries the members.
        builder.method = HttpMethod.POST
        builder.url {
            path = "/"
        }

        // The context is passed along, but the body function reads only the input.
        val payload = serializeUpdateAppOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        // setMissing keeps any Content-Type already set on the builder.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }
        return builder
    }
}
