/*
 * Returns an agent installer URL and a map of string parameters.
 */
package aws.sdk.kotlin.services.opsworks.model

class DescribeStackProvisioningParametersResponse private constructor(builder: Builder) {
    val agentInstallerUrl: String? = builder.agentInstallerUrl
    /**
     * parameters has the read-only Map type. A lookup such as parameters?.get(key) gives null both
     * when the map is unset and when the key is absent.
     */
    val parameters: Map<String, String>? = builder.parameters

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): DescribeStackProvisioningParametersResponse = Builder().apply(block).build()
    }

    class Builder {
        var agentInstallerUrl: String? = null
        var parameters: Map<String, String>? = null

        @PublishedApi
        internal fun build(): DescribeStackProvisioningParametersResponse = DescribeStackProvisioningParametersResponse(this)
    }
}
