/*
 * Holds a name and version pair; reassigning builder fields after build leaves the built object
 * unchanged.
 */
package aws.sdk.kotlin.services.opsworks.model

class StackConfigurationManager private constructor(builder: Builder) {
    val name: String? = builder.name
    val version: String? = builder.version

    companion object {
        /**
         * A block that sets nothing yields an object with both fields null.
         */
        inline operator fun invoke(block: Builder.() -> Unit): StackConfigurationManager = Builder().apply(block).build()
    }

    class Builder {
        var name: String? = null
        var version: String? = null

        @PublishedApi
        internal fun build(): StackConfigurationManager = StackConfigurationManager(this)
    }
}
