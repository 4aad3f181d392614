/*
 * Builds the HTTP request for the register-instance call as a POST to "/" whose JSON body comes
 * from serializeRegisterInstanceOperationBody.
 */
package aws.sdk.kotlin.services.opsworks.transform

import aws.sdk.kotlin.services.opsworks.model.RegisterInstanceRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url

internal class RegisterInstanceOperationSerializer : HttpSerialize<RegisterInstanceRequest> {
    override suspend fun serialize(context: ExecutionContext, input: RegisterInstanceRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path = "/"
        }
        builder.body = ByteArrayContent(serializeRegisterInstanceOperationBody(context, input))
        // setMissing keeps any Content-Type the caller already set; otherwise the JSON 1.1 type is
        // added.
        if(builder.body !is HttpBody.Empty) builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        return builder
    }
}
