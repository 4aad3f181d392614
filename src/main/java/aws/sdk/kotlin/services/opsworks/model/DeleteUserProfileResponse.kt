/*
 * Empty response model. @PublishedApi on the internal build is what lets the public inline invoke,
 * whose body is inlined into callers, call it.
 */
package aws.sdk.kotlin.services.opsworks.model

class DeleteUserProfileResponse private constructor(builder: Builder) {
    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): DeleteUserProfileResponse = Builder().apply(block).build()
    }

    class Builder {
        @PublishedApi
        internal fun build(): DeleteUserProfileResponse = DeleteUserProfileResponse(this)
    }
}
