/*
 * Registers an EC2 volume id with a stack. The name ec2VolumeId sets this input apart from
 * volumeId on the response model.
 */
package aws.sdk.kotlin.services.opsworks.model

class RegisterVolumeRequest private constructor(builder: Builder) {
    val ec2VolumeId: String? = builder.ec2VolumeId
    val stackId: String? = builder.stackId

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): RegisterVolumeRequest = Builder().apply(block).build()
    }

    class Builder {
        var ec2VolumeId: String? = null
        var stackId: String? = null

        @PublishedApi
        internal fun build(): RegisterVolumeRequest = RegisterVolumeRequest(this)
    }
}
