/*
 * Immutable request pairing an elastic IP with an instance id, filled by a block run on a new
 * Builder. Any field the block skips remains null.
 */
package aws.sdk.kotlin.services.opsworks.model

class AssociateElasticIpRequest private constructor(builder: Builder) {
    val elasticIp: String? = builder.elasticIp
    val instanceId: String? = builder.instanceId

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): AssociateElasticIpRequest = Builder().apply(block).build()
    }

    class Builder {
        var elasticIp: String? = null
        var instanceId: String? = null

        @PublishedApi
        internal fun build(): AssociateElasticIpRequest = AssociateElasticIpRequest(this)
    }
}
