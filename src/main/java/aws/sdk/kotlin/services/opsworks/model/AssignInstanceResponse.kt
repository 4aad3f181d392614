/*
 * Empty response with no fields, so a successful call yields only this marker object from its
 * field-less builder.
 */
package aws.sdk.kotlin.services.opsworks.model

class AssignInstanceResponse private constructor(builder: Builder) {
    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): AssignInstanceResponse = Builder().apply(block).build()
    }

    class Builder {
        @PublishedApi
        internal fun build(): AssignInstanceResponse = AssignInstanceResponse(this)
    }
}
