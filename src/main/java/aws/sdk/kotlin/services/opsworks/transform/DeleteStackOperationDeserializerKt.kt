/*
 * Turns a failed DeleteStack HTTP response into a thrown OpsWorksException. It buffers the body
 * and parses it for an error code and message. The code then picks a matching exception
 * deserializer, or a plain fallback, and response metadata is attached before throwing.
 */
package aws.sdk.kotlin.services.opsworks.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.opsworks.model.OpsWorksException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal suspend fun throwDeleteStackError(
    context: ExecutionContext,
    response: HttpResponse,
): Nothing {
    // The body is read once into memory and wrapped again, so the code parser and the chosen
    // exception deserializer can both read the same bytes.
    val payload = response.body.readAll()
    val wrappedResponse = response.withPayload(payload)

    val details = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        val exception = OpsWorksException("Failed to parse response as 'awsJson1_1' error", ex)
        exception.setAseErrorMetadata(wrappedResponse, null)
        throw exception
    }

    val ex: OpsWorksException = when (details.code) {
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedResponse)

        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedResponse)

        else -> OpsWorksException(details.message)
    }

    // Metadata is attached whichever branch produced the exception, and this time the parsed
    // details are included.
    throw ex.apply { setAseErrorMetadata(wrappedResponse, details) }
}
