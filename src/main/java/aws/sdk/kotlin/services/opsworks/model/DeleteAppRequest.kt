/*
 * Identifies the app to delete by appId alone. build performs no check, so an empty block yields a
 * request whose appId is null.
 */
package aws.sdk.kotlin.services.opsworks.model

class DeleteAppRequest private constructor(builder: Builder) {
    val appId: String? = builder.appId

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): DeleteAppRequest = Builder().apply(block).build()
    }

    class Builder {
        var appId: String? = null

        @PublishedApi
        internal fun build(): DeleteAppRequest = DeleteAppRequest(this)
    }
}
