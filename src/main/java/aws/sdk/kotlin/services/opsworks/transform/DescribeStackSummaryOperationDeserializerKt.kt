/*
 * Handles both outcomes of a DescribeStackSummary response. On failure,
 * throwDescribeStackSummaryError reads the body once and extracts the error code and message. It
 * maps known codes to their own exception types, attaches metadata and throws. On success,
 * deserializeDescribeStackSummaryOperationBody walks the top-level JSON object and hands the
 * StackSummary member to deserializeStackSummaryDocument.
 */
@file:JvmName("DescribeStackSummaryOperationDeserializerKt")

package aws.sdk.kotlin.services.opsworks.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.opsworks.model.DescribeStackSummaryResponse
import aws.sdk.kotlin.services.opsworks.model.OpsWorksException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal suspend fun throwDescribeStackSummaryError(context: ExecutionContext, response: HttpResponse): Nothing {
    val bytes = response.body.readAll()
    // readAll has already consumed the body, so later deserializers get a response carrying those
    // same bytes instead of the drained original.
    val wrappedResponse = response.withPayload(bytes)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, bytes)
    } catch (ex: Exception) {
        // If the error body cannot be parsed, a generic OpsWorksException wraps the cause, and
        // metadata is set with null details because none were recovered.
        throw OpsWorksException("Failed to parse response as 'awsJson1_1' error", ex).also {
            setAseErrorMetadata(it, wrappedResponse, null)
        }
    }
    // modeled error codes get their own exception type, anything else a generic service exception
    val exception = when (errorDetails.code) {
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedResponse)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> OpsWorksException(errorDetails.message)
    }
    // Metadata from the raw response and the parsed details is attached to whichever exception was
    // chosen.
    setAseErrorMetadata(exception, wrappedResponse, errorDetails)
    throw exception
}

internal fun deserializeDescribeStackSummaryOperationBody(builder: DescribeStackSummaryResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val STACKSUMMARY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("StackSummary"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(STACKSUMMARY_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            // findNextFieldIndex returns null once the object ends, which exits the loop. Members
            // other than StackSummary are skipped, so extra fields do not fail the parse.
            when (findNextFieldIndex()) {
                STACKSUMMARY_DESCRIPTOR.index -> builder.stackSummary = deserializeStackSummaryDocument(deserializer)
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
