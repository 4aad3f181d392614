/*
 * Groups lists of recipe names by lifecycle event: configure, deploy, setup, shutdown and
 * undeploy.
 */
package aws.sdk.kotlin.services.opsworks.model

class Recipes private constructor(builder: Builder) {
    /**
     * Each list is independent and nullable. An unset event is null, while an empty list is kept
     * and so differs from null. Order within a list stays as given.
     */
    val configure: List<String>? = builder.configure
    val deploy: List<String>? = builder.deploy
    val setup: List<String>? = builder.setup
    val shutdown: List<String>? = builder.shutdown
    val undeploy: List<String>? = builder.undeploy

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): Recipes = Builder().apply(block).build()
    }

    class Builder {
        var configure: List<String>? = null
        var deploy: List<String>? = null
        var setup: List<String>? = null
        var shutdown: List<String>? = null
        var undeploy: List<String>? = null

        @PublishedApi
        internal fun build(): Recipes = Recipes(this)
    }
}
