/*
 * Implements every OpsWorksClient operation by sending it over one JDK HTTP engine bound to the
 * configured endpoint. Each public method gives run four things: its request, the operation name,
 * and a newly built serializer and deserializer. run wraps these in an SdkHttpOperation, installs
 * the AWS JSON protocol and user-agent middleware, and performs the round trip. The nine methods
 * from assignInstance through createLayer pass protocol and user-agent config objects of their
 * own. The other twenty-one fall back to the two shared objects defined here. The engine is the
 * only state kept per client; the operation and its serializer pair are rebuilt on every call.
 */
package aws.sdk.kotlin.services.opsworks

import aws.sdk.kotlin.runtime.http.middleware.AwsUserAgentMetadata
import aws.sdk.kotlin.runtime.http.middleware.UserAgent
import aws.sdk.kotlin.runtime.protocol.json.AwsJsonProtocol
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
import aws.sdk.kotlin.services.opsworks.transform.AssignInstanceOperationDeserializer
import aws.sdk.kotlin.services.opsworks.transform.AssignInstanceOperationSerializer
import aws.sdk.kotlin.services.opsworks.transform.AssignVolumeOperationDeserializer
import aws.sdk.kotlin.services.opsworks.transform.AssignVolumeOperationSerializer
import aws.sdk.kotlin.services.opsworks.transform.AssociateElasticIpOperationDeserializer
import aws.sdk.kotlin.services.opsworks.transform.AssociateElasticIpOperationSerializer
import aws.sdk.kotlin.services.opsworks.transform.AttachElasticLoadBalancerOperationDeserializer
import aws.sdk.kotlin.services.opsworks.transform.AttachElasticLoadBalancerOperationSerializer
import aws.sdk.kotlin.services.opsworks.transform.CloneStackOperationDeserializer
import aws.sdk.kotlin.services.opsworks.transform.CloneStackOperationSerializer
import aws.sdk.kotlin.services.opsworks.transform.CreateAppOperationDeserializer
import aws.sdk.kotlin.services.opsworks.transform.CreateAppOperationSerializer
import aws.sdk.kotlin.services.opsworks.transform.CreateDeploymentOperationDeserializer
import aws.sdk.kotlin.services.opsworks.transform.CreateDeploymentOperationSerializer
import aws.sdk.kotlin.services.opsworks.transform.CreateInstanceOperationDeserializer
import aws.sdk.kotlin.services.opsworks.transform.CreateInstanceOperationSerializer
import aws.sdk.kotlin.services.opsworks.transform.CreateLayerOperationDeserializer
import aws.sdk.kotlin.services.opsworks.transform.CreateLayerOperationSerializer
import aws.sdk.kotlin.services.opsworks.transform.DeleteAppOperationDeserializer
import aws.sdk.kotlin.services.opsworks.transform.DeleteAppOperationSerializer
import aws.sdk.kotlin.services.opsworks.transform.DeleteInstanceOperationDeserializer
import aws.sdk.kotlin.services.opsworks.transform.DeleteInstanceOperationSerializer
import aws.sdk.kotlin.services.opsworks.transform.DeleteStackOperationDeserializer
import aws.sdk.kotlin.services.opsworks.transform.DeleteStackOperationSerializer
import aws.sdk.kotlin.services.opsworks.transform.DeleteUserProfileOperationDeserializer
import aws.sdk.kotlin.services.opsworks.transform.DeleteUserProfileOperationSerializer
import aws.sdk.kotlin.services.opsworks.transform.DescribeAppsOperationDeserializer
import aws.sdk.kotlin.services.opsworks.transform.DescribeAppsOperationSerializer
import aws.sdk.kotlin.services.opsworks.transform.DescribeCommandsOperationDeserializer
import aws.sdk.kotlin.services.opsworks.transform.DescribeCommandsOperationSerializer
import aws.sdk.kotlin.services.opsworks.transform.DescribeDeploymentsOperationDeserializer
import aws.sdk.kotlin.services.opsworks.transform.DescribeDeploymentsOperationSerializer
import aws.sdk.kotlin.services.opsworks.transform.DescribeInstancesOperationDeserializer
import aws.sdk.kotlin.services.opsworks.transform.DescribeInstancesOperationSerializer
import aws.sdk.kotlin.services.opsworks.transform.DescribeServiceErrorsOperationDeserializer
import aws.sdk.kotlin.services.opsworks.transform.DescribeServiceErrorsOperationSerializer
import aws.sdk.kotlin.services.opsworks.transform.DescribeStackProvisioningParametersOperationDeserializer
import aws.sdk.kotlin.services.opsworks.transform.DescribeStackProvisioningParametersOperationSerializer
import aws.sdk.kotlin.services.opsworks.transform.DescribeStackSummaryOperationDeserializer
import aws.sdk.kotlin.services.opsworks.transform.DescribeStackSummaryOperationSerializer
import aws.sdk.kotlin.services.opsworks.transform.RegisterEcsClusterOperationDeserializer
import aws.sdk.kotlin.services.opsworks.transform.RegisterEcsClusterOperationSerializer
import aws.sdk.kotlin.services.opsworks.transform.RegisterInstanceOperationDeserializer
import aws.sdk.kotlin.services.opsworks.transform.RegisterInstanceOperationSerializer
import aws.sdk.kotlin.services.opsworks.transform.RegisterRdsDbInstanceOperationDeserializer
import aws.sdk.kotlin.services.opsworks.transform.RegisterRdsDbInstanceOperationSerializer
import aws.sdk.kotlin.services.opsworks.transform.RegisterVolumeOperationDeserializer
import aws.sdk.kotlin.services.opsworks.transform.RegisterVolumeOperationSerializer
import aws.sdk.kotlin.services.opsworks.transform.UpdateAppOperationDeserializer
import aws.sdk.kotlin.services.opsworks.transform.UpdateAppOperationSerializer
import aws.sdk.kotlin.services.opsworks.transform.UpdateElasticIpOperationDeserializer
import aws.sdk.kotlin.services.opsworks.transform.UpdateElasticIpOperationSerializer
import aws.sdk.kotlin.services.opsworks.transform.UpdateInstanceOperationDeserializer
import aws.sdk.kotlin.services.opsworks.transform.UpdateInstanceOperationSerializer
import aws.sdk.kotlin.services.opsworks.transform.UpdateLayerOperationDeserializer
import aws.sdk.kotlin.services.opsworks.transform.UpdateLayerOperationSerializer
import aws.sdk.kotlin.services.opsworks.transform.UpdateStackOperationDeserializer
import aws.sdk.kotlin.services.opsworks.transform.UpdateStackOperationSerializer
import aws.sdk.kotlin.services.opsworks.transform.UpdateVolumeOperationDeserializer
import aws.sdk.kotlin.services.opsworks.transform.UpdateVolumeOperationSerializer
import aws.smithy.kotlin.runtime.http.engine.JdkHttpEngine
import aws.smithy.kotlin.runtime.http.operation.HttpDeserialize
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.operation.SdkHttpOperation

/**
 * Service name and API version that the default UserAgentConfig attaches to requests. Being
 * internal, it is visible across the whole module.
 */
internal val awsUserAgentMetadata = AwsUserAgentMetadata("opsworks", "2013-02-18")

/**
 * Built only through OpsWorksClient's companion invoke, after the caller's block has filled the
 * config. The same config object is exposed unchanged through the interface.
 */
internal class DefaultOpsWorksClient(override val config: OpsWorksClient.Config) : OpsWorksClient {
    // Built once per client from the endpoint URL. If endpointUrl was never assigned, reading the
    // lateinit property throws here, at construction, not on the first call. Every operation
    // reuses this engine.
    private val engine = JdkHttpEngine(config.endpointUrl)

    // Settings of the operations that have no config objects of their own.
    private object ProtocolConfig : (AwsJsonProtocol.Config) -> Unit {
        // Under the AWS JSON 1.1 protocol, the service shape name and the operation name passed to
        // run together form the target each request names. The version selects the JSON content
        // type. Changing either value changes what every default-config operation sends.
        override fun invoke(config: AwsJsonProtocol.Config) {
            config.serviceShapeName = "OpsWorks_20130218"
            config.version = "1.1"
        }
    }

    // Attaches the shared service metadata as static user-agent data. This applies to every
    // operation that does not pass a user-agent config of its own.
    private object UserAgentConfig : (UserAgent.Config) -> Unit {
        override fun invoke(config: UserAgent.Config) {
            config.staticMetadata = awsUserAgentMetadata
        }
    }

    private suspend fun <I, O> run(
        operationName: String,
        input: I,
        serializer: HttpSerialize<I>,
        deserializer: HttpDeserialize<O>,
        protocolConfig: (AwsJsonProtocol.Config) -> Unit = ProtocolConfig,
        userAgentConfig: (UserAgent.Config) -> Unit = UserAgentConfig,
    ): O {
        // A new operation is built for every call, so the middleware installed below is never
        // added twice and calls share no operation state.
        val op = SdkHttpOperation(operationName, serializer, deserializer)
        // Protocol middleware is installed first and the user agent second. Each is shaped by the
        // lambda passed in, not by fixed values.
        op.install(AwsJsonProtocol(protocolConfig))
        op.install(UserAgent(userAgentConfig))
        // Serializes the input, sends it through the shared engine and returns the deserialized
        // response. run catches nothing, so any exception from the round trip, such as a service
        // error, reaches the public method's caller unchanged.
        return op.roundTrip(engine, input)
    }

    // Uses operation-specific protocol and user-agent config objects instead of the shared
    // defaults. The same holds for each method through createLayer.
    override suspend fun assignInstance(input: AssignInstanceRequest): AssignInstanceResponse =
        run("AssignInstance", input, AssignInstanceOperationSerializer(), AssignInstanceOperationDeserializer(), AssignInstanceProtocolConfig, AssignInstanceUserAgentConfig)

    // Same shape as assignInstance: the name string, the matching serializer pair and this
    // operation's own two config objects.
    override suspend fun assignVolume(input: AssignVolumeRequest): AssignVolumeResponse =
        run("AssignVolume", input, AssignVolumeOperationSerializer(), AssignVolumeOperationDeserializer(), AssignVolumeProtocolConfig, AssignVolumeUserAgentConfig)

    // The name string must stay identical to the operation name the service expects, because it
    // becomes part of the request's target.
    override suspend fun associateElasticIp(input: AssociateElasticIpRequest): AssociateElasticIpResponse =
        run("AssociateElasticIp", input, AssociateElasticIpOperationSerializer(), AssociateElasticIpOperationDeserializer(), AssociateElasticIpProtocolConfig, AssociateElasticIpUserAgentConfig)

    // Another operation with its own config pair. Editing ProtocolConfig or UserAgentConfig does
    // not reach it.
    override suspend fun attachElasticLoadBalancer(input: AttachElasticLoadBalancerRequest): AttachElasticLoadBalancerResponse =
        run("AttachElasticLoadBalancer", input, AttachElasticLoadBalancerOperationSerializer(), AttachElasticLoadBalancerOperationDeserializer(), AttachElasticLoadBalancerProtocolConfig, AttachElasticLoadBalancerUserAgentConfig)

    // Follows the same pattern; only the request and response types and the name differ.
    override suspend fun cloneStack(input: CloneStackRequest): CloneStackResponse =
        run("CloneStack", input, CloneStackOperationSerializer(), CloneStackOperationDeserializer(), CloneStackProtocolConfig, CloneStackUserAgentConfig)

    // The example passes the appId returned here to createDeployment.
    override suspend fun createApp(input: CreateAppRequest): CreateAppResponse =
        run("CreateApp", input, CreateAppOperationSerializer(), CreateAppOperationDeserializer(), CreateAppProtocolConfig, CreateAppUserAgentConfig)

    // The example polls the deploymentId returned here with waitUntilDeploymentSuccessful.
    override suspend fun createDeployment(input: CreateDeploymentRequest): CreateDeploymentResponse =
        run("CreateDeployment", input, CreateDeploymentOperationSerializer(), CreateDeploymentOperationDeserializer(), CreateDeploymentProtocolConfig, CreateDeploymentUserAgentConfig)

    override suspend fun createInstance(input: CreateInstanceRequest): CreateInstanceResponse =
        run("CreateInstance", input, CreateInstanceOperationSerializer(), CreateInstanceOperationDeserializer(), CreateInstanceProtocolConfig, CreateInstanceUserAgentConfig)

    // Last method with operation-specific configs. The example uses its layerId in
    // assignInstance's layerIds.
    override suspend fun createLayer(input: CreateLayerRequest): CreateLayerResponse =
        run("CreateLayer", input, CreateLayerOperationSerializer(), CreateLayerOperationDeserializer(), CreateLayerProtocolConfig, CreateLayerUserAgentConfig)

    // First method that relies on run's defaults. From here to the end, every operation omits the
    // last two arguments, so a change to ProtocolConfig or UserAgentConfig affects all twenty-one
    // of them.
    override suspend fun deleteApp(input: DeleteAppRequest): DeleteAppResponse =
        run("DeleteApp", input, DeleteAppOperationSerializer(), DeleteAppOperationDeserializer())

    override suspend fun deleteInstance(input: DeleteInstanceRequest): DeleteInstanceResponse =
        run("DeleteInstance", input, DeleteInstanceOperationSerializer(), DeleteInstanceOperationDeserializer())

    override suspend fun deleteStack(input: DeleteStackRequest): DeleteStackResponse =
        run("DeleteStack", input, DeleteStackOperationSerializer(), DeleteStackOperationDeserializer())

    override suspend fun deleteUserProfile(input: DeleteUserProfileRequest): DeleteUserProfileResponse =
        run("DeleteUserProfile", input, DeleteUserProfileOperationSerializer(), DeleteUserProfileOperationDeserializer())

    // The example calls this with an unknown app id and catches the ResourceNotFoundException that
    // comes out of run.
    override suspend fun describeApps(input: DescribeAppsRequest): DescribeAppsResponse =
        run("DescribeApps", input, DescribeAppsOperationSerializer(), DescribeAppsOperationDeserializer())

    override suspend fun describeCommands(input: DescribeCommandsRequest): DescribeCommandsResponse =
        run("DescribeCommands", input, DescribeCommandsOperationSerializer(), DescribeCommandsOperationDeserializer())

    override suspend fun describeDeployments(input: DescribeDeploymentsRequest): DescribeDeploymentsResponse =
        run("DescribeDeployments", input, DescribeDeploymentsOperationSerializer(), DescribeDeploymentsOperationDeserializer())

    // Takes the same default path as its neighbours; only the operation name and serializer pair
    // set it apart.
    override suspend fun describeInstances(input: DescribeInstancesRequest): DescribeInstancesResponse =
        run("DescribeInstances", input, DescribeInstancesOperationSerializer(), DescribeInstancesOperationDeserializer())

    override suspend fun describeServiceErrors(input: DescribeServiceErrorsRequest): DescribeServiceErrorsResponse =
        run("DescribeServiceErrors", input, DescribeServiceErrorsOperationSerializer(), DescribeServiceErrorsOperationDeserializer())

    override suspend fun describeStackProvisioningParameters(input: DescribeStackProvisioningParametersRequest): DescribeStackProvisioningParametersResponse =
        run("DescribeStackProvisioningParameters", input, DescribeStackProvisioningParametersOperationSerializer(), DescribeStackProvisioningParametersOperationDeserializer())

    // The example reads this response's stackSummary with !!, so it expects the field to be
    // present for an existing stack.
    override suspend fun describeStackSummary(input: DescribeStackSummaryRequest): DescribeStackSummaryResponse =
        run("DescribeStackSummary", input, DescribeStackSummaryOperationSerializer(), DescribeStackSummaryOperationDeserializer())

    override suspend fun registerEcsCluster(input: RegisterEcsClusterRequest): RegisterEcsClusterResponse =
        run("RegisterEcsCluster", input, RegisterEcsClusterOperationSerializer(), RegisterEcsClusterOperationDeserializer())

    // Default-config operation; the example relies on its response carrying an instanceId for the
    // assign and wait steps.
    override suspend fun registerInstance(input: RegisterInstanceRequest): RegisterInstanceResponse =
        run("RegisterInstance", input, RegisterInstanceOperationSerializer(), RegisterInstanceOperationDeserializer())

    override suspend fun registerRdsDbInstance(input: RegisterRdsDbInstanceRequest): RegisterRdsDbInstanceResponse =
        run("RegisterRdsDbInstance", input, RegisterRdsDbInstanceOperationSerializer(), RegisterRdsDbInstanceOperationDeserializer())

    override suspend fun registerVolume(input: RegisterVolumeRequest): RegisterVolumeResponse =
        run("RegisterVolume", input, RegisterVolumeOperationSerializer(), RegisterVolumeOperationDeserializer())

    // Update operations follow the same four-argument pattern with default configs as the describe
    // and register ones.
    override suspend fun updateApp(input: UpdateAppRequest): UpdateAppResponse =
        run("UpdateApp", input, UpdateAppOperationSerializer(), UpdateAppOperationDeserializer())

    override suspend fun updateElasticIp(input: UpdateElasticIpRequest): UpdateElasticIpResponse =
        run("UpdateElasticIp", input, UpdateElasticIpOperationSerializer(), UpdateElasticIpOperationDeserializer())

    override suspend fun updateInstance(input: UpdateInstanceRequest): UpdateInstanceResponse =
        run("UpdateInstance", input, UpdateInstanceOperationSerializer(), UpdateInstanceOperationDeserializer())

    override suspend fun updateLayer(input: UpdateLayerRequest): UpdateLayerResponse =
        run("UpdateLayer", input, UpdateLayerOperationSerializer(), UpdateLayerOperationDeserializer())

    override suspend fun updateStack(input: UpdateStackRequest): UpdateStackResponse =
        run("UpdateStack", input, UpdateStackOperationSerializer(), UpdateStackOperationDeserializer())

    // Last operation: same defaults, same per-call serializer and deserializer construction as the
    // rest.
    override suspend fun updateVolume(input: UpdateVolumeRequest): UpdateVolumeResponse =
        run("UpdateVolume", input, UpdateVolumeOperationSerializer(), UpdateVolumeOperationDeserializer())
}
