/*
 * Turns a failed DeleteInstance response into a thrown exception. The body is read once and
 * reattached to a wrapped response, so the error-code parser and the matched error deserializer
 * see the same bytes. The error code selects ResourceNotFoundException, ValidationException or a
 * generic OpsWorksException with the service message, and error metadata is attached before each
 * throw.
 */
package aws.sdk.kotlin.services.opsworks.transform

import aws.sdk.kotlin.runtime.http.ErrorDetails
import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.opsworks.model.OpsWorksException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal suspend fun throwDeleteInstanceError(context: ExecutionContext, call: HttpResponse): Nothing {
    val payload = call.body.readAll()
    val wrappedCall = call.withPayload(payload)

    val errorDetails: ErrorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.headers, payload)
    } catch (ex: Exception) {
        val baseException = OpsWorksException("Failed to parse response as 'awsJson1_1' error", ex)
        baseException.setAseErrorMetadata(wrappedCall, null)
        throw baseException
    }

    when (errorDetails.code) {
        "ResourceNotFoundException" -> {
            val baseException = ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall)
            baseException.setAseErrorMetadata(wrappedCall, errorDetails)
            throw baseException
        }
        "ValidationException" -> {
            val baseException = ValidationExceptionDeserializer().deserialize(context, wrappedCall)
            baseException.setAseErrorMetadata(wrappedCall, errorDetails)
            throw baseException
        }
        else -> {
            val baseException = OpsWorksException(errorDetails.message)
            baseException.setAseErrorMetadata(wrappedCall, errorDetails)
            throw baseException
        }
    }
}
