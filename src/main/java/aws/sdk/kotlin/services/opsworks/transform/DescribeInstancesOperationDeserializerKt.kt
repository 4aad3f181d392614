/*
 * Holds both parsing paths for DescribeInstances responses. throwDescribeInstancesError reads a
 * failed response's body once, parses the error code and message, maps the code to an exception
 * and throws it with metadata attached. deserializeDescribeInstancesOperationBody parses a success
 * payload into the builder's instances list, passing each element to deserializeInstanceDocument
 * on the same deserializer. Neither function keeps state between calls.
 */
package aws.sdk.kotlin.services.opsworks.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.opsworks.model.DescribeInstancesResponse
import aws.sdk.kotlin.services.opsworks.model.Instance
import aws.sdk.kotlin.services.opsworks.model.OpsWorksException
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

internal suspend fun throwDescribeInstancesError(context: ExecutionContext, response: HttpResponse): Nothing {
    // The body is read once and reattached, so the error deserializers below can read it again.
    val payload = response.body.readAll()
    val wrappedResponse = response.withPayload(payload)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, payload)
    } catch (ex: Exception) {
        // A payload that cannot be parsed as an error is thrown as this exception, with the parse
        // failure as its cause and null details.
        throw OpsWorksException("Failed to parse response as 'awsJson1_1' error", ex)
            .also { error -> error.setAseErrorMetadata(wrappedResponse, null) }
    }

    // Only ResourceNotFoundException and ValidationException get their own deserializers. Any
    // other code yields a plain OpsWorksException that carries just the message.
    val ex: OpsWorksException = when (errorDetails.code) {
        "ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedResponse)
        "ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> OpsWorksException(errorDetails.message)
    }
    ex.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw ex
}

/**
 * The payload is read as one JSON object. Its Instances key, if present, sets builder.instances,
 * and every other key is skipped.
 */
internal fun deserializeDescribeInstancesOperationBody(builder: DescribeInstancesResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val INSTANCES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Instances"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(INSTANCES_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Unknown keys are skipped; a null index marks the end of the object.
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The list is built in full before it is assigned. For example, [i1, null, i2]
                // gives two instances, and [] gives an empty list rather than leaving instances
                // unset.
                INSTANCES_DESCRIPTOR.index -> builder.instances = deserializer.deserializeList(INSTANCES_DESCRIPTOR) {
                    val col0 = mutableListOf<Instance>()
                    while (hasNextElement()) {
                        // Null elements are consumed and dropped.
                        if (nextHasValue()) {
                            // deserializeInstanceDocument reads from this same deserializer, so
                            // each call moves the cursor past one element.
                            val el0 = deserializeInstanceDocument(deserializer)
                            col0.add(el0)
                        } else {
                            deserializeNull()
                        }
                    }
                    col0
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
