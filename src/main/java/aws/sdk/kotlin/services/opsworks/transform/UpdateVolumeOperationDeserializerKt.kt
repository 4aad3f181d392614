/*
 * Turns a failed UpdateVolume response into a thrown exception. The body is read once, reattached
 * to the response, parsed for an error code and message, then matched to a modeled exception or
 * the generic OpsWorksException, with error metadata attached on every path.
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

internal suspend fun throwUpdateVolumeError(context: ExecutionContext, response: HttpResponse): Nothing {
    // Reading consumes the body stream, so the bytes are wrapped back onto the response for the
    // deserializers below.
    val payload = response.body.readAll()
    val wrappedResponse = response.withPayload(payload)
    val errorDetails: ErrorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        // An unparseable error body still throws, but with null details since no code or message
        // is known.
        throw OpsWorksException("Failed to parse response as 'awsJson1_1' error", ex).apply {
            setAseErrorMetadata(wrappedResponse, null)
        }
    }
    when {
        // Codes are compared exactly; a code of "ValidationException" selects the second branch,
        // and any unmatched code falls to the generic exception.
        errorDetails.code.equals("ResourceNotFoundException") -> {
            val deserializer = ResourceNotFoundExceptionDeserializer()
            throw deserializer.deserialize(context, wrappedResponse).apply {
                setAseErrorMetadata(wrappedResponse, errorDetails)
            }
        }
        errorDetails.code.equals("ValidationException") -> {
            val deserializer = ValidationExceptionDeserializer()
            throw deserializer.deserialize(context, wrappedResponse).apply {
                setAseErrorMetadata(wrappedResponse, errorDetails)
            }
        }
        else -> throw OpsWorksException(errorDetails.message).apply {
            setAseErrorMetadata(wrappedResponse, errorDetails)
        }
    }
}
