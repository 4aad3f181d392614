/*
 * Handles both outcomes of a DescribeDeployments response. throwDescribeDeploymentsError reads the
 * body once and wraps the response around those bytes. It maps the error code to a modeled
 * exception or a generic OpsWorksException, attaches error metadata and throws.
 * deserializeDescribeDeploymentsOperationBody walks the JSON object, fills builder.deployments
 * from the Deployments array and skips all other keys.
 */
@file:JvmName("DescribeDeploymentsOperationDeserializerKt")

package aws.sdk.kotlin.services.opsworks.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.opsworks.model.Deployment
import aws.sdk.kotlin.services.opsworks.model.DescribeDeploymentsResponse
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

internal suspend fun throwDescribeDeploymentsError(context: ExecutionContext, response: HttpResponse): Nothing {
    val body = response.body.readAll()
    // The body stream is used up by readAll, so the per-code deserializers are given this wrapped
    // response whose body is the bytes just read.
    val wrappedResponse = response.withPayload(body)

    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, body)
    } catch (ex: Exception) {
        // An error body that cannot be parsed becomes an OpsWorksException with the parse failure
        // as its cause, and its metadata gets null details.
        throw OpsWorksException("Failed to parse response as 'awsJson1_1' error", ex).also {
            setAseErrorMetadata(it, wrappedResponse, null)
        }
    }

    val err = when (errorDetails.code) {
        "ResourceNotFoundException" -> {
            ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedResponse)
        }
        "ValidationException" -> {
            ValidationExceptionDeserializer().deserialize(context, wrappedResponse)
        }
        else -> {
            // Any code not listed here, a null code included, falls back to a generic exception
            // that carries the service's message.
            OpsWorksException(errorDetails.message)
        }
    }
    // Metadata is attached after the exception is chosen, so modeled and generic errors carry the
    // same response details.
    setAseErrorMetadata(err, wrappedResponse, errorDetails)
    throw err
}

internal fun deserializeDescribeDeploymentsOperationBody(builder: DescribeDeploymentsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val DEPLOYMENTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Deployments"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DEPLOYMENTS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // findNextFieldIndex returns null at the end of the object, which ends the loop.
            // Unknown keys go to skipValue, so new service fields do not break parsing.
            when (findNextFieldIndex()) {
                // If the Deployments key repeats, the later array replaces the earlier one.
                DEPLOYMENTS_DESCRIPTOR.index -> builder.deployments = deserializer.deserializeList(DEPLOYMENTS_DESCRIPTOR) {
                    val col0 = mutableListOf<Deployment>()
                    while (hasNextElement()) {
                        // Null array elements are consumed and dropped, so an array holding a
                        // deployment, a null and another deployment yields a list of two.
                        if (nextHasValue()) {
                            val el0 = deserializeDeploymentDocument(deserializer)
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
