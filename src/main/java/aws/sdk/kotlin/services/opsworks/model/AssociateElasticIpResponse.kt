/*
 * Carries no fields; a successful call produces only this marker object, built through its empty
 * builder block.
 */
package aws.sdk.kotlin.services.opsworks.model

class AssociateElasticIpResponse private constructor(builder: Builder) {
    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): AssociateElasticIpResponse = Builder().apply(block).build()
    }

    class Builder {
        @PublishedApi
        internal fun build(): AssociateElasticIpResponse = AssociateElasticIpResponse(this)
    }
}
