// Stand-in for the runtime library: the waits between a waiter's attempts.
package aws.smithy.kotlin.runtime.retries.delay

import kotlinx.coroutines.delay
import kotlin.math.pow
import kotlin.random.Random
import kotlin.time.Duration

// Never throttles.
object InfiniteTokenBucket

class ExponentialBackoffWithJitterOptions(
    val initialDelay: Duration,
    val scaleFactor: Double,
    val jitter: Double,
    val maxBackoff: Duration,
)

class ExponentialBackoffWithJitter(val options: ExponentialBackoffWithJitterOptions) {
    // Waits min(initialDelay x scaleFactor^(attempt-1), maxBackoff), less a random share of up to jitter.
    suspend fun backoff(attempt: Int) {
        val full = minOf(options.initialDelay * options.scaleFactor.pow(attempt - 1), options.maxBackoff)
        delay(full * (1 - Random.nextDouble() * options.jitter))
    }
}
