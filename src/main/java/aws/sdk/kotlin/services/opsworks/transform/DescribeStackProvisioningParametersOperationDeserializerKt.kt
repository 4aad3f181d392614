/*
 * Handles both outcomes of DescribeStackProvisioningParameters on the wire. The error path reads
 * the body once, parses the error code and message from headers and payload, maps known codes to
 * typed exceptions, attaches metadata and throws. The success path walks the JSON object and fills
 * the builder's installer URL and parameters map. The error function must run only on a failed
 * response, since it always throws.
 */
package aws.sdk.kotlin.services.opsworks.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.opsworks.model.DescribeStackProvisioningParametersResponse
import aws.sdk.kotlin.services.opsworks.model.OpsWorksException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Returns Nothing: every path ends in a throw, including a failure to parse the error body itself.
 */
internal suspend fun throwDescribeStackProvisioningParametersError(context: ExecutionContext, response: HttpResponse): Nothing {
    // The body is read once and reattached, so the error deserializers below can read it again.
    val payload = response.body.readAll()
    val wrappedResponse = response.withPayload(payload)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        throw OpsWorksException("Failed to parse response as 'awsJson1_1' error", ex)
            .also { error -> error.setAseErrorMetadata(wrappedResponse, null) }
    }

    // Only two codes map to typed exceptions, each built from the rewrapped response. Any other
    // code becomes a plain OpsWorksException carrying the parsed message.
    val ex: OpsWorksException = when (errorDetails.code) {
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedResponse)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> OpsWorksException(errorDetails.message)
    }
    // Metadata is attached after the exception is built, so typed and plain exceptions carry the
    // same response and error details.
    ex.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw ex
}

internal fun deserializeDescribeStackProvisioningParametersOperationBody(builder: DescribeStackProvisioningParametersResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val AGENTINSTALLERURL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("AgentInstallerUrl"))
    val PARAMETERS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("Parameters"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(AGENTINSTALLERURL_DESCRIPTOR)
        field(PARAMETERS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Unknown keys are skipped; a null index marks the end of the object.
        loop@while (true) {
            when (findNextFieldIndex()) {
                AGENTINSTALLERURL_DESCRIPTOR.index -> builder.agentInstallerUrl = deserializeString()
                // The entries are copied into a fresh mutable map, so a body like
                // {"a":"1","b":null} yields a map holding only the key a.
                PARAMETERS_DESCRIPTOR.index -> builder.parameters = deserializer.deserializeMap(PARAMETERS_DESCRIPTOR) {
                    val col0 = mutableMapOf<String, String>()
                    while (hasNextEntry()) {
                        val key0 = key()
                        // entries with a null value are skipped
                        val value0 = if (nextHasValue()) { deserializeString() } else { deserializeNull(); continue }
                        // A repeated key overwrites the earlier value, so the last one wins.
                        col0[key0] = value0
                    }
                    col0
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
