// Stand-in for the runtime library: runs one operation (serialize, apply the installed configs,
// send, deserialize).
package aws.smithy.kotlin.runtime.http.operation

import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.engine.JdkHttpEngine
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.response.HttpResponse

interface HttpSerialize<T> {
    suspend fun serialize(context: ExecutionContext, input: T): HttpRequestBuilder
}

interface HttpDeserialize<T> {
    suspend fun deserialize(context: ExecutionContext, response: HttpResponse): T
}

class SdkHttpOperation<I, O>(
    private val operationName: String,
    private val serializer: HttpSerialize<I>,
    private val deserializer: HttpDeserialize<O>,
) {
    private val features = mutableListOf<(ExecutionContext, HttpRequestBuilder) -> Unit>()

    fun install(feature: (ExecutionContext, HttpRequestBuilder) -> Unit) {
        features.add(feature)
    }

    /**
     * Sends once with no retry, unlike the runtime's operation, which retries failed attempts
     * under its retry strategy.
     */
    suspend fun roundTrip(engine: JdkHttpEngine, input: I): O {
        val context = ExecutionContext(operationName)
        val request = serializer.serialize(context, input)
        features.forEach { it(context, request) }
        return deserializer.deserialize(context, engine.roundTrip(request))
    }
}
