/*
 * Requests an app with a stack id, a name and a type. The type uses the AppType model rather than
 * a raw string, and each field stays null unless the block sets it.
 */
package aws.sdk.kotlin.services.opsworks.model

class CreateAppRequest private constructor(builder: Builder) {
    val stackId: String? = builder.stackId
    val name: String? = builder.name
    val type: AppType? = builder.type

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): CreateAppRequest = Builder().apply(block).build()
    }

    class Builder {
        var stackId: String? = null
        var name: String? = null
        var type: AppType? = null

        @PublishedApi
        internal fun build(): CreateAppRequest = CreateAppRequest(this)
    }
}
