/*
 * Summarizes a deployment by its id, its stack and a status string. Each value is read once from
 * the Builder during build, so later builder assignments do not change the object.
 */
package aws.sdk.kotlin.services.opsworks.model

class Deployment private constructor(builder: Builder) {
    val deploymentId: String? = builder.deploymentId
    val stackId: String? = builder.stackId
    val status: String? = builder.status

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): Deployment = Builder().apply(block).build()
    }

    class Builder {
        var deploymentId: String? = null
        var stackId: String? = null
        var status: String? = null

        @PublishedApi
        internal fun build(): Deployment = Deployment(this)
    }
}
