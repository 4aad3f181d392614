/*
 * Holds the two parsing steps behind the DescribeServiceErrors deserializer. One reads a failed
 * response and always throws. The other fills a response builder from a successful JSON body. The
 * error path reads the body once and wraps it back into the response so each exception
 * deserializer can read it again.
 */
package aws.sdk.kotlin.services.opsworks.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.opsworks.model.DescribeServiceErrorsResponse
import aws.sdk.kotlin.services.opsworks.model.OpsWorksException
import aws.sdk.kotlin.services.opsworks.model.ServiceError
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads the error code from the headers and payload, picks a matching modeled exception or a
 * generic one, attaches error metadata, and throws.
 */
suspend fun throwDescribeServiceErrorsError(context: ExecutionContext, response: HttpResponse): Nothing {
    val payload = response.body.readAll()
    // The body is consumed by readAll, so later readers use wrappedResponse, which carries the
    // bytes already read.
    val wrappedResponse = response.withPayload(payload)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        // A payload that cannot be parsed still surfaces as an OpsWorksException, with response
        // metadata but no error details.
        throw OpsWorksException("Failed to parse response as 'awsJson1_1' error", ex).also {
            it.setAseErrorMetadata(wrappedResponse, null)
        }
    }

    // Only the two codes below get typed exceptions; any other code becomes a plain
    // OpsWorksException with the parsed message.
    val ex: OpsWorksException = when (errorDetails.code) {
        "ResourceNotFoundException" -> {
            val deser = ResourceNotFoundExceptionDeserializer()
            deser.deserialize(context, wrappedResponse)
        }
        "ValidationException" -> {
            val deser = ValidationExceptionDeserializer()
            deser.deserialize(context, wrappedResponse)
        }
        else -> OpsWorksException(errorDetails.message)
    }

    // Metadata is set after construction so typed and generic exceptions both carry the response
    // and the parsed details.
    ex.setAseErrorMetadata(wrappedResponse, errorDetails)

    throw ex
}

/**
 * Reads a top-level JSON object, keeping only ServiceErrors and skipping other fields; for example
 * {"ServiceErrors":[{...},null],"X":1} yields a one-element list.
 */
fun deserializeDescribeServiceErrorsOperationBody(builder: DescribeServiceErrorsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)

    val SERVICEERRORS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("ServiceErrors"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(SERVICEERRORS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@ while (true) {
            when (findNextFieldIndex()) {
                SERVICEERRORS_DESCRIPTOR.index -> {
                    val col0 = mutableListOf<ServiceError>()
                    deserializer.deserializeList(SERVICEERRORS_DESCRIPTOR) {
                        while (hasNextElement()) {
                            // Null array entries are consumed and dropped, so the list can be
                            // shorter than the JSON array.
                            if (nextHasValue()) {
                                val el0 = deserializeServiceErrorDocument(deserializer)
                                col0.add(el0)
                            } else {
                                deserializeNull()
                            }
                        }
                    }
                    // A fresh list is assigned each time the field is seen, so a repeated field
                    // would leave only the last one.
                    builder.serviceErrors = col0
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
