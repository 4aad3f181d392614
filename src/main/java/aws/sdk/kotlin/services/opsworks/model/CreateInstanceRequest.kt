/*
 * Asks for a new instance in a stack, with layer ids, an instance type and a hostname.
 */
package aws.sdk.kotlin.services.opsworks.model

class CreateInstanceRequest private constructor(builder: Builder) {
    val stackId: String? = builder.stackId
    /**
     * layerIds refers to the same List object the builder held; no copy is made at build.
     */
    val layerIds: List<String>? = builder.layerIds
    val instanceType: String? = builder.instanceType
    val hostname: String? = builder.hostname

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): CreateInstanceRequest = Builder().apply(block).build()
    }

    class Builder {
        var stackId: String? = null
        var layerIds: List<String>? = null
        var instanceType: String? = null
        var hostname: String? = null

        @PublishedApi
        internal fun build(): CreateInstanceRequest = CreateInstanceRequest(this)
    }
}
