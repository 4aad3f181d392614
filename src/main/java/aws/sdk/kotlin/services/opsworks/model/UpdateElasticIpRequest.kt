/*
 * Holds an elastic IP and a new name, both nullable; invoke fills a fresh builder through the
 * block and builds it.
 */
package aws.sdk.kotlin.services.opsworks.model

class UpdateElasticIpRequest private constructor(builder: Builder) {
    val elasticIp: String? = builder.elasticIp
    val name: String? = builder.name

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): UpdateElasticIpRequest = Builder().apply(block).build()
    }

    class Builder {
        var elasticIp: String? = null
        var name: String? = null

        @PublishedApi
        internal fun build(): UpdateElasticIpRequest = UpdateElasticIpRequest(this)
    }
}
