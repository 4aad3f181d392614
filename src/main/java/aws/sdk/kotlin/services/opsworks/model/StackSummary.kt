/*
 * Summarizes a stack: id, name, layer and app counts, and an InstancesCount, all nullable and
 * fixed at build.
 */
package aws.sdk.kotlin.services.opsworks.model

class StackSummary private constructor(builder: Builder) {
    val stackId: String? = builder.stackId
    val name: String? = builder.name
    /**
     * Counts are nullable Int, so a missing count stays null rather than becoming 0.
     */
    val layersCount: Int? = builder.layersCount
    val appsCount: Int? = builder.appsCount
    val instancesCount: InstancesCount? = builder.instancesCount

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): StackSummary = Builder().apply(block).build()
    }

    class Builder {
        var stackId: String? = null
        var name: String? = null
        var layersCount: Int? = null
        var appsCount: Int? = null
        var instancesCount: InstancesCount? = null

        @PublishedApi
        internal fun build(): StackSummary = StackSummary(this)
    }
}
