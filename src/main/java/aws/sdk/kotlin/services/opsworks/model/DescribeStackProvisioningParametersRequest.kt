/*
 * Asks for the provisioning parameters of one stack, identified by stackId, its only field. A null
 * stackId passes build without error.
 */
package aws.sdk.kotlin.services.opsworks.model

class DescribeStackProvisioningParametersRequest private constructor(builder: Builder) {
    val stackId: String? = builder.stackId

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): DescribeStackProvisioningParametersRequest = Builder().apply(block).build()
    }

    class Builder {
        var stackId: String? = null

        @PublishedApi
        internal fun build(): DescribeStackProvisioningParametersRequest = DescribeStackProvisioningParametersRequest(this)
    }
}
