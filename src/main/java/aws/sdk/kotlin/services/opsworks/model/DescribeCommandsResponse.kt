/*
 * Holds the Command objects found, as List<Command>?. Iterating it needs a null check such as
 * commands.orEmpty(), which turns an unset list into zero items.
 */
package aws.sdk.kotlin.services.opsworks.model

class DescribeCommandsResponse private constructor(builder: Builder) {
    val commands: List<Command>? = builder.commands

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): DescribeCommandsResponse = Builder().apply(block).build()
    }

    class Builder {
        var commands: List<Command>? = null

        @PublishedApi
        internal fun build(): DescribeCommandsResponse = DescribeCommandsResponse(this)
    }
}
