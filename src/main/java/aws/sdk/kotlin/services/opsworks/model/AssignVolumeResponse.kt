/*
 * Fieldless response, so a successful call returns only this marker object, built through an empty
 * builder.
 */
package aws.sdk.kotlin.services.opsworks.model

class AssignVolumeResponse private constructor(builder: Builder) {
    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): AssignVolumeResponse = Builder().apply(block).build()
    }

    class Builder {
        @PublishedApi
        internal fun build(): AssignVolumeResponse = AssignVolumeResponse(this)
    }
}
