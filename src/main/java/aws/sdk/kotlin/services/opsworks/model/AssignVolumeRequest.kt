/*
 * Immutable request pairing a volume id with an instance id, built by running a block on a fresh
 * Builder. Fields left unset stay null.
 */
package aws.sdk.kotlin.services.opsworks.model

class AssignVolumeRequest private constructor(builder: Builder) {
    val volumeId: String? = builder.volumeId
    val instanceId: String? = builder.instanceId

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): AssignVolumeRequest = Builder().apply(block).build()
    }

    class Builder {
        var volumeId: String? = null
        var instanceId: String? = null

        @PublishedApi
        internal fun build(): AssignVolumeRequest = AssignVolumeRequest(this)
    }
}
