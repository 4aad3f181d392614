/*
 * Returns the matching apps as a nullable List<App>. null (field never set) and an empty list are
 * separate states the caller must handle.
 */
package aws.sdk.kotlin.services.opsworks.model

class DescribeAppsResponse private constructor(builder: Builder) {
    val apps: List<App>? = builder.apps

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): DescribeAppsResponse = Builder().apply(block).build()
    }

    class Builder {
        var apps: List<App>? = null

        @PublishedApi
        internal fun build(): DescribeAppsResponse = DescribeAppsResponse(this)
    }
}
