// Stand-in for the runtime library: the retry loop that the waiters run.
package aws.smithy.kotlin.runtime.retries

import aws.smithy.kotlin.runtime.retries.delay.ExponentialBackoffWithJitter
import aws.smithy.kotlin.runtime.retries.delay.InfiniteTokenBucket
import aws.smithy.kotlin.runtime.retries.policy.RetryDirective
import aws.smithy.kotlin.runtime.retries.policy.RetryPolicy
import kotlinx.coroutines.CancellationException

class StandardRetryStrategyOptions(val maxAttempts: Int)

// The attempts made, and the last response or the error that a success acceptor matched.
class Outcome<out T>(val attempts: Int, val response: T?, val exception: Throwable?)

class StandardRetryStrategy(
    val options: StandardRetryStrategyOptions,
    val tokenBucket: InfiniteTokenBucket,
    val delayProvider: ExponentialBackoffWithJitter,
) {
    /**
     * The token bucket is never consulted here, while the runtime's strategy takes a token before
     * each attempt; failures throw IllegalStateException rather than the runtime's retry
     * exceptions.
     */
    suspend fun <R> retry(policy: RetryPolicy<R>, block: suspend () -> R): Outcome<R> {
        var last: Throwable? = null
        for (attempt in 1..options.maxAttempts) {
            if (attempt > 1) delayProvider.backoff(attempt - 1)
            val result = try {
                Result.success(block())
            } catch (ex: CancellationException) {
                throw ex
            } catch (ex: Exception) {
                Result.failure(ex)
            }
            when (policy.evaluate(result)) {
                RetryDirective.TerminateAndSucceed -> return Outcome(attempt, result.getOrNull(), result.exceptionOrNull())
                RetryDirective.TerminateAndFail ->
                    throw IllegalStateException("The wait reached a failure state at attempt $attempt", result.exceptionOrNull())
                null -> last = result.exceptionOrNull()
            }
        }
        throw IllegalStateException("The wait reached no success or failure state in ${options.maxAttempts} attempts", last)
    }
}
