/*
 * Names a volume by id and carries an optional new name and mount point; unset fields stay null
 * after build, and later builder changes do not reach it.
 */
package aws.sdk.kotlin.services.opsworks.model

class UpdateVolumeRequest private constructor(builder: Builder) {
    val mountPoint: String? = builder.mountPoint
    val name: String? = builder.name
    val volumeId: String? = builder.volumeId

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): UpdateVolumeRequest = Builder().apply(block).build()
    }

    class Builder {
        var mountPoint: String? = null
        var name: String? = null
        var volumeId: String? = null

        @PublishedApi
        internal fun build(): UpdateVolumeRequest = UpdateVolumeRequest(this)
    }
}
