/*
 * Converts a RegisterRdsDbInstance HTTP reply into its response object. Any non-success status
 * goes to the shared error thrower before anything else.
 */
package aws.sdk.kotlin.services.opsworks.transform

import aws.sdk.kotlin.services.opsworks.model.RegisterRdsDbInstanceResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.response.HttpResponse

public class RegisterRdsDbInstanceOperationDeserializer : HttpDeserialize<RegisterRdsDbInstanceResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): RegisterRdsDbInstanceResponse {
        if (!response.status.isSuccess()) {
            throwRegisterRdsDbInstanceError(context, response)
        }

        // The success response carries no fields, so the body is never read and an empty builder
        // is built.
        val builder = RegisterRdsDbInstanceResponse.Builder()

        return builder.build()
    }
}
