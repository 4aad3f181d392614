/*
 * Filters an app description by stack id, by a list of app ids, or both. Either may be left null,
 * and an empty list is kept as empty rather than turned into null.
 */
package aws.sdk.kotlin.services.opsworks.model

class DescribeAppsRequest private constructor(builder: Builder) {
    val stackId: String? = builder.stackId
    val appIds: List<String>? = builder.appIds

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): DescribeAppsRequest = Builder().apply(block).build()
    }

    class Builder {
        var stackId: String? = null
        var appIds: List<String>? = null

        @PublishedApi
        internal fun build(): DescribeAppsRequest = DescribeAppsRequest(this)
    }
}
