/*
 * Carries no fields. Each invoke call makes a new instance, and with no equals override, two of
 * them are distinct under ==.
 */
package aws.sdk.kotlin.services.opsworks.model

class AttachElasticLoadBalancerResponse private constructor(builder: Builder) {
    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): AttachElasticLoadBalancerResponse = Builder().apply(block).build()
    }

    class Builder {
        @PublishedApi
        internal fun build(): AttachElasticLoadBalancerResponse = AttachElasticLoadBalancerResponse(this)
    }
}
