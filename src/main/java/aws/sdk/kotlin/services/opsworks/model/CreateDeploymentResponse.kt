/*
 * Holds the deployment ID returned when a deployment is created, as an immutable value assembled
 * through the nested mutable Builder. The companion invoke applies a DSL block to a fresh Builder,
 * while copy seeds a Builder from an existing instance before applying the block, and both finish
 * with build.
 */
package aws.sdk.kotlin.services.opsworks.model

/**
 * <p>Contains the response to a <code>CreateDeployment</code> request.</p>
 */
class CreateDeploymentResponse private constructor(builder: Builder) {
    /**
     * <p>The deployment ID.</p>
     */
    val deploymentId: String? = builder.deploymentId

    companion object {
        /**
         * DSL function for constructing a new [CreateDeploymentResponse]
         *
         * @param block DSL configuration for constructing the new [CreateDeploymentResponse]
         *
         * @return new [CreateDeploymentResponse]
         */
        inline operator fun invoke(block: Builder.() -> Unit): CreateDeploymentResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("CreateDeploymentResponse(")
        append("deploymentId=$deploymentId)")
    }

    override fun hashCode(): Int {
        var result = deploymentId?.hashCode() ?: 0
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Anything not of exactly this runtime class, including null, is unequal.
        if (other == null || this::class != other::class) return false

        other as CreateDeploymentResponse

        if (deploymentId != other.deploymentId) return false

        return true
    }

    /**
     * With the default empty block, copy returns a new instance equal to this one.
     */
    inline fun copy(block: Builder.() -> Unit = {}): CreateDeploymentResponse = Builder(this).apply(block).build()

    class Builder {
        /**
         * <p>The deployment ID.</p>
         */
        var deploymentId: String? = null

        constructor()

        // PublishedApi lets the public inline copy reach this internal constructor when inlined
        // into caller code.
        @PublishedApi
        internal constructor(x: CreateDeploymentResponse) {
            this.deploymentId = x.deploymentId
        }

        @PublishedApi
        internal fun build(): CreateDeploymentResponse = CreateDeploymentResponse(this)
    }
}
