/*
 * Gathers the settings a stack update can change: agent version, Chef and configuration manager
 * choices, cookbook source, stack defaults, hostname theme and security group use. stackId is a
 * plain nullable string like every other field here. Construction reads each builder field once,
 * and invoke wraps creating a Builder, applying the caller's block and building. Nothing here
 * checks values or requires any field, so a request with only stackId set builds as readily as a
 * full one.
 */
package aws.sdk.kotlin.services.opsworks.model

class UpdateStackRequest private constructor(builder: Builder) {
    val agentVersion: String? = builder.agentVersion
    val attributes: Map<String, String>? = builder.attributes
    val chefConfiguration: ChefConfiguration? = builder.chefConfiguration
    val configurationManager: StackConfigurationManager? = builder.configurationManager
    /**
     * customCookbooksSource reuses the same Source type that UpdateAppRequest uses for appSource.
     */
    val customCookbooksSource: Source? = builder.customCookbooksSource
    val customJson: String? = builder.customJson
    val defaultAvailabilityZone: String? = builder.defaultAvailabilityZone
    val defaultInstanceProfileArn: String? = builder.defaultInstanceProfileArn
    val defaultOs: String? = builder.defaultOs
    /**
     * Takes one of the two RootDeviceType constants, Ebs or InstanceStore, or null when unset.
     */
    val defaultRootDeviceType: RootDeviceType? = builder.defaultRootDeviceType
    val defaultSshKeyName: String? = builder.defaultSshKeyName
    val defaultSubnetId: String? = builder.defaultSubnetId
    val hostnameTheme: String? = builder.hostnameTheme
    val name: String? = builder.name
    val serviceRoleArn: String? = builder.serviceRoleArn
    val stackId: String? = builder.stackId
    val useCustomCookbooks: Boolean? = builder.useCustomCookbooks
    val useOpsworksSecurityGroups: Boolean? = builder.useOpsworksSecurityGroups

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): UpdateStackRequest = Builder().apply(block).build()
    }

    class Builder {
        var agentVersion: String? = null
        var attributes: Map<String, String>? = null
        var chefConfiguration: ChefConfiguration? = null
        var configurationManager: StackConfigurationManager? = null
        var customCookbooksSource: Source? = null
        var customJson: String? = null
        var defaultAvailabilityZone: String? = null
        var defaultInstanceProfileArn: String? = null
        var defaultOs: String? = null
        var defaultRootDeviceType: RootDeviceType? = null
        var defaultSshKeyName: String? = null
        var defaultSubnetId: String? = null
        var hostnameTheme: String? = null
        var name: String? = null
        var serviceRoleArn: String? = null
        var stackId: String? = null
        var useCustomCookbooks: Boolean? = null
        var useOpsworksSecurityGroups: Boolean? = null

        @PublishedApi
        internal fun build(): UpdateStackRequest = UpdateStackRequest(this)
    }
}
