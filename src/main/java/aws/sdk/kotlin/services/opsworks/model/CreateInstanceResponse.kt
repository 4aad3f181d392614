/*
 * Carries the id of the created instance. It is null if the block left instanceId unset, which
 * build accepts because it checks no field.
 */
package aws.sdk.kotlin.services.opsworks.model

class CreateInstanceResponse private constructor(builder: Builder) {
    val instanceId: String? = builder.instanceId

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): CreateInstanceResponse = Builder().apply(block).build()
    }

    class Builder {
        var instanceId: String? = null

        @PublishedApi
        internal fun build(): CreateInstanceResponse = CreateInstanceResponse(this)
    }
}
