/*
 * Declares the asynchronous OpsWorks API: one suspending method per operation, each taking a
 * request model and returning that operation's response model. Callers get an instance by invoking
 * the companion with a configuration block. The block fills a fresh Config, which is then handed
 * to DefaultOpsWorksClient, the implementation built here. The endpoint URL must be assigned
 * inside that block, because the client reads it while being constructed. Calls are independent of
 * each other; the client keeps only its config and the HTTP engine built from it.
 */
package aws.sdk.kotlin.services.opsworks

import aws.sdk.kotlin.services.opsworks.model.AssignInstanceRequest
import aws.sdk.kotlin.services.opsworks.model.AssignInstanceResponse
import aws.sdk.kotlin.services.opsworks.model.AssignVolumeRequest
import aws.sdk.kotlin.services.opsworks.model.AssignVolumeResponse
import aws.sdk.kotlin.services.opsworks.model.AssociateElasticIpRequest
import aws.sdk.kotlin.services.opsworks.model.AssociateElasticIpResponse
import aws.sdk.kotlin.services.opsworks.model.AttachElasticLoadBalancerRequest
import aws.sdk.kotlin.services.opsworks.model.AttachElasticLoadBalancerResponse
import aws.sdk.kotlin.services.opsworks.model.CloneStackRequest
import aws.sdk.kotlin.services.opsworks.model.CloneStackResponse
import aws.sdk.kotlin.services.opsworks.model.CreateAppRequest
import aws.sdk.kotlin.services.opsworks.model.CreateAppResponse
import aws.sdk.kotlin.services.opsworks.model.CreateDeploymentRequest
import aws.sdk.kotlin.services.opsworks.model.CreateDeploymentResponse
import aws.sdk.kotlin.services.opsworks.model.CreateInstanceRequest
import aws.sdk.kotlin.services.opsworks.model.CreateInstanceResponse
import aws.sdk.kotlin.services.opsworks.model.CreateLayerRequest
import aws.sdk.kotlin.services.opsworks.model.CreateLayerResponse
import aws.sdk.kotlin.services.opsworks.model.DeleteAppRequest
import aws.sdk.kotlin.services.opsworks.model.DeleteAppResponse
import aws.sdk.kotlin.services.opsworks.model.DeleteInstanceRequest
import aws.sdk.kotlin.services.opsworks.model.DeleteInstanceResponse
import aws.sdk.kotlin.services.opsworks.model.DeleteStackRequest
import aws.sdk.kotlin.services.opsworks.model.DeleteStackResponse
import aws.sdk.kotlin.services.opsworks.model.DeleteUserProfileRequest
import aws.sdk.kotlin.services.opsworks.model.DeleteUserProfileResponse
import aws.sdk.kotlin.services.opsworks.model.DescribeAppsRequest
import aws.sdk.kotlin.services.opsworks.model.DescribeAppsResponse
import aws.sdk.kotlin.services.opsworks.model.DescribeCommandsRequest
import aws.sdk.kotlin.services.opsworks.model.DescribeCommandsResponse
import aws.sdk.kotlin.services.opsworks.model.DescribeDeploymentsRequest
import aws.sdk.kotlin.services.opsworks.model.DescribeDeploymentsResponse
import aws.sdk.kotlin.services.opsworks.model.DescribeInstancesRequest
import aws.sdk.kotlin.services.opsworks.model.DescribeInstancesResponse
import aws.sdk.kotlin.services.opsworks.model.DescribeServiceErrorsRequest
import aws.sdk.kotlin.services.opsworks.model.DescribeServiceErrorsResponse
import aws.sdk.kotlin.services.opsworks.model.DescribeStackProvisioningParametersRequest
import aws.sdk.kotlin.services.opsworks.model.DescribeStackProvisioningParametersResponse
import aws.sdk.kotlin.services.opsworks.model.DescribeStackSummaryRequest
import aws.sdk.kotlin.services.opsworks.model.DescribeStackSummaryResponse
import aws.sdk.kotlin.services.opsworks.model.RegisterEcsClusterRequest
import aws.sdk.kotlin.services.opsworks.model.RegisterEcsClusterResponse
import aws.sdk.kotlin.services.opsworks.model.RegisterInstanceRequest
import aws.sdk.kotlin.services.opsworks.model.RegisterInstanceResponse
import aws.sdk.kotlin.services.opsworks.model.RegisterRdsDbInstanceRequest
import aws.sdk.kotlin.services.opsworks.model.RegisterRdsDbInstanceResponse
import aws.sdk.kotlin.services.opsworks.model.RegisterVolumeRequest
import aws.sdk.kotlin.services.opsworks.model.RegisterVolumeResponse
import aws.sdk.kotlin.services.opsworks.model.UpdateAppRequest
import aws.sdk.kotlin.services.opsworks.model.UpdateAppResponse
import aws.sdk.kotlin.services.opsworks.model.UpdateElasticIpRequest
import aws.sdk.kotlin.services.opsworks.model.UpdateElasticIpResponse
import aws.sdk.kotlin.services.opsworks.model.UpdateInstanceRequest
import aws.sdk.kotlin.services.opsworks.model.UpdateInstanceResponse
import aws.sdk.kotlin.services.opsworks.model.UpdateLayerRequest
import aws.sdk.kotlin.services.opsworks.model.UpdateLayerResponse
import aws.sdk.kotlin.services.opsworks.model.UpdateStackRequest
import aws.sdk.kotlin.services.opsworks.model.UpdateStackResponse
import aws.sdk.kotlin.services.opsworks.model.UpdateVolumeRequest
import aws.sdk.kotlin.services.opsworks.model.UpdateVolumeResponse

/**
 * Public face of the client. The implementing class is internal, so code outside the module
 * reaches it only through this type and its companion.
 */
interface OpsWorksClient {
    /**
     * The Config the client was built from, the same object the construction block filled.
     */
    val config: Config

    companion object {
        operator fun invoke(block: Config.() -> Unit): OpsWorksClient = DefaultOpsWorksClient(Config().apply(block))
    }

    /**
     * Mutable holder that is read when the client is constructed. Reassigning endpointUrl
     * afterwards does not move the engine, which already holds the earlier string.
     */
    class Config {
        // Requests go unsigned to this URL.
        lateinit var endpointUrl: String
    }

    /**
     * Each method suspends until its HTTP round trip finishes. Service errors arrive as thrown
     * exceptions, such as ResourceNotFoundException, not inside the response.
     */
    suspend fun assignInstance(input: AssignInstanceRequest): AssignInstanceResponse
    suspend fun assignVolume(input: AssignVolumeRequest): AssignVolumeResponse
    suspend fun associateElasticIp(input: AssociateElasticIpRequest): AssociateElasticIpResponse
    suspend fun attachElasticLoadBalancer(input: AttachElasticLoadBalancerRequest): AttachElasticLoadBalancerResponse
    suspend fun cloneStack(input: CloneStackRequest): CloneStackResponse
    suspend fun createApp(input: CreateAppRequest): CreateAppResponse
    /**
     * Needs stack, app and instance ids, so in the example it runs only after createApp and
     * registerInstance have returned them.
     */
    suspend fun createDeployment(input: CreateDeploymentRequest): CreateDeploymentResponse
    suspend fun createInstance(input: CreateInstanceRequest): CreateInstanceResponse
    /**
     * Returns the new layer's id, which assignInstance then takes in its layerIds list.
     */
    suspend fun createLayer(input: CreateLayerRequest): CreateLayerResponse
    suspend fun deleteApp(input: DeleteAppRequest): DeleteAppResponse
    suspend fun deleteInstance(input: DeleteInstanceRequest): DeleteInstanceResponse
    suspend fun deleteStack(input: DeleteStackRequest): DeleteStackResponse
    suspend fun deleteUserProfile(input: DeleteUserProfileRequest): DeleteUserProfileResponse
    /**
     * Looks apps up by id; an unknown id surfaces as an exception, as the example shows.
     */
    suspend fun describeApps(input: DescribeAppsRequest): DescribeAppsResponse
    suspend fun describeCommands(input: DescribeCommandsRequest): DescribeCommandsResponse
    suspend fun describeDeployments(input: DescribeDeploymentsRequest): DescribeDeploymentsResponse
    suspend fun describeInstances(input: DescribeInstancesRequest): DescribeInstancesResponse
    suspend fun describeServiceErrors(input: DescribeServiceErrorsRequest): DescribeServiceErrorsResponse
    suspend fun describeStackProvisioningParameters(input: DescribeStackProvisioningParametersRequest): DescribeStackProvisioningParametersResponse
    suspend fun describeStackSummary(input: DescribeStackSummaryRequest): DescribeStackSummaryResponse
    suspend fun registerEcsCluster(input: RegisterEcsClusterRequest): RegisterEcsClusterResponse
    /**
     * Returns the instance id that assignInstance and the instance waiter then refer to.
     */
    suspend fun registerInstance(input: RegisterInstanceRequest): RegisterInstanceResponse
    suspend fun registerRdsDbInstance(input: RegisterRdsDbInstanceRequest): RegisterRdsDbInstanceResponse
    suspend fun registerVolume(input: RegisterVolumeRequest): RegisterVolumeResponse
    suspend fun updateApp(input: UpdateAppRequest): UpdateAppResponse
    suspend fun updateElasticIp(input: UpdateElasticIpRequest): UpdateElasticIpResponse
    suspend fun updateInstance(input: UpdateInstanceRequest): UpdateInstanceResponse
    suspend fun updateLayer(input: UpdateLayerRequest): UpdateLayerResponse
    suspend fun updateStack(input: UpdateStackRequest): UpdateStackResponse
    suspend fun updateVolume(input: UpdateVolumeRequest): UpdateVolumeResponse
}
