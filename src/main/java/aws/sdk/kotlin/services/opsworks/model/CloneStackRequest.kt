/*
 * Names the stack to clone and a service role ARN. The invoke block sets these on a Builder, and
 * build copies each one into a read-only property of the request.
 */
package aws.sdk.kotlin.services.opsworks.model

class CloneStackRequest private constructor(builder: Builder) {
    val sourceStackId: String? = builder.sourceStackId
    val serviceRoleArn: String? = builder.serviceRoleArn

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): CloneStackRequest = Builder().apply(block).build()
    }

    class Builder {
        var sourceStackId: String? = null
        var serviceRoleArn: String? = null

        @PublishedApi
        internal fun build(): CloneStackRequest = CloneStackRequest(this)
    }
}
