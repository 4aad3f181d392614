/*
 * Builds and throws the exception for a failed RegisterRdsDbInstance call. The body is read once
 * and re-wrapped so that later deserializers can read it again. It is then parsed for an error
 * code, and that code picks either a typed exception or the generic service one. Each path
 * attaches error metadata before throwing.
 */
package aws.sdk.kotlin.services.opsworks.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.opsworks.model.OpsWorksException
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal suspend fun throwRegisterRdsDbInstanceError(context: ExecutionContext, response: HttpResponse): Nothing {
    val payload = response.body.readAll()

    // The original body was consumed by readAll, so the typed deserializers below get this copy,
    // which holds the bytes.
    val wrappedResponse = response.withPayload(payload)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        val cause = ex
        val msg = "Failed to parse response as 'awsJson1_1' error"
        val err = OpsWorksException(msg, cause)
        err.setAseErrorMetadata(wrappedResponse, null)
        throw err
    }

    when (errorDetails.code) {
        "ResourceNotFoundException" -> {
            val err = ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedResponse)
            err.setAseErrorMetadata(wrappedResponse, errorDetails)
            throw err
        }
        "ValidationException" -> {
            val err = ValidationExceptionDeserializer().deserialize(context, wrappedResponse)
            err.setAseErrorMetadata(wrappedResponse, errorDetails)
            throw err
        }
        else -> {
            val err = OpsWorksException(errorDetails.message)
            err.setAseErrorMetadata(wrappedResponse, errorDetails)
            throw err
        }
    }
}
