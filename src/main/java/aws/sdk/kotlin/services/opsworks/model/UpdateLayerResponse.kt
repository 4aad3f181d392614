/*
 * Result with no members; each invoke builds a new instance through a Builder that has nothing to
 * set.
 */
package aws.sdk.kotlin.services.opsworks.model

class UpdateLayerResponse private constructor(builder: Builder) {
    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): UpdateLayerResponse = Builder().apply(block).build()
    }

    class Builder {
        @PublishedApi
        internal fun build(): UpdateLayerResponse = UpdateLayerResponse(this)
    }
}
