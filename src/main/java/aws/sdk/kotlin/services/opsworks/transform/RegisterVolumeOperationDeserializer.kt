/*
 * Handles RegisterVolume replies by parsing a success body into the response and turning any other
 * status into a thrown exception. The deserializer checks the status first, then passes the read
 * body to the body parser, which fills the builder's volumeId. The error path reads the body
 * itself and wraps it for reuse. It then maps the error code to a typed or generic exception,
 * attaching metadata in each case.
 */
package aws.sdk.kotlin.services.opsworks.transform

import aws.sdk.kotlin.runtime.http.ErrorDetails
import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.opsworks.model.OpsWorksException
import aws.sdk.kotlin.services.opsworks.model.RegisterVolumeResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

public class RegisterVolumeOperationDeserializer : HttpDeserialize<RegisterVolumeResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): RegisterVolumeResponse {
        if (!response.status.isSuccess()) {
            throwRegisterVolumeError(context, response)
        }

        val builder = RegisterVolumeResponse.Builder()
        val payload = response.body.readAll()
        // With no payload, the builder is built with volumeId left unset.
        payload?.let { deserializeRegisterVolumeOperationBody(builder, it) }
        return builder.build()
    }
}

internal suspend fun throwRegisterVolumeError(context: ExecutionContext, response: HttpResponse): Nothing {
    val payload = response.body.readAll()
    // Reading consumed the body, so the typed deserializers get a response wrapping these bytes
    // instead.
    val wrappedResponse = response.withPayload(payload)
    val errorDetails: ErrorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        // If the error body cannot be parsed, the parse failure becomes the cause, and metadata is
        // attached without error details.
        throw OpsWorksException("Failed to parse response as 'awsJson1_1' error", ex).also {
            setAseErrorMetadata(it, wrappedResponse, null)
        }
    }
    when (errorDetails.code) {
        "ResourceNotFoundException" -> {
            val deserializer = ResourceNotFoundExceptionDeserializer()
            val ex = deserializer.deserialize(context, wrappedResponse)
            setAseErrorMetadata(ex, wrappedResponse, errorDetails)
            throw ex
        }
        "ValidationException" -> {
            val deserializer = ValidationExceptionDeserializer()
            val ex = deserializer.deserialize(context, wrappedResponse)
            setAseErrorMetadata(ex, wrappedResponse, errorDetails)
            throw ex
        }
        else -> {
            val ex = OpsWorksException(errorDetails.message).also {
                setAseErrorMetadata(it, wrappedResponse, errorDetails)
            }
            throw ex
        }
    }
}

internal fun deserializeRegisterVolumeOperationBody(builder: RegisterVolumeResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val VOLUMEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("VolumeId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(VOLUMEID_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Reads fields until findNextFieldIndex returns null at the end of the object. Keys other
        // than VolumeId are skipped, so a body like {"VolumeId":"v-1","Extra":1} sets only
        // volumeId.
        loop@while (true) {
            when (findNextFieldIndex()) {
                VOLUMEID_DESCRIPTOR.index -> builder.volumeId = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
