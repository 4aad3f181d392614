/*
 * Turns a failed DeleteApp response into a thrown OpsWorksException. The body is read once, and
 * the error code and message are parsed from the headers and payload. The code then picks a
 * specific exception deserializer or a generic exception, and metadata is attached before the
 * throw.
 */
package aws.sdk.kotlin.services.opsworks.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.opsworks.model.OpsWorksException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal suspend fun throwDeleteAppError(context: ExecutionContext, response: HttpResponse): Nothing {
    // The body is read once and reattached, so the error deserializers below can read it again.
    val payload = response.body.readAll()
    val wrappedResponse = response.withPayload(payload)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        // A body that cannot be parsed as an error still throws, with the parse failure as the
        // cause and null error details.
        throw OpsWorksException("Failed to parse response as 'awsJson1_1' error", ex)
            .also { error -> error.setAseErrorMetadata(wrappedResponse, null) }
    }

    // Any code other than the two listed falls back to a generic exception that carries only the
    // parsed message.
    val ex: OpsWorksException = when (errorDetails.code) {
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedResponse)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> OpsWorksException(errorDetails.message)
    }
    ex.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw ex
}
