/*
 * Returns the instance id from registration. Its only field is instanceId, which stays null unless
 * the block sets it.
 */
package aws.sdk.kotlin.services.opsworks.model

class RegisterInstanceResponse private constructor(builder: Builder) {
    val instanceId: String? = builder.instanceId

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): RegisterInstanceResponse = Builder().apply(block).build()
    }

    class Builder {
        var instanceId: String? = null

        @PublishedApi
        internal fun build(): RegisterInstanceResponse = RegisterInstanceResponse(this)
    }
}
