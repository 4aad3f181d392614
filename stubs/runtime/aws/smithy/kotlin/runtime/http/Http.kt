// Stand-in for the runtime library: the HTTP types the transforms and the client use.
package aws.smithy.kotlin.runtime.http

import java.util.TreeMap

enum class HttpMethod { POST }

sealed class HttpBody {
    object Empty : HttpBody()

    abstract class Bytes : HttpBody() {
        abstract fun bytes(): ByteArray
    }
}

// null for a body with no content.
suspend fun HttpBody.readAll(): ByteArray? = when (this) {
    is HttpBody.Empty -> null
    is HttpBody.Bytes -> bytes()
}

class HttpStatusCode(val value: Int)

fun HttpStatusCode.isSuccess(): Boolean = value in 200..299

// Header names are matched without regard to case.
open class Headers(values: Map<String, String>) {
    protected val values = TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER).apply { putAll(values) }

    operator fun get(name: String): String? = values[name]

    fun names(): Set<String> = values.keys
}

class HeadersBuilder : Headers(emptyMap()) {
    operator fun set(name: String, value: String) {
        values[name] = value
    }

    fun setMissing(name: String, value: String) {
        values.putIfAbsent(name, value)
    }
}
