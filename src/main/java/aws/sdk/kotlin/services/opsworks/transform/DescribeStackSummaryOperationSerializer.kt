/*
 * Builds the HTTP request for DescribeStackSummary in the same shape as
 * DescribeStackProvisioningParametersOperationSerializer. It is a POST to "/" carrying the JSON
 * from serializeDescribeStackSummaryOperationBody with an awsJson 1.1 Content-Type.
 */
package aws.sdk.kotlin.services.opsworks.transform

import aws.sdk.kotlin.services.opsworks.model.DescribeStackSummaryRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url

internal class DescribeStackSummaryOperationSerializer : HttpSerialize<DescribeStackSummaryRequest> {
    override suspend fun serialize(context: ExecutionContext, input: DescribeStackSummaryRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path = "/"
        }
        // All request fields travel in this JSON body, and the URL path never varies with the
        // input.
        builder.body = ByteArrayContent(serializeDescribeStackSummaryOperationBody(context, input))
        // Content-Type is filled only when no value is present, so a header set earlier on the
        // builder wins.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }
        return builder
    }
}
