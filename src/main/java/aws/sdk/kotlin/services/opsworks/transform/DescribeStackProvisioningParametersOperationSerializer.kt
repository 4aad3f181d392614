/*
 * Builds the HTTP request for DescribeStackProvisioningParameters. It is a POST to the fixed path
 * "/", and its body is the JSON bytes from
 * serializeDescribeStackProvisioningParametersOperationBody, marked with the awsJson 1.1 media
 * type. Request fields go only into that body, never into the URL or the headers.
 */
package aws.sdk.kotlin.services.opsworks.transform

import aws.sdk.kotlin.services.opsworks.model.DescribeStackProvisioningParametersRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url

internal class DescribeStackProvisioningParametersOperationSerializer : HttpSerialize<DescribeStackProvisioningParametersRequest> {
    override suspend fun serialize(context: ExecutionContext, input: DescribeStackProvisioningParametersRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path = "/"
        }
        // The JSON is built in full in memory before this method returns the builder.
        builder.body = ByteArrayContent(serializeDescribeStackProvisioningParametersOperationBody(context, input))
        // setMissing leaves any Content-Type already on the builder untouched and fills the header
        // only when it is absent.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }
        return builder
    }
}
