/*
 * Describes one instance: its id, stack, layer ids, hostname, instance type and status, all
 * nullable and copied from the Builder at construction.
 */
package aws.sdk.kotlin.services.opsworks.model

class Instance private constructor(builder: Builder) {
    val instanceId: String? = builder.instanceId
    val stackId: String? = builder.stackId
    /**
     * layerIds is a list, so one instance can carry several layer ids. The list is the builder's
     * own object, not a copy.
     */
    val layerIds: List<String>? = builder.layerIds
    val hostname: String? = builder.hostname
    val instanceType: String? = builder.instanceType
    val status: String? = builder.status

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): Instance = Builder().apply(block).build()
    }

    class Builder {
        var instanceId: String? = null
        var stackId: String? = null
        var layerIds: List<String>? = null
        var hostname: String? = null
        var instanceType: String? = null
        var status: String? = null

        @PublishedApi
        internal fun build(): Instance = Instance(this)
    }
}
