/*
 * Identifies the user profile to remove by IAM user ARN. The value is a plain String?, and nothing
 * in this code checks its format.
 */
package aws.sdk.kotlin.services.opsworks.model

class DeleteUserProfileRequest private constructor(builder: Builder) {
    val iamUserArn: String? = builder.iamUserArn

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): DeleteUserProfileRequest = Builder().apply(block).build()
    }

    class Builder {
        var iamUserArn: String? = null

        @PublishedApi
        internal fun build(): DeleteUserProfileRequest = DeleteUserProfileRequest(this)
    }
}
