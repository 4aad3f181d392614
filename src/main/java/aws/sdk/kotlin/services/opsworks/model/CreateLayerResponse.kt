/*
 * Holds the new layer's id. There is no equals override, so two responses with the same layerId
 * are still different objects under ==.
 */
package aws.sdk.kotlin.services.opsworks.model

class CreateLayerResponse private constructor(builder: Builder) {
    val layerId: String? = builder.layerId

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): CreateLayerResponse = Builder().apply(block).build()
    }

    class Builder {
        var layerId: String? = null

        @PublishedApi
        internal fun build(): CreateLayerResponse = CreateLayerResponse(this)
    }
}
