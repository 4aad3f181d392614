/*
 * Handles both outcomes of RegisterEcsCluster on the wire. The failure path turns an error
 * response into a thrown OpsWorksException. The success path reads the EcsClusterArn string from
 * the JSON body into a response builder. The error function always throws and is meant for
 * non-success responses. The body function only fills the builder and leaves build to the caller.
 */
package aws.sdk.kotlin.services.opsworks.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.opsworks.model.OpsWorksException
import aws.sdk.kotlin.services.opsworks.model.RegisterEcsClusterResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * If the error body itself cannot be parsed, the thrown exception wraps the parse failure and
 * carries response metadata with no error details.
 */
internal suspend fun throwRegisterEcsClusterError(context: ExecutionContext, response: HttpResponse): Nothing {
    // The body is read once and reattached, so the error deserializers below can read it again.
    val payload = response.body.readAll()
    val wrappedResponse = response.withPayload(payload)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        throw OpsWorksException("Failed to parse response as 'awsJson1_1' error", ex)
            .also { error -> error.setAseErrorMetadata(wrappedResponse, null) }
    }

    // ResourceNotFoundException and ValidationException get typed exceptions. Any other code falls
    // back to a plain OpsWorksException with the parsed message.
    val ex: OpsWorksException = when (errorDetails.code) {
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedResponse)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> OpsWorksException(errorDetails.message)
    }
    ex.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw ex
}

/**
 * A body like {"EcsClusterArn":"a","Extra":1} sets only ecsClusterArn, and Extra is skipped.
 */
internal fun deserializeRegisterEcsClusterOperationBody(builder: RegisterEcsClusterResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val ECSCLUSTERARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("EcsClusterArn"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ECSCLUSTERARN_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Unknown keys are skipped; a null index marks the end of the object.
        loop@while (true) {
            when (findNextFieldIndex()) {
                ECSCLUSTERARN_DESCRIPTOR.index -> builder.ecsClusterArn = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
