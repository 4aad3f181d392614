/*
 * Returns a cluster ARN as a nullable string. It is a separate property from the request's
 * ecsClusterArn and is filled only by whoever builds the response.
 */
package aws.sdk.kotlin.services.opsworks.model

class RegisterEcsClusterResponse private constructor(builder: Builder) {
    val ecsClusterArn: String? = builder.ecsClusterArn

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): RegisterEcsClusterResponse = Builder().apply(block).build()
    }

    class Builder {
        var ecsClusterArn: String? = null

        @PublishedApi
        internal fun build(): RegisterEcsClusterResponse = RegisterEcsClusterResponse(this)
    }
}
