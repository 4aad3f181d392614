/*
 * Returns the new stack id as a nullable string. stackId stays null unless the block assigns it
 * before build runs.
 */
package aws.sdk.kotlin.services.opsworks.model

class CloneStackResponse private constructor(builder: Builder) {
    val stackId: String? = builder.stackId

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): CloneStackResponse = Builder().apply(block).build()
    }

    class Builder {
        var stackId: String? = null

        @PublishedApi
        internal fun build(): CloneStackResponse = CloneStackResponse(this)
    }
}
