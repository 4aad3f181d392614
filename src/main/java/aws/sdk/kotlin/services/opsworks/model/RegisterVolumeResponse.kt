/*
 * Returns a volumeId as String?. Nothing here links it to the request's ec2VolumeId, so callers
 * who need that mapping keep both values.
 */
package aws.sdk.kotlin.services.opsworks.model

class RegisterVolumeResponse private constructor(builder: Builder) {
    val volumeId: String? = builder.volumeId

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): RegisterVolumeResponse = Builder().apply(block).build()
    }

    class Builder {
        var volumeId: String? = null

        @PublishedApi
        internal fun build(): RegisterVolumeResponse = RegisterVolumeResponse(this)
    }
}
