package aws.sdk.kotlin.services.opsworks.transform

import aws.sdk.kotlin.services.opsworks.model.RegisterVolumeResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

public class RegisterVolumeOperationDeserializer : HttpDeserialize<RegisterVolumeResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): RegisterVolumeResponse {
        if (!response.status.isSuccess()) {
            throwRegisterVolumeError(context, response)
        }

        val builder = RegisterVolumeResponse.Builder()
        // readAll can yield null, so a response without a body leaves the builder untouched and
        // every field null.
        val payloadStream = response.body.readAll()
        payloadStream?.let { deserializeRegisterVolumeOperationBody(builder, it) }
        return builder.build()
    }
}
