/*
 * Looks up service errors by stack, by instance or by a list of error ids. Every filter is
 * optional, so an empty invoke block builds a request with all three null, which build accepts.
 */
package aws.sdk.kotlin.services.opsworks.model

class DescribeServiceErrorsRequest private constructor(builder: Builder) {
    val stackId: String? = builder.stackId
    val instanceId: String? = builder.instanceId
    val serviceErrorIds: List<String>? = builder.serviceErrorIds

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): DescribeServiceErrorsRequest = Builder().apply(block).build()
    }

    class Builder {
        var stackId: String? = null
        var instanceId: String? = null
        var serviceErrorIds: List<String>? = null

        @PublishedApi
        internal fun build(): DescribeServiceErrorsRequest = DescribeServiceErrorsRequest(this)
    }
}
