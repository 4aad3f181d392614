package aws.sdk.kotlin.services.opsworks.model

/**
 * <p>Used to specify a stack or an app deployment.</p>
 */
class CreateDeploymentRequest private constructor(builder: Builder) {
    /**
     * <p>The app ID. This parameter is required for app deployments, but not for other deployment commands.</p>
     */
    val appId: String? = builder.appId

    /**
     * <p>A <code>DeploymentCommand</code> object that specifies the deployment command and any associated arguments.</p>
     */
    val command: DeploymentCommand? = builder.command

    /**
     * <p>A user-defined comment.</p>
     */
    val comment: String? = builder.comment

    /**
     * <p>A string that contains user-defined, custom JSON. It is used to override the corresponding default stack
     * configuration JSON values. The string should be in the following format: </p> <p><code>"{\"key1\": \"value1\",
     * \"key2\": \"value2\",...}"</code></p> <p>For more information about custom JSON, see <a
     * href="https://docs.aws.amazon.com/opsworks/latest/userguide/workingstacks-json.html">Use Custom JSON to
     * Modify the Stack Configuration JSON</a>.</p>
     */
    val customJson: String? = builder.customJson

    /**
     * <p>The instance IDs for the deployment targets.</p>
     */
    val instanceIds: List<String>? = builder.instanceIds

    /**
     * <p>The layer IDs for the deployment targets.</p>
     */
    val layerIds: List<String>? = builder.layerIds

    /**
     * <p>The stack ID.</p>
     */
    val stackId: String? = builder.stackId

    companion object {
        /**
         * DSL function for constructing a new [CreateDeploymentRequest]
         *
         * @param block DSL configuration for constructing the new [CreateDeploymentRequest]
         *
         * @return new [CreateDeploymentRequest]
         */
        inline operator fun invoke(block: Builder.() -> Unit): CreateDeploymentRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("CreateDeploymentRequest(")
        append("appId=$appId,")
        append("command=$command,")
        append("comment=$comment,")
        // customJson goes in verbatim, so the whole JSON text appears in the string form.
        append("customJson=$customJson,")
        append("instanceIds=$instanceIds,")
        append("layerIds=$layerIds,")
        append("stackId=$stackId)")
    }

    /**
     * Folds fields in declaration order with multiplier 31, a null field counting as 0. With only
     * stackId set, every earlier step yields 0, so the result equals stackId.hashCode(). Must
     * cover the same fields as equals, or equal requests could hash differently.
     */
    override fun hashCode(): Int {
        var result = appId?.hashCode() ?: 0
        result = 31 * result + (command?.hashCode() ?: 0)
        result = 31 * result + (comment?.hashCode() ?: 0)
        result = 31 * result + (customJson?.hashCode() ?: 0)
        result = 31 * result + (instanceIds?.hashCode() ?: 0)
        result = 31 * result + (layerIds?.hashCode() ?: 0)
        result = 31 * result + (stackId?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact class comparison; an object of another class is never equal, even with identical
        // field values.
        if (other == null || this::class != other::class) return false

        other as CreateDeploymentRequest

        if (appId != other.appId) return false
        if (command != other.command) return false
        if (comment != other.comment) return false
        if (customJson != other.customJson) return false
        // List equality is by element and order, so the same IDs in a different order make two
        // requests unequal.
        if (instanceIds != other.instanceIds) return false
        if (layerIds != other.layerIds) return false
        if (stackId != other.stackId) return false

        return true
    }

    /**
     * Fields the block does not set keep this request's values; this request itself is not
     * modified.
     */
    inline fun copy(block: Builder.() -> Unit = {}): CreateDeploymentRequest = Builder(this).apply(block).build()

    class Builder {
        /**
         * <p>The app ID. This parameter is required for app deployments, but not for other deployment commands.</p>
         */
        var appId: String? = null

        /**
         * <p>A <code>DeploymentCommand</code> object that specifies the deployment command and any associated arguments.</p>
         */
        var command: DeploymentCommand? = null

        /**
         * <p>A user-defined comment.</p>
         */
        var comment: String? = null

        /**
         * <p>A string that contains user-defined, custom JSON. It is used to override the corresponding default stack
         * configuration JSON values. The string should be in the following format: </p> <p><code>"{\"key1\": \"value1\",
         * \"key2\": \"value2\",...}"</code></p> <p>For more information about custom JSON, see <a
         * href="https://docs.aws.amazon.com/opsworks/latest/userguide/workingstacks-json.html">Use Custom JSON to
         * Modify the Stack Configuration JSON</a>.</p>
         */
        var customJson: String? = null

        /**
         * <p>The instance IDs for the deployment targets.</p>
         */
        var instanceIds: List<String>? = null

        /**
         * <p>The layer IDs for the deployment targets.</p>
         */
        var layerIds: List<String>? = null

        /**
         * <p>The stack ID.</p>
         */
        var stackId: String? = null

        constructor()

        @PublishedApi
        internal constructor(x: CreateDeploymentRequest) {
            this.appId = x.appId
            this.command = x.command
            this.comment = x.comment
            this.customJson = x.customJson
            // Lists are assigned by reference, so the builder and the source request hold the same
            // list objects.
            this.instanceIds = x.instanceIds
            this.layerIds = x.layerIds
            this.stackId = x.stackId
        }

        // Marked PublishedApi because the public inline invoke and copy call it.
        @PublishedApi
        internal fun build(): CreateDeploymentRequest = CreateDeploymentRequest(this)

        /**
         * A <code>DeploymentCommand</code> object that specifies the deployment command and any associated arguments.
         */
        inline fun command(block: DeploymentCommand.Builder.() -> Unit) {
            // Replaces any command set earlier with a newly built one; settings from a previous
            // command are not merged in.
            this.command = DeploymentCommand(block)
        }
    }
}
