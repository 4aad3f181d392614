/*
 * Returns one nested StackSummary rather than a list. It is null when unset, so reaching its
 * contents needs a safe call such as stackSummary?.
 */
package aws.sdk.kotlin.services.opsworks.model

class DescribeStackSummaryResponse private constructor(builder: Builder) {
    val stackSummary: StackSummary? = builder.stackSummary

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): DescribeStackSummaryResponse = Builder().apply(block).build()
    }

    class Builder {
        var stackSummary: StackSummary? = null

        @PublishedApi
        internal fun build(): DescribeStackSummaryResponse = DescribeStackSummaryResponse(this)
    }
}
