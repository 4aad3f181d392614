/*
 * Empty response type; invoke builds a new instance each time from a Builder with no fields to
 * fill.
 */
package aws.sdk.kotlin.services.opsworks.model

class UpdateVolumeResponse private constructor(builder: Builder) {
    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): UpdateVolumeResponse = Builder().apply(block).build()
    }

    class Builder {
        @PublishedApi
        internal fun build(): UpdateVolumeResponse = UpdateVolumeResponse(this)
    }
}
