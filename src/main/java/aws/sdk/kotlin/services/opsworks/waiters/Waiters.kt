/*
 * Pollers for OpsWorks resources. Each request-taking function builds a retry strategy of up to 20
 * attempts with exponential backoff. It pairs that strategy with an acceptor policy that turns
 * each response or error into success, failure or another poll. It then calls the matching
 * describe operation until an acceptor ends the wait or the attempts run out. Each overload taking
 * a builder block only builds the request and hands it to the request-taking function, and the one
 * request object is sent on every attempt.
 */
package aws.sdk.kotlin.services.opsworks.waiters

import aws.sdk.kotlin.services.opsworks.OpsWorksClient
import aws.sdk.kotlin.services.opsworks.model.DescribeAppsRequest
import aws.sdk.kotlin.services.opsworks.model.DescribeAppsResponse
import aws.sdk.kotlin.services.opsworks.model.DescribeDeploymentsRequest
import aws.sdk.kotlin.services.opsworks.model.DescribeDeploymentsResponse
import aws.sdk.kotlin.services.opsworks.model.DescribeInstancesRequest
import aws.sdk.kotlin.services.opsworks.model.DescribeInstancesResponse
import aws.smithy.kotlin.runtime.retries.Outcome
import aws.smithy.kotlin.runtime.retries.StandardRetryStrategy
import aws.smithy.kotlin.runtime.retries.StandardRetryStrategyOptions
import aws.smithy.kotlin.runtime.retries.delay.ExponentialBackoffWithJitter
import aws.smithy.kotlin.runtime.retries.delay.ExponentialBackoffWithJitterOptions
import aws.smithy.kotlin.runtime.retries.delay.InfiniteTokenBucket
import aws.smithy.kotlin.runtime.retries.policy.Acceptor
import aws.smithy.kotlin.runtime.retries.policy.AcceptorRetryPolicy
import aws.smithy.kotlin.runtime.retries.policy.ErrorTypeAcceptor
import aws.smithy.kotlin.runtime.retries.policy.OutputAcceptor
import aws.smithy.kotlin.runtime.retries.policy.RetryDirective.TerminateAndFail
import aws.smithy.kotlin.runtime.retries.policy.RetryDirective.TerminateAndSucceed
import aws.smithy.kotlin.runtime.retries.policy.SuccessAcceptor
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Returns the Outcome produced by polling describeApps with the same request until the policy
 * below settles it.
 */
suspend fun OpsWorksClient.waitUntilAppExists(request: DescribeAppsRequest): Outcome<DescribeAppsResponse> {
    // Delays start at 1000 ms and grow 1.5x: 1000, 1500, 2250, 3375 ms and so on. They reach the
    // 120000 ms cap on the thirteenth wait, since 1000 × 1.5^12 is about 129746. Before jitter the
    // 19 waits total about 18 minutes, and the infinite token bucket adds no limit beyond the 20
    // attempts.
    val strategy = StandardRetryStrategy(
        StandardRetryStrategyOptions(20),
        InfiniteTokenBucket,
        ExponentialBackoffWithJitter(
            ExponentialBackoffWithJitterOptions(1000.toDuration(DurationUnit.MILLISECONDS), 1.5, 1.0, 120000.toDuration(DurationUnit.MILLISECONDS)),
        ),
    )
    // The first acceptor matches a call that returns without error and ends the wait as success.
    // The second matches a call that ends in an error and ends the wait as failure, so either kind
    // of result stops the polling.
    val policy = AcceptorRetryPolicy(request, listOf<Acceptor<DescribeAppsRequest, DescribeAppsResponse>>(SuccessAcceptor(TerminateAndSucceed, true), SuccessAcceptor(TerminateAndFail, false)))

    // The lambda runs once per attempt and sends the identical request each time.
    return strategy.retry(policy) { describeApps(request) }
}

/**
 * Builds the request from the DSL block once and delegates, so the block runs a single time
 * however many polls follow.
 */
suspend fun OpsWorksClient.waitUntilAppExists(block: DescribeAppsRequest.Builder.() -> Unit): Outcome<DescribeAppsResponse> {
    return waitUntilAppExists(DescribeAppsRequest.Builder().apply(block).build())
}
/**
 * Polls describeDeployments until the listed deployments settle into success or failure as judged
 * by the policy below.
 */
suspend fun OpsWorksClient.waitUntilDeploymentSuccessful(request: DescribeDeploymentsRequest): Outcome<DescribeDeploymentsResponse> {
    // Delays start at 15000 ms and grow 1.5x up to the 120000 ms cap: 15000, 22500, 33750, 50625,
    // about 75938, about 113906, then 120000 ms. Before jitter, the 19 waits between 20 attempts
    // add up to about 31 minutes.
    val strategy = StandardRetryStrategy(
        StandardRetryStrategyOptions(20),
        InfiniteTokenBucket,
        ExponentialBackoffWithJitter(
            ExponentialBackoffWithJitterOptions(15000.toDuration(DurationUnit.MILLISECONDS), 1.5, 1.0, 120000.toDuration(DurationUnit.MILLISECONDS)),
        ),
    )
    // Success if every listed deployment is "successful", failure if any is "failed". The response
    // must carry a deployments list, or the !! throws a NullPointerException.
    val policy = AcceptorRetryPolicy(request, listOf<Acceptor<DescribeDeploymentsRequest, DescribeDeploymentsResponse>>(OutputAcceptor(TerminateAndSucceed, { it.deployments?.all { it.status == "successful" }!! }), OutputAcceptor(TerminateAndFail, { it.deployments?.any { it.status == "failed" }!! })))

    // A response whose statuses match neither acceptor leads to another backoff wait and a fresh
    // describeDeployments call.
    return strategy.retry(policy) { describeDeployments(request) }
}

/**
 * The builder block runs once to produce the request, which is then polled by the request-taking
 * overload.
 */
suspend fun OpsWorksClient.waitUntilDeploymentSuccessful(block: DescribeDeploymentsRequest.Builder.() -> Unit): Outcome<DescribeDeploymentsResponse> {
    return waitUntilDeploymentSuccessful(DescribeDeploymentsRequest.Builder().apply(block).build())
}
/**
 * Polls describeInstances until all described instances are "online", or until one reaches a state
 * that ends the wait as failure.
 */
suspend fun OpsWorksClient.waitUntilInstanceOnline(request: DescribeInstancesRequest): Outcome<DescribeInstancesResponse> {
    // This uses the same 20 attempts, 15000 ms start, 1.5x growth and 120000 ms cap as the
    // deployment waiter, so the delays traced there hold here too.
    val strategy = StandardRetryStrategy(
        StandardRetryStrategyOptions(20),
        InfiniteTokenBucket,
        ExponentialBackoffWithJitter(
            ExponentialBackoffWithJitterOptions(15000.toDuration(DurationUnit.MILLISECONDS), 1.5, 1.0, 120000.toDuration(DurationUnit.MILLISECONDS)),
        ),
    )
    // The success lambda uses all, so an empty instances list succeeds at once, while a null list
    // makes the !! throw a NullPointerException. Only "setup_failed" is tested inline; the other
    // seven failure acceptors are passed as named values.
    val policy = AcceptorRetryPolicy(request, listOf<Acceptor<DescribeInstancesRequest, DescribeInstancesResponse>>(OutputAcceptor(TerminateAndSucceed, { it.instances?.all { it.status == "online" }!! }), OutputAcceptor(TerminateAndFail, { it.instances?.any { it.status == "setup_failed" }!! }), OutputAcceptor(TerminateAndFail, InstanceOnlineWaiterAnyShuttingDown), OutputAcceptor(TerminateAndFail, InstanceOnlineWaiterAnyStartFailed), OutputAcceptor(TerminateAndFail, InstanceOnlineWaiterAnyStopped), OutputAcceptor(TerminateAndFail, InstanceOnlineWaiterAnyStopping), OutputAcceptor(TerminateAndFail, InstanceOnlineWaiterAnyTerminating), OutputAcceptor(TerminateAndFail, InstanceOnlineWaiterAnyTerminated), OutputAcceptor(TerminateAndFail, InstanceOnlineWaiterAnyStopFailed)))

    return strategy.retry(policy) { describeInstances(request) }
}

/**
 * Builds the request from the block and delegates to the request-taking overload.
 */
suspend fun OpsWorksClient.waitUntilInstanceOnline(block: DescribeInstancesRequest.Builder.() -> Unit): Outcome<DescribeInstancesResponse> {
    return waitUntilInstanceOnline(DescribeInstancesRequest.Builder().apply(block).build())
}
/**
 * Polls instances until the policy reports them registered or a failing state ends the wait.
 */
suspend fun OpsWorksClient.waitUntilInstanceRegistered(request: DescribeInstancesRequest): Outcome<DescribeInstancesResponse> {
    // This is the same backoff schedule as the other instance waiters: 15000 ms growing 1.5x to
    // the 120000 ms cap over up to 20 attempts.
    val strategy = StandardRetryStrategy(
        StandardRetryStrategyOptions(20),
        InfiniteTokenBucket,
        ExponentialBackoffWithJitter(
            ExponentialBackoffWithJitterOptions(15000.toDuration(DurationUnit.MILLISECONDS), 1.5, 1.0, 120000.toDuration(DurationUnit.MILLISECONDS)),
        ),
    )
    // Every instance must be "registered", and an empty instances list succeeds at once. Any
    // listed state ends the wait as failure, while unlisted states keep it polling.
    val policy = AcceptorRetryPolicy(request, listOf<Acceptor<DescribeInstancesRequest, DescribeInstancesResponse>>(OutputAcceptor(TerminateAndSucceed, InstanceRegisteredWaiterAllRegistered), OutputAcceptor(TerminateAndFail, InstanceRegisteredWaiterAnySetupFailed), OutputAcceptor(TerminateAndFail, { it.instances?.any { it.status == "terminated" }!! }), OutputAcceptor(TerminateAndFail, InstanceRegisteredWaiterAnyStopped), OutputAcceptor(TerminateAndFail, InstanceRegisteredWaiterAnyStopping), OutputAcceptor(TerminateAndFail, InstanceRegisteredWaiterAnyTerminating), OutputAcceptor(TerminateAndFail, { it.instances?.any { it.status == "stop_failed" }!! }), OutputAcceptor(TerminateAndFail, { it.instances?.any { it.status == "start_failed" }!! }), OutputAcceptor(TerminateAndFail, InstanceRegisteredWaiterAnyShuttingDown)))

    // Unlike the other waiters, the retried operation is the value built from this client and the
    // request, not a lambda that calls describeInstances directly.
    return strategy.retry(policy, InstanceRegisteredWaiterDescribeInstances(this, request))
}

/**
 * Builds the request from the block and delegates to the request-taking overload.
 */
suspend fun OpsWorksClient.waitUntilInstanceRegistered(block: DescribeInstancesRequest.Builder.() -> Unit): Outcome<DescribeInstancesResponse> {
    return waitUntilInstanceRegistered(DescribeInstancesRequest.Builder().apply(block).build())
}
/**
 * Polls describeInstances until every described instance is "stopped".
 */
suspend fun OpsWorksClient.waitUntilInstanceStopped(request: DescribeInstancesRequest): Outcome<DescribeInstancesResponse> {
    val strategy = StandardRetryStrategy(
        StandardRetryStrategyOptions(20),
        InfiniteTokenBucket,
        ExponentialBackoffWithJitter(
            ExponentialBackoffWithJitterOptions(15000.toDuration(DurationUnit.MILLISECONDS), 1.5, 1.0, 120000.toDuration(DurationUnit.MILLISECONDS)),
        ),
    )
    // Because all is true on an empty list, no instances means immediate success, while a null
    // list throws through the !!. Eight listed statuses end the wait as failure. A status such as
    // "online" or "pending" matches no acceptor, so the strategy waits and polls again.
    val policy = AcceptorRetryPolicy(request, listOf<Acceptor<DescribeInstancesRequest, DescribeInstancesResponse>>(OutputAcceptor(TerminateAndSucceed, { it.instances?.all { it.status == "stopped" }!! }), OutputAcceptor(TerminateAndFail, { it.instances?.any { it.status == "terminated" }!! }), OutputAcceptor(TerminateAndFail, { it.instances?.any { it.status == "stopping" }!! }), OutputAcceptor(TerminateAndFail, { it.instances?.any { it.status == "setup_failed" }!! }), OutputAcceptor(TerminateAndFail, { it.instances?.any { it.status == "start_failed" }!! }), OutputAcceptor(TerminateAndFail, { it.instances?.any { it.status == "terminating" }!! }), OutputAcceptor(TerminateAndFail, { it.instances?.any { it.status == "shutting_down" }!! }), OutputAcceptor(TerminateAndFail, { it.instances?.any { it.status == "stop_failed" }!! }), OutputAcceptor(TerminateAndFail, { it.instances?.any { it.status == "booting" }!! })))

    // Each attempt re-sends the same request; only the acceptors above decide when to stop.
    return strategy.retry(policy) { describeInstances(request) }
}

/**
 * Builds the request from the block once and delegates to the request-taking overload.
 */
suspend fun OpsWorksClient.waitUntilInstanceStopped(block: DescribeInstancesRequest.Builder.() -> Unit): Outcome<DescribeInstancesResponse> {
    return waitUntilInstanceStopped(DescribeInstancesRequest.Builder().apply(block).build())
}
/**
 * Polls describeInstances until every described instance is "terminated", or the service reports
 * the instances missing.
 */
suspend fun OpsWorksClient.waitUntilInstanceTerminated(request: DescribeInstancesRequest): Outcome<DescribeInstancesResponse> {
    val strategy = StandardRetryStrategy(
        StandardRetryStrategyOptions(20),
        InfiniteTokenBucket,
        ExponentialBackoffWithJitter(
            ExponentialBackoffWithJitterOptions(15000.toDuration(DurationUnit.MILLISECONDS), 1.5, 1.0, 120000.toDuration(DurationUnit.MILLISECONDS)),
        ),
    )
    // An error of type ResourceNotFoundException ends the wait as success, just like an
    // all-terminated list. Eight other statuses end it as failure. "stopped" and "terminating"
    // appear in no acceptor, so instances in those states keep the polling going.
    val policy = AcceptorRetryPolicy(request, listOf<Acceptor<DescribeInstancesRequest, DescribeInstancesResponse>>(OutputAcceptor(TerminateAndSucceed, { it.instances?.all { it.status == "terminated" }!! }), ErrorTypeAcceptor(TerminateAndSucceed, "ResourceNotFoundException"), OutputAcceptor(TerminateAndFail, { it.instances?.any { it.status == "stopping" }!! }), OutputAcceptor(TerminateAndFail, { it.instances?.any { it.status == "booting" }!! }), OutputAcceptor(TerminateAndFail, { it.instances?.any { it.status == "pending" }!! }), OutputAcceptor(TerminateAndFail, { it.instances?.any { it.status == "online" }!! }), OutputAcceptor(TerminateAndFail, { it.instances?.any { it.status == "setup_failed" }!! }), OutputAcceptor(TerminateAndFail, { it.instances?.any { it.status == "start_failed" }!! }), OutputAcceptor(TerminateAndFail, { it.instances?.any { it.status == "stop_failed" }!! }), OutputAcceptor(TerminateAndFail, { it.instances?.any { it.status == "shutting_down" }!! })))

    // Each attempt re-sends the same request; an error other than ResourceNotFoundException
    // matches no acceptor here.
    return strategy.retry(policy) { describeInstances(request) }
}

/**
 * Builds the request from the block once and delegates to the request-taking overload.
 */
suspend fun OpsWorksClient.waitUntilInstanceTerminated(block: DescribeInstancesRequest.Builder.() -> Unit): Outcome<DescribeInstancesResponse> {
    return waitUntilInstanceTerminated(DescribeInstancesRequest.Builder().apply(block).build())
}
