/*
 * Asks for a layer in a stack, giving a type, a display name and a shortname. The type takes a
 * LayerType constant, and that enum pairs each constant with a string, e.g. DbMaster with
 * "db-master".
 */
package aws.sdk.kotlin.services.opsworks.model

class CreateLayerRequest private constructor(builder: Builder) {
    val stackId: String? = builder.stackId
    val type: LayerType? = builder.type
    val name: String? = builder.name
    val shortname: String? = builder.shortname

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): CreateLayerRequest = Builder().apply(block).build()
    }

    class Builder {
        var stackId: String? = null
        var type: LayerType? = null
        var name: String? = null
        var shortname: String? = null

        @PublishedApi
        internal fun build(): CreateLayerRequest = CreateLayerRequest(this)
    }
}
