/*
 * Describes one volume layout: encryption, IOPS, mount point, disk count, RAID level, size and
 * volume type. Every field is nullable and read once from the builder.
 */
package aws.sdk.kotlin.services.opsworks.model

class VolumeConfiguration private constructor(builder: Builder) {
    val encrypted: Boolean? = builder.encrypted
    /**
     * Numeric settings are Int? with no range checks here, so any Int, including zero or
     * negatives, passes through.
     */
    val iops: Int? = builder.iops
    val mountPoint: String? = builder.mountPoint
    val numberOfDisks: Int? = builder.numberOfDisks
    val raidLevel: Int? = builder.raidLevel
    val size: Int? = builder.size
    val volumeType: String? = builder.volumeType

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): VolumeConfiguration = Builder().apply(block).build()
    }

    class Builder {
        var encrypted: Boolean? = null
        var iops: Int? = null
        var mountPoint: String? = null
        var numberOfDisks: Int? = null
        var raidLevel: Int? = null
        var size: Int? = null
        var volumeType: String? = null

        @PublishedApi
        internal fun build(): VolumeConfiguration = VolumeConfiguration(this)
    }
}
