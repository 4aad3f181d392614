// Stand-in for the runtime library: sets the User-Agent header.
package aws.sdk.kotlin.runtime.http.middleware

import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder

class AwsUserAgentMetadata(val apiName: String, val apiVersion: String) {
    val userAgent: String
        get() = "$apiName/$apiVersion kotlin/${KotlinVersion.CURRENT}"
}

class UserAgent(configure: (Config) -> Unit) : (ExecutionContext, HttpRequestBuilder) -> Unit {
    class Config {
        var staticMetadata: AwsUserAgentMetadata? = null
    }

    private val config = Config().also(configure)

    override fun invoke(context: ExecutionContext, request: HttpRequestBuilder) {
        // Sets only User-Agent; the real middleware also sets x-amz-user-agent.
        config.staticMetadata?.let { request.headers["User-Agent"] = it.userAgent }
    }
}
