/*
 * Bundles a Berkshelf flag and a version string, both nullable. A field left unset in the invoke
 * block stays null, so null means "not given" rather than false or empty.
 */
package aws.sdk.kotlin.services.opsworks.model

class ChefConfiguration private constructor(builder: Builder) {
    val manageBerkshelf: Boolean? = builder.manageBerkshelf
    val berkshelfVersion: String? = builder.berkshelfVersion

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): ChefConfiguration = Builder().apply(block).build()
    }

    class Builder {
        var manageBerkshelf: Boolean? = null
        var berkshelfVersion: String? = null

        @PublishedApi
        internal fun build(): ChefConfiguration = ChefConfiguration(this)
    }
}
