/*
 * Immutable record of an app's id, stack and name, built only through the companion's builder
 * block. Any field left unset stays null.
 */
package aws.sdk.kotlin.services.opsworks.model

class App private constructor(builder: Builder) {
    val appId: String? = builder.appId
    val stackId: String? = builder.stackId
    val name: String? = builder.name

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): App = Builder().apply(block).build()
    }

    class Builder {
        var appId: String? = null
        var stackId: String? = null
        var name: String? = null

        @PublishedApi
        internal fun build(): App = App(this)
    }
}
