/*
 * Wraps the errors found as List<ServiceError>?. The list passed to the builder becomes this
 * property directly, with no copy, so later changes to a mutable list show through here.
 */
package aws.sdk.kotlin.services.opsworks.model

class DescribeServiceErrorsResponse private constructor(builder: Builder) {
    val serviceErrors: List<ServiceError>? = builder.serviceErrors

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): DescribeServiceErrorsResponse = Builder().apply(block).build()
    }

    class Builder {
        var serviceErrors: List<ServiceError>? = null

        @PublishedApi
        internal fun build(): DescribeServiceErrorsResponse = DescribeServiceErrorsResponse(this)
    }
}
