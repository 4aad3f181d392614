/*
 * Turns an HTTP response for DescribeDeployments into a DescribeDeploymentsResponse. A non-success
 * status goes to throwDescribeDeploymentsError, which never returns. A success body is parsed into
 * a builder.
 */
package aws.sdk.kotlin.services.opsworks.transform

import aws.sdk.kotlin.services.opsworks.model.DescribeDeploymentsResponse
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.response.HttpResponse

public class DescribeDeploymentsOperationDeserializer : HttpDeserialize<DescribeDeploymentsResponse> {
    override suspend fun deserialize(context: ExecutionContext, response: HttpResponse): DescribeDeploymentsResponse {
        if (!response.status.isSuccess()) throwDescribeDeploymentsError(context, response)
        val builder = DescribeDeploymentsResponse.Builder()
        // If readAll gives null, no field is set and the builder is built as it stands.
        response.body.readAll()?.let { deserializeDescribeDeploymentsOperationBody(builder, it) }
        return builder.build()
    }
}
