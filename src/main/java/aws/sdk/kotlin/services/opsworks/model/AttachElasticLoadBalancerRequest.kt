/*
 * Holds a load balancer name and a layer id for an attach call. The companion invoke fills a fresh
 * Builder through the block, then builds the read-only request.
 */
package aws.sdk.kotlin.services.opsworks.model

class AttachElasticLoadBalancerRequest private constructor(builder: Builder) {
    val elasticLoadBalancerName: String? = builder.elasticLoadBalancerName
    val layerId: String? = builder.layerId

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): AttachElasticLoadBalancerRequest = Builder().apply(block).build()
    }

    class Builder {
        var elasticLoadBalancerName: String? = null
        var layerId: String? = null

        @PublishedApi
        internal fun build(): AttachElasticLoadBalancerRequest = AttachElasticLoadBalancerRequest(this)
    }
}
