// Stand-in for the runtime library: the headers of the AWS JSON protocol.
package aws.sdk.kotlin.runtime.protocol.json

import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder

class AwsJsonProtocol(configure: (Config) -> Unit) : (ExecutionContext, HttpRequestBuilder) -> Unit {
    class Config {
        var serviceShapeName: String = ""
        var version: String = ""
    }

    private val config = Config().also(configure)

    override fun invoke(context: ExecutionContext, request: HttpRequestBuilder) {
        request.headers["X-Amz-Target"] = "${config.serviceShapeName}.${context.operationName}"
        // An empty body stays empty here; the real transform sends {} in its place.
        request.headers.setMissing("Content-Type", "application/x-amz-json-${config.version}")
    }
}
