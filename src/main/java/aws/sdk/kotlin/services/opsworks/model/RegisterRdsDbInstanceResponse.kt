/*
 * Field-less response for a database registration. Its Builder has nothing to configure, but build
 * is still needed because the private constructor accepts only a Builder.
 */
package aws.sdk.kotlin.services.opsworks.model

class RegisterRdsDbInstanceResponse private constructor(builder: Builder) {
    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): RegisterRdsDbInstanceResponse = Builder().apply(block).build()
    }

    class Builder {
        @PublishedApi
        internal fun build(): RegisterRdsDbInstanceResponse = RegisterRdsDbInstanceResponse(this)
    }
}
