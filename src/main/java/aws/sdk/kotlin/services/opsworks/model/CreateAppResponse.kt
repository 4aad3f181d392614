package aws.sdk.kotlin.services.opsworks.model

/**
 * <p>Contains the response to a <code>CreateApp</code> request.</p>
 */
class CreateAppResponse private constructor(builder: Builder) {
    /**
     * <p>The app ID.</p>
     */
    val appId: String? = builder.appId

    companion object {
        /**
         * DSL function for constructing a new [CreateAppResponse]
         *
         * @param block DSL configuration for constructing the new [CreateAppResponse]
         *
         * @return new [CreateAppResponse]
         */
        inline operator fun invoke(block: Builder.() -> Unit): CreateAppResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("CreateAppResponse(")
        append("appId=$appId)")
    }

    override fun hashCode(): Int {
        var result = appId?.hashCode() ?: 0
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact class match rather than an is-check, so an instance of any other class never
        // compares equal, even with the same appId.
        if (other == null || this::class != other::class) return false

        other as CreateAppResponse

        if (appId != other.appId) return false

        return true
    }

    /**
     * Starts from this instance's appId; the block only overrides what it sets, and this instance
     * is left unchanged.
     */
    inline fun copy(block: Builder.() -> Unit = {}): CreateAppResponse = Builder(this).apply(block).build()

    class Builder {
        /**
         * <p>The app ID.</p>
         */
        var appId: String? = null

        constructor()

        @PublishedApi
        internal constructor(x: CreateAppResponse) {
            this.appId = x.appId
        }

        // Marked PublishedApi because the public inline invoke and copy call it, while callers
        // still construct through the DSL.
        @PublishedApi
        internal fun build(): CreateAppResponse = CreateAppResponse(this)
    }
}
