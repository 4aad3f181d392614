/*
 * Raises the error for a non-success DeleteUserProfile response. It buffers the body and extracts
 * the error code, then maps ResourceNotFoundException or ValidationException to their own types
 * and any other code to a plain OpsWorksException that carries the service message.
 */
package aws.sdk.kotlin.services.opsworks.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.opsworks.model.OpsWorksException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal suspend fun throwDeleteUserProfileError(
    context: ExecutionContext,
    response: HttpResponse,
): Nothing {
    val payload = response.body.readAll()
    val wrappedResponse = response.withPayload(payload)

    val details = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        // If the error body cannot be parsed, this wrapping exception is thrown with response
        // metadata but no parsed details, and it keeps the parse failure as its cause.
        val exception = OpsWorksException("Failed to parse response as 'awsJson1_1' error", ex)
        exception.setAseErrorMetadata(wrappedResponse, null)
        throw exception
    }

    val ex: OpsWorksException = when (details.code) {
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedResponse)

        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedResponse)

        else -> OpsWorksException(details.message)
    }

    throw ex.apply { setAseErrorMetadata(wrappedResponse, details) }
}
