/*
 * Carries no data. The private constructor still takes a Builder, so creation follows the same
 * invoke-then-build path as the other models.
 */
package aws.sdk.kotlin.services.opsworks.model

class DeleteStackResponse private constructor(builder: Builder) {
    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): DeleteStackResponse = Builder().apply(block).build()
    }

    class Builder {
        @PublishedApi
        internal fun build(): DeleteStackResponse = DeleteStackResponse(this)
    }
}
