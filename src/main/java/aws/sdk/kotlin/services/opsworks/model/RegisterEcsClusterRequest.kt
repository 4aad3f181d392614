/*
 * Registers an ECS cluster ARN with a stack. Both values are strings copied from the builder, and
 * build validates neither the ARN format nor the stack id.
 */
package aws.sdk.kotlin.services.opsworks.model

class RegisterEcsClusterRequest private constructor(builder: Builder) {
    val ecsClusterArn: String? = builder.ecsClusterArn
    val stackId: String? = builder.stackId

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): RegisterEcsClusterRequest = Builder().apply(block).build()
    }

    class Builder {
        var ecsClusterArn: String? = null
        var stackId: String? = null

        @PublishedApi
        internal fun build(): RegisterEcsClusterRequest = RegisterEcsClusterRequest(this)
    }
}
