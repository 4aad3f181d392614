/*
 * Immutable request naming one instance and the layers to assign it to, filled through a builder
 * block. Unset fields stay null, and the layer list reference is kept as given.
 */
package aws.sdk.kotlin.services.opsworks.model

class AssignInstanceRequest private constructor(builder: Builder) {
    val instanceId: String? = builder.instanceId
    val layerIds: List<String>? = builder.layerIds

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): AssignInstanceRequest = Builder().apply(block).build()
    }

    class Builder {
        var instanceId: String? = null
        var layerIds: List<String>? = null

        @PublishedApi
        internal fun build(): AssignInstanceRequest = AssignInstanceRequest(this)
    }
}
