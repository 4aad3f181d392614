/*
 * Turns a failed UpdateElasticIp response into a thrown exception. The body is read once and
 * rewrapped, so the error-code parser and the per-type deserializers can each read it. The parsed
 * code picks a deserializer for ResourceNotFoundException or ValidationException and falls back to
 * a plain OpsWorksException otherwise. Every branch attaches response metadata before throwing.
 */
@file:JvmName("UpdateElasticIpOperationDeserializerKt")

package aws.sdk.kotlin.services.opsworks.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.opsworks.model.OpsWorksException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal suspend fun throwUpdateElasticIpError(context: ExecutionContext, response: HttpResponse): Nothing {
    // Reading the body consumes it, so later steps must use payload or wrappedResponse rather than
    // response.
    val payload = response.body.readAll()
    val wrappedResponse = response.withPayload(payload)

    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        val err = OpsWorksException("Failed to parse response as 'awsJson1_1' error", ex)
        // When the error body cannot be parsed there are no error details, so null is passed.
        err.setAseErrorMetadata(wrappedResponse, null)
        throw err
    }

    // error is then bound to the HTTP response with instance metadata (request id, status code, etc) then thrown
    when (errorDetails.code) {
        "ResourceNotFoundException" -> {
            val deserializer = ResourceNotFoundExceptionDeserializer()
            val err = deserializer.deserialize(context, wrappedResponse)
            err.setAseErrorMetadata(wrappedResponse, errorDetails)
            throw err
        }
        "ValidationException" -> {
            val deserializer = ValidationExceptionDeserializer()
            val err = deserializer.deserialize(context, wrappedResponse)
            err.setAseErrorMetadata(wrappedResponse, errorDetails)
            throw err
        }
        else -> {
            // Any other code, including a missing one, gets the base exception type with the
            // parsed message.
            val err = OpsWorksException(errorDetails.message)
            err.setAseErrorMetadata(wrappedResponse, errorDetails)
            throw err
        }
    }
}
