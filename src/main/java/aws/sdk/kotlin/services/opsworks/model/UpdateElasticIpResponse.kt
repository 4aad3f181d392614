/*
 * Memberless result type: its builder holds no fields, so building yields an instance with no
 * data.
 */
package aws.sdk.kotlin.services.opsworks.model

class UpdateElasticIpResponse private constructor(builder: Builder) {
    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): UpdateElasticIpResponse = Builder().apply(block).build()
    }

    class Builder {
        @PublishedApi
        internal fun build(): UpdateElasticIpResponse = UpdateElasticIpResponse(this)
    }
}
