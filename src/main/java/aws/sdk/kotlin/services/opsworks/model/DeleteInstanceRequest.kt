/*
 * Names an instance to delete, plus two optional flags for its elastic IP and its volumes.
 */
package aws.sdk.kotlin.services.opsworks.model

class DeleteInstanceRequest private constructor(builder: Builder) {
    /**
     * Both flags are Boolean?, so null (not set) is distinct from false. build leaves null as it
     * is rather than defaulting it.
     */
    val deleteElasticIp: Boolean? = builder.deleteElasticIp
    val deleteVolumes: Boolean? = builder.deleteVolumes
    val instanceId: String? = builder.instanceId

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): DeleteInstanceRequest = Builder().apply(block).build()
    }

    class Builder {
        var deleteElasticIp: Boolean? = null
        var deleteVolumes: Boolean? = null
        var instanceId: String? = null

        @PublishedApi
        internal fun build(): DeleteInstanceRequest = DeleteInstanceRequest(this)
    }
}
