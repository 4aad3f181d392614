/*
 * Has no properties, yet it is still created through invoke and Builder.build like the models that
 * do.
 */
package aws.sdk.kotlin.services.opsworks.model

class DeleteAppResponse private constructor(builder: Builder) {
    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): DeleteAppResponse = Builder().apply(block).build()
    }

    class Builder {
        @PublishedApi
        internal fun build(): DeleteAppResponse = DeleteAppResponse(this)
    }
}
