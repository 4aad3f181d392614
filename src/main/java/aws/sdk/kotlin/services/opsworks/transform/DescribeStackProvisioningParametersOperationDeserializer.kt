/*
 * Turns a DescribeStackProvisioningParameters HTTP response into a response object. A non-success
 * status goes to the error thrower, and a success body goes to the body deserializer, which fills
 * a builder.
 */
package aws.sdk.kotlin.services.opsworks.transform

import aws.sdk.kotlin.services.opsworks.model.DescribeStackProvisioningParametersResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

internal class DescribeStackProvisioningParametersOperationDeserializer : HttpDeserialize<DescribeStackProvisioningParametersResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): DescribeStackProvisioningParametersResponse {
        // throwDescribeStackProvisioningParametersError returns Nothing, so a failed status never
        // reaches the builder below.
        if (!response.status.isSuccess()) throwDescribeStackProvisioningParametersError(context, response)

        val builder = DescribeStackProvisioningParametersResponse.Builder()
        // A missing body leaves every member unset.
        response.body.readAll()?.let { deserializeDescribeStackProvisioningParametersOperationBody(builder, it) }
        return builder.build()
    }
}
