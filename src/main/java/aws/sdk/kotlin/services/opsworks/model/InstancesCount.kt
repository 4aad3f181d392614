/*
 * Tallies instances by lifecycle state in twenty separate Int? counters, such as online, booting
 * or stopped. Each counter is copied from the builder once at construction. No totals or
 * cross-checks between counters are computed.
 */
package aws.sdk.kotlin.services.opsworks.model

class InstancesCount private constructor(builder: Builder) {
    /**
     * A null counter means the value was never set, which is not the same as 0. A sum must pick a
     * default: (online ?: 0) + (booting ?: 0) with online = 3 and booting = null gives 3.
     */
    val assigning: Int? = builder.assigning
    val booting: Int? = builder.booting
    val connectionLost: Int? = builder.connectionLost
    val deregistering: Int? = builder.deregistering
    val online: Int? = builder.online
    val pending: Int? = builder.pending
    val rebooting: Int? = builder.rebooting
    val registered: Int? = builder.registered
    val registering: Int? = builder.registering
    val requested: Int? = builder.requested
    val runningSetup: Int? = builder.runningSetup
    val setupFailed: Int? = builder.setupFailed
    val shuttingDown: Int? = builder.shuttingDown
    val startFailed: Int? = builder.startFailed
    val stopFailed: Int? = builder.stopFailed
    val stopped: Int? = builder.stopped
    val stopping: Int? = builder.stopping
    val terminated: Int? = builder.terminated
    val terminating: Int? = builder.terminating
    val unassigning: Int? = builder.unassigning

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): InstancesCount = Builder().apply(block).build()
    }

    /**
     * Counters start at null, so a block that sets only stopped = 2 yields stopped as 2 and the
     * other nineteen as null. Negative values are not rejected.
     */
    class Builder {
        var assigning: Int? = null
        var booting: Int? = null
        var connectionLost: Int? = null
        var deregistering: Int? = null
        var online: Int? = null
        var pending: Int? = null
        var rebooting: Int? = null
        var registered: Int? = null
        var registering: Int? = null
        var requested: Int? = null
        var runningSetup: Int? = null
        var setupFailed: Int? = null
        var shuttingDown: Int? = null
        var startFailed: Int? = null
        var stopFailed: Int? = null
        var stopped: Int? = null
        var stopping: Int? = null
        var terminated: Int? = null
        var terminating: Int? = null
        var unassigning: Int? = null

        @PublishedApi
        internal fun build(): InstancesCount = InstancesCount(this)
    }
}
