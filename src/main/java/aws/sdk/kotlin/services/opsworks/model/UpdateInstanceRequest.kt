/*
 * Holds an instance id plus optional layer ids, instance type and hostname, each taken from the
 * builder at build time.
 */
package aws.sdk.kotlin.services.opsworks.model

class UpdateInstanceRequest private constructor(builder: Builder) {
    val instanceId: String? = builder.instanceId
    /**
     * A null layerIds means unset; an empty list is a different value.
     */
    val layerIds: List<String>? = builder.layerIds
    val instanceType: String? = builder.instanceType
    val hostname: String? = builder.hostname

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): UpdateInstanceRequest = Builder().apply(block).build()
    }

    class Builder {
        var instanceId: String? = null
        var layerIds: List<String>? = null
        var instanceType: String? = null
        var hostname: String? = null

        @PublishedApi
        internal fun build(): UpdateInstanceRequest = UpdateInstanceRequest(this)
    }
}
