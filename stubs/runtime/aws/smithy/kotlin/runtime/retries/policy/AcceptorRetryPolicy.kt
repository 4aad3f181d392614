// Stand-in for the runtime library: the acceptors that decide a waiter's attempts.
package aws.smithy.kotlin.runtime.retries.policy

import aws.sdk.kotlin.runtime.AwsServiceException

sealed class RetryDirective {
    object TerminateAndSucceed : RetryDirective()
    object TerminateAndFail : RetryDirective()
}

// null: no decision, try again.
interface RetryPolicy<in R> {
    fun evaluate(result: Result<R>): RetryDirective?
}

abstract class Acceptor<in I, in O>(val state: RetryDirective) {
    abstract fun matches(request: I, result: Result<O>): Boolean
}

class SuccessAcceptor(state: RetryDirective, val success: Boolean) : Acceptor<Any?, Any?>(state) {
    override fun matches(request: Any?, result: Result<Any?>): Boolean = result.isSuccess == success
}

class OutputAcceptor<O>(state: RetryDirective, val predicate: (O) -> Boolean) : Acceptor<Any?, O>(state) {
    override fun matches(request: Any?, result: Result<O>): Boolean = result.isSuccess && predicate(result.getOrThrow())
}

// Matches the service error code recorded on the exception.
class ErrorTypeAcceptor(state: RetryDirective, val errorType: String) : Acceptor<Any?, Any?>(state) {
    override fun matches(request: Any?, result: Result<Any?>): Boolean =
        (result.exceptionOrNull() as? AwsServiceException)?.errorCode == errorType
}

// The first acceptor that matches decides.
class AcceptorRetryPolicy<I, O>(val request: I, val acceptors: List<Acceptor<I, O>>) : RetryPolicy<O> {
    override fun evaluate(result: Result<O>): RetryDirective? = acceptors.firstOrNull { it.matches(request, result) }?.state
}
