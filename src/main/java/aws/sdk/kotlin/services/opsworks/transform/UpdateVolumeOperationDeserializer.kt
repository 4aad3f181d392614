/*
 * Maps an UpdateVolume HTTP response to a result, sending every non-success status to
 * throwUpdateVolumeError, whose Nothing return type means it never returns normally.
 */
package aws.sdk.kotlin.services.opsworks.transform

import aws.sdk.kotlin.services.opsworks.model.UpdateVolumeResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.response.HttpResponse

class UpdateVolumeOperationDeserializer : HttpDeserialize<UpdateVolumeResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): UpdateVolumeResponse {
        if (!response.status.isSuccess()) {
            throwUpdateVolumeError(context, response)
        }

        // A success carries no fields, so the body is left unread and an empty response is built.
        return UpdateVolumeResponse.invoke { }
    }
}
