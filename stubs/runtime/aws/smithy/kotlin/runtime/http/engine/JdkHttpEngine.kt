// Stand-in for the runtime library: sends requests with the JDK's java.net.http client.
package aws.smithy.kotlin.runtime.http.engine

import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.readAll
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.response.HttpResponse
import kotlinx.coroutines.future.await
import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest

class JdkHttpEngine(endpointUrl: String) {
    private val endpoint = URI(endpointUrl)
    private val client = HttpClient.newHttpClient()

    suspend fun roundTrip(request: HttpRequestBuilder): HttpResponse {
        val url = request.url.apply {
            scheme = endpoint.scheme
            host = endpoint.host
            port = endpoint.port
        }
        val body = request.body.readAll()
        val builder = HttpRequest.newBuilder(URI(url.scheme, null, url.host, url.port, url.path, null, null))
            .method(request.method.name, body?.let { HttpRequest.BodyPublishers.ofByteArray(it) } ?: HttpRequest.BodyPublishers.noBody())
        request.headers.names().forEach { builder.header(it, request.headers[it]) }

        val response = client.sendAsync(builder.build(), java.net.http.HttpResponse.BodyHandlers.ofByteArray()).await()
        val bytes = response.body()
        // Each response header keeps only its first value here, whereas the runtime's Headers keep
        // every value a header arrived with.
        return HttpResponse(
            HttpStatusCode(response.statusCode()),
            Headers(response.headers().map().mapValues { it.value.first() }),
            if (bytes.isEmpty()) HttpBody.Empty else ByteArrayContent(bytes),
        )
    }
}
