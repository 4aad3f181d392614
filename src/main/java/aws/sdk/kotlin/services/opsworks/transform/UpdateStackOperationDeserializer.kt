/*
 * Turns the HTTP response of the UpdateStack call into either an empty UpdateStackResponse or a
 * thrown exception. The deserializer checks the status first and passes any failure to
 * throwUpdateStackError. That function reads the whole error body, takes the error code and
 * message from it, and maps the code to a typed exception.
 */
package aws.sdk.kotlin.services.opsworks.transform

import aws.sdk.kotlin.runtime.http.setAseErrorMetadata
import aws.sdk.kotlin.runtime.http.withPayload
import aws.sdk.kotlin.runtime.protocol.json.RestJsonErrorDeserializer
import aws.sdk.kotlin.services.opsworks.model.OpsWorksException
import aws.sdk.kotlin.services.opsworks.model.UpdateStackResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal suspend fun throwUpdateStackError(context: ExecutionContext, response: HttpResponse): Nothing {
    // The body is read fully here, and wrappedResponse carries those bytes so that the typed
    // deserializers below can still read the payload after this read.
    val errorBuffer = response.body.readAll()
    val wrappedResponse = response.withPayload(errorBuffer)
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(response.headers, errorBuffer)
    } catch(ex: Exception) {
        // If the body cannot be parsed as an error, a generic OpsWorksException is thrown with the
        // parse failure as its cause, and its metadata is set with null details.
        throw OpsWorksException("Failed to parse response as 'awsJson1_1' error", ex).also {
            setAseErrorMetadata(it, wrappedResponse, null)
        }
    }
    // Only two codes get typed exceptions; any other code, including one the parser could not
    // find, falls to a plain OpsWorksException carrying the parsed message.
    val exception = when (errorDetails.code) {
		"ResourceNotFoundException" -> ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedResponse)
		"ValidationException" -> ValidationExceptionDeserializer().deserialize(context, wrappedResponse)
        else -> OpsWorksException(errorDetails.message)
    }
    setAseErrorMetadata(exception, wrappedResponse, errorDetails)
    throw exception
}

internal class UpdateStackOperationDeserializer : HttpDeserialize<UpdateStackResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): UpdateStackResponse {
        // throwUpdateStackError returns Nothing, so a non-success status always ends here with an
        // exception.
        if (!response.status.isSuccess()) throwUpdateStackError(context, response)

        // The response has no members, so a success body is not read.
        val builder = UpdateStackResponse.Builder()
        return builder.build()
    }
}
