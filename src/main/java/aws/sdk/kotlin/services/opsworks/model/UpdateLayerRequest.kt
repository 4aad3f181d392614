/*
 * Collects the settings a layer update can carry, from IP assignment flags to recipes, security
 * groups, packages and volume layouts. Each val is read from the Builder once during construction,
 * so the object keeps the values the builder held at that moment. invoke is the public way in: it
 * makes a Builder, runs the caller's block on it and calls the internal build. All builder fields
 * default to null, so a request built from an empty block has every field unset.
 */
package aws.sdk.kotlin.services.opsworks.model

class UpdateLayerRequest private constructor(builder: Builder) {
    val attributes: Map<String, String>? = builder.attributes
    val autoAssignElasticIps: Boolean? = builder.autoAssignElasticIps
    val autoAssignPublicIps: Boolean? = builder.autoAssignPublicIps
    val cloudWatchLogsConfiguration: CloudWatchLogsConfiguration? = builder.cloudWatchLogsConfiguration
    val customInstanceProfileArn: String? = builder.customInstanceProfileArn
    val customJson: String? = builder.customJson
    /**
     * Nested structures such as Recipes and LifecycleEventConfiguration are kept as the builder
     * held them, not flattened into this class.
     */
    val customRecipes: Recipes? = builder.customRecipes
    val customSecurityGroupIds: List<String>? = builder.customSecurityGroupIds
    val enableAutoHealing: Boolean? = builder.enableAutoHealing
    val installUpdatesOnBoot: Boolean? = builder.installUpdatesOnBoot
    val layerId: String? = builder.layerId
    val lifecycleEventConfiguration: LifecycleEventConfiguration? = builder.lifecycleEventConfiguration
    val name: String? = builder.name
    val packages: List<String>? = builder.packages
    val shortname: String? = builder.shortname
    val useEbsOptimizedInstances: Boolean? = builder.useEbsOptimizedInstances
    /**
     * Each VolumeConfiguration in the list is its own built object with its own nullable fields.
     */
    val volumeConfigurations: List<VolumeConfiguration>? = builder.volumeConfigurations

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): UpdateLayerRequest = Builder().apply(block).build()
    }

    class Builder {
        var attributes: Map<String, String>? = null
        var autoAssignElasticIps: Boolean? = null
        var autoAssignPublicIps: Boolean? = null
        var cloudWatchLogsConfiguration: CloudWatchLogsConfiguration? = null
        var customInstanceProfileArn: String? = null
        var customJson: String? = null
        var customRecipes: Recipes? = null
        var customSecurityGroupIds: List<String>? = null
        var enableAutoHealing: Boolean? = null
        var installUpdatesOnBoot: Boolean? = null
        var layerId: String? = null
        var lifecycleEventConfiguration: LifecycleEventConfiguration? = null
        var name: String? = null
        var packages: List<String>? = null
        var shortname: String? = null
        var useEbsOptimizedInstances: Boolean? = null
        var volumeConfigurations: List<VolumeConfiguration>? = null

        @PublishedApi
        internal fun build(): UpdateLayerRequest = UpdateLayerRequest(this)
    }
}
