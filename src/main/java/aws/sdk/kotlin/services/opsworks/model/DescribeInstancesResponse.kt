/*
 * Returns a nullable list of Instance models. Each element has its own nullable fields,
 * independent of whether the list itself is null or empty.
 */
package aws.sdk.kotlin.services.opsworks.model

class DescribeInstancesResponse private constructor(builder: Builder) {
    val instances: List<Instance>? = builder.instances

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): DescribeInstancesResponse = Builder().apply(block).build()
    }

    class Builder {
        var instances: List<Instance>? = null

        @PublishedApi
        internal fun build(): DescribeInstancesResponse = DescribeInstancesResponse(this)
    }
}
