package aws.sdk.kotlin.services.opsworks.model

class InstanceIdentity private constructor(builder: Builder) {
    /**
     * document and signature are separate strings, and nothing here ties one to the other.
     */
    val document: String? = builder.document
    val signature: String? = builder.signature

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): InstanceIdentity = Builder().apply(block).build()
    }

    class Builder {
        var document: String? = null
        var signature: String? = null

        @PublishedApi
        internal fun build(): InstanceIdentity = InstanceIdentity(this)
    }
}
