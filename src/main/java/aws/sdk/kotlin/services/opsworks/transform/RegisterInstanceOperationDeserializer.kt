/*
 * Turns the HTTP response of the register-instance call into a RegisterInstanceResponse, or throws
 * a typed error. The deserializer class checks the status first. A failed response goes to
 * throwRegisterInstanceError, which reads the error code and picks an exception deserializer. A
 * successful response has its JSON body read into a builder by
 * deserializeRegisterInstanceOperationBody, and the builder is then built.
 */
package aws.sdk.kotlin.services.opsworks.transform

import aws.sdk.kotlin.runtime.http.ErrorDetails
import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.opsworks.model.OpsWorksException
import aws.sdk.kotlin.services.opsworks.model.RegisterInstanceResponse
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

suspend fun throwRegisterInstanceError(context: ExecutionContext, response: HttpResponse): Nothing {
    // The body is read once here, and wrappedResponse carries those bytes, so the per-code
    // deserializers and the error metadata all see the same payload.
    val payload = response.body.readAll()
    val wrappedResponse = response.withPayload(payload)
    val errorDetails: ErrorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch(ex: Exception) {
        // If the error body cannot be parsed, a generic OpsWorksException is thrown with the parse
        // failure as its cause and null error details.
        throw OpsWorksException("Failed to parse response as 'awsJson1_1' error", ex)
            .apply { setAseErrorMetadata(wrappedResponse, null) }
    }

    // Codes are matched as exact strings; any code not listed here falls to the else branch.
    when(errorDetails.code) {
        "ResourceNotFoundException" -> {
            val deserializer = ResourceNotFoundExceptionDeserializer()
            val cause = deserializer.deserialize(context, wrappedResponse)
            throw cause.apply { setAseErrorMetadata(wrappedResponse, errorDetails) }
        }

        "ValidationException" -> {
            val deserializer = ValidationExceptionDeserializer()
            val cause = deserializer.deserialize(context, wrappedResponse)
            throw cause.apply { setAseErrorMetadata(wrappedResponse, errorDetails) }
        }

        else -> {
            // Unknown codes still keep the service's message and the full error metadata.
            throw OpsWorksException(errorDetails.message)
                .apply { setAseErrorMetadata(wrappedResponse, errorDetails) }
        }
    }
}

fun deserializeRegisterInstanceOperationBody(builder: RegisterInstanceResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // The descriptors are rebuilt on every call; the builder only receives InstanceId.
    val INSTANCEID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("InstanceId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(INSTANCEID_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            // findNextFieldIndex returns null at the end of the object, and unknown keys are
            // skipped. For example, {"InstanceId":"i-1","Extra":5} sets instanceId to "i-1" and
            // ignores Extra.
            when(findNextFieldIndex()) {
                INSTANCEID_DESCRIPTOR.index -> builder.instanceId = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}

internal class RegisterInstanceOperationDeserializer : HttpDeserialize<RegisterInstanceResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): RegisterInstanceResponse {
        // throwRegisterInstanceError returns Nothing, so a non-success status never reaches the
        // body parsing below.
        if (!response.status.isSuccess()) throwRegisterInstanceError(context, response)

        val builder = RegisterInstanceResponse.Builder()
        // A missing body leaves instanceId unset.
        response.body.readAll()?.let { deserializeRegisterInstanceOperationBody(builder, it) }
        return builder.build()
    }
}
