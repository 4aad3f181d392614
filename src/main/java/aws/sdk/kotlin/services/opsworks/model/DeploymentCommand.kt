/*
 * Wraps a single DeploymentCommandName. name is null unless set, and otherwise holds one of that
 * enum's twelve constants, for example Deploy with value "deploy".
 */
package aws.sdk.kotlin.services.opsworks.model

class DeploymentCommand private constructor(builder: Builder) {
    val name: DeploymentCommandName? = builder.name

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): DeploymentCommand = Builder().apply(block).build()
    }

    class Builder {
        var name: DeploymentCommandName? = null

        @PublishedApi
        internal fun build(): DeploymentCommand = DeploymentCommand(this)
    }
}
