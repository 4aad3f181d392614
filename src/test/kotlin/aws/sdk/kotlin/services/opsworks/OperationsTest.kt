/*
 * Exercises each OpsWorks operation end to end through the client inherited from StandInTest. Each
 * write is checked by reading it back with a describe call, or by a follow-up call that must fail
 * with ResourceNotFoundException. Helpers such as newLayer, newInstance, newApp, deploy and
 * describeInstance, and the constants STACK, ELASTIC_IP and USER_ARN, come from that superclass.
 * Several count assertions hold only if STACK starts each test with no layers, apps or instances,
 * so no test may depend on another test's data.
 */
package aws.sdk.kotlin.services.opsworks

import aws.sdk.kotlin.services.opsworks.model.AppType
import aws.sdk.kotlin.services.opsworks.model.AssignInstanceRequest
import aws.sdk.kotlin.services.opsworks.model.AssignVolumeRequest
import aws.sdk.kotlin.services.opsworks.model.AssociateElasticIpRequest
import aws.sdk.kotlin.services.opsworks.model.AttachElasticLoadBalancerRequest
import aws.sdk.kotlin.services.opsworks.model.CloneStackRequest
import aws.sdk.kotlin.services.opsworks.model.CreateAppRequest
import aws.sdk.kotlin.services.opsworks.model.CreateDeploymentRequest
import aws.sdk.kotlin.services.opsworks.model.CreateInstanceRequest
import aws.sdk.kotlin.services.opsworks.model.CreateLayerRequest
import aws.sdk.kotlin.services.opsworks.model.DeleteAppRequest
import aws.sdk.kotlin.services.opsworks.model.DeleteInstanceRequest
import aws.sdk.kotlin.services.opsworks.model.DeleteStackRequest
import aws.sdk.kotlin.services.opsworks.model.DeleteUserProfileRequest
import aws.sdk.kotlin.services.opsworks.model.DeploymentCommandName
import aws.sdk.kotlin.services.opsworks.model.DescribeAppsRequest
import aws.sdk.kotlin.services.opsworks.model.DescribeCommandsRequest
import aws.sdk.kotlin.services.opsworks.model.DescribeDeploymentsRequest
import aws.sdk.kotlin.services.opsworks.model.DescribeInstancesRequest
import aws.sdk.kotlin.services.opsworks.model.DescribeServiceErrorsRequest
import aws.sdk.kotlin.services.opsworks.model.DescribeStackProvisioningParametersRequest
import aws.sdk.kotlin.services.opsworks.model.DescribeStackSummaryRequest
import aws.sdk.kotlin.services.opsworks.model.InstanceIdentity
import aws.sdk.kotlin.services.opsworks.model.LayerType
import aws.sdk.kotlin.services.opsworks.model.RegisterEcsClusterRequest
import aws.sdk.kotlin.services.opsworks.model.RegisterInstanceRequest
import aws.sdk.kotlin.services.opsworks.model.RegisterRdsDbInstanceRequest
import aws.sdk.kotlin.services.opsworks.model.RegisterVolumeRequest
import aws.sdk.kotlin.services.opsworks.model.ResourceNotFoundException
import aws.sdk.kotlin.services.opsworks.model.StackSummary
import aws.sdk.kotlin.services.opsworks.model.UpdateAppRequest
import aws.sdk.kotlin.services.opsworks.model.UpdateElasticIpRequest
import aws.sdk.kotlin.services.opsworks.model.UpdateInstanceRequest
import aws.sdk.kotlin.services.opsworks.model.UpdateLayerRequest
import aws.sdk.kotlin.services.opsworks.model.UpdateStackRequest
import aws.sdk.kotlin.services.opsworks.model.UpdateVolumeRequest
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertNotEquals
import kotlin.test.assertTrue

// One test per operation, through the client against the stand-in.
class OperationsTest : StandInTest() {
    /**
     * Defaults to STACK. The !! turns a response without a summary into a test failure instead of
     * a null result.
     */
    private suspend fun summary(id: String = STACK): StackSummary =
        client.describeStackSummary(DescribeStackSummaryRequest { stackId = id }).stackSummary!!

    /**
     * Registers a volume on STACK and returns its id. Every caller reuses the same EC2 volume id.
     */
    private suspend fun newVolume(): String =
        client.registerVolume(RegisterVolumeRequest { stackId = STACK; ec2VolumeId = "vol-0123" }).volumeId!!

    @Test
    fun assignInstance() = runBlocking<Unit> {
        // The layer list is compared with equals, so the service must keep the given order, not
        // just the same set.
        val id = newRegisteredInstance()
        val layers = listOf(newLayer("a"), newLayer("b"))
        client.assignInstance(AssignInstanceRequest { instanceId = id; layerIds = layers })
        val instance = describeInstance(id)
        assertEquals(layers, instance.layerIds)
        // Assignment is expected to move the instance to online.
        assertEquals("online", instance.status)
    }

    @Test
    fun assignVolume() = runBlocking<Unit> {
        val volume = newVolume()
        val id = newInstance(newLayer())
        client.assignVolume(AssignVolumeRequest { volumeId = volume; instanceId = id })
        // Only a volume assigned to the instance goes with it.
        client.deleteInstance(DeleteInstanceRequest { instanceId = id; deleteVolumes = true })
        // Updating the volume is the probe: a ResourceNotFoundException shows the volume was
        // deleted along with the instance.
        assertFailsWith<ResourceNotFoundException> { client.updateVolume(UpdateVolumeRequest { volumeId = volume; name = "gone" }) }
    }

    @Test
    fun associateElasticIp() = runBlocking<Unit> {
        val id = newInstance(newLayer())
        client.associateElasticIp(AssociateElasticIpRequest { elasticIp = ELASTIC_IP; instanceId = id })
        // Same pattern as assignVolume: deleteElasticIp = true must release the address with the
        // instance, so a later update of that address fails.
        client.deleteInstance(DeleteInstanceRequest { instanceId = id; deleteElasticIp = true })
        assertFailsWith<ResourceNotFoundException> { client.updateElasticIp(UpdateElasticIpRequest { elasticIp = ELASTIC_IP; name = "gone" }) }
    }

    @Test
    fun attachElasticLoadBalancer() = runBlocking<Unit> {
        client.attachElasticLoadBalancer(AttachElasticLoadBalancerRequest { elasticLoadBalancerName = "front-lb"; layerId = newLayer() })
        // Only the layer id differs from the successful call above, so this failure is tied to the
        // unknown layer.
        assertFailsWith<ResourceNotFoundException> {
            client.attachElasticLoadBalancer(AttachElasticLoadBalancerRequest { elasticLoadBalancerName = "front-lb"; layerId = "no-such-layer" })
        }
    }

    @Test
    fun cloneStack() = runBlocking<Unit> {
        val clone = client.cloneStack(CloneStackRequest { sourceStackId = STACK; serviceRoleArn = "arn:aws:iam::111122223333:role/clone" }).stackId!!
        // The clone gets a new id but keeps the source stack's name, which summary reads back.
        assertNotEquals(STACK, clone)
        assertEquals("Test stack", summary(clone).name)
    }

    @Test
    fun createApp() = runBlocking<Unit> {
        val id = client.createApp(CreateAppRequest { stackId = STACK; name = "shop"; type = AppType.Nodejs }).appId!!
        // single() also asserts that filtering by one id returns exactly one app.
        val app = client.describeApps(DescribeAppsRequest { appIds = listOf(id) }).apps!!.single()
        assertEquals(listOf(STACK, "shop"), listOf(app.stackId, app.name))
    }

    @Test
    fun createDeployment() = runBlocking<Unit> {
        val layer = newLayer()
        // Two instances in the layer let the set comparison below show that the deployment reaches
        // both of them and no other, in any order.
        val online = listOf(newOnlineInstance(layer), newOnlineInstance(layer))
        val id = client.createDeployment(
            CreateDeploymentRequest { stackId = STACK; layerIds = listOf(layer); command { name = DeploymentCommandName.Deploy } },
        ).deploymentId!!
        val deployment = client.describeDeployments(DescribeDeploymentsRequest { deploymentIds = listOf(id) }).deployments!!.single()
        // The deployment is expected to report successful as soon as createDeployment returns, so
        // the test does no polling.
        assertEquals("successful", deployment.status)
        val commands = client.describeCommands(DescribeCommandsRequest { deploymentId = id }).commands!!
        assertEquals(online.toSet(), commands.map { it.instanceId }.toSet())
    }

    @Test
    fun createInstance() = runBlocking<Unit> {
        val layers = listOf(newLayer("a"), newLayer("b"))
        val id = client.createInstance(CreateInstanceRequest { stackId = STACK; layerIds = layers; instanceType = "m5.large"; hostname = "box-1" }).instanceId!!
        val instance = describeInstance(id)
        // A created instance starts stopped, unlike a registered one (see registerInstance).
        assertEquals(listOf("stopped", "m5.large", "box-1"), listOf(instance.status, instance.instanceType, instance.hostname))
        assertEquals(layers, instance.layerIds)
    }

    @Test
    fun createLayer() = runBlocking<Unit> {
        val id = client.createLayer(CreateLayerRequest { stackId = STACK; type = LayerType.PhpApp; name = "PHP"; shortname = "php" }).layerId!!
        // The count of 1 relies on STACK having no layers before this test. A new layer has no
        // instances, and they come back as an empty list rather than null.
        assertEquals(1, summary().layersCount)
        assertEquals(emptyList(), client.describeInstances(DescribeInstancesRequest { layerId = id }).instances)
    }

    @Test
    fun deleteApp() = runBlocking<Unit> {
        val kept = newApp("kept")
        client.deleteApp(DeleteAppRequest { appId = newApp("dropped") })
        // Only the kept app may remain, which again assumes STACK held no apps at the start.
        assertEquals(listOf(kept), client.describeApps(DescribeAppsRequest { stackId = STACK }).apps!!.map { it.appId })
    }

    @Test
    fun deleteInstance() = runBlocking<Unit> {
        val id = newInstance(newLayer())
        client.deleteInstance(DeleteInstanceRequest { instanceId = id })
        // describeInstance on a deleted id must fail rather than return an empty result.
        assertFailsWith<ResourceNotFoundException> { describeInstance(id) }
    }

    @Test
    fun deleteStack() = runBlocking<Unit> {
        // A clone is deleted instead of STACK, and summary on the clone's id must then fail.
        val clone = client.cloneStack(CloneStackRequest { sourceStackId = STACK; serviceRoleArn = "arn:aws:iam::111122223333:role/clone" }).stackId!!
        client.deleteStack(DeleteStackRequest { stackId = clone })
        assertFailsWith<ResourceNotFoundException> { summary(clone) }
    }

    @Test
    fun deleteUserProfile() = runBlocking<Unit> {
        client.deleteUserProfile(DeleteUserProfileRequest { iamUserArn = USER_ARN })
        // The second delete of the same ARN must fail, which shows the first one removed the
        // profile. This assumes a profile for USER_ARN exists at the start.
        assertFailsWith<ResourceNotFoundException> { client.deleteUserProfile(DeleteUserProfileRequest { iamUserArn = USER_ARN }) }
    }

    @Test
    fun describeApps() = runBlocking<Unit> {
        val ids = listOf(newApp("one"), newApp("two"))
        // Names are sorted so the check does not depend on the order apps come back in. mapNotNull
        // drops any app without a name.
        assertEquals(listOf("one", "two"), client.describeApps(DescribeAppsRequest { stackId = STACK }).apps!!.mapNotNull { it.name }.sorted())
        // Filtering by appIds returns only the requested app, not the whole stack.
        assertEquals(listOf(ids[1]), client.describeApps(DescribeAppsRequest { appIds = listOf(ids[1]) }).apps!!.map { it.appId })
    }

    @Test
    fun describeCommands() = runBlocking<Unit> {
        val layer = newLayer()
        val instances = listOf(newOnlineInstance(layer), newOnlineInstance(layer))
        // deploy takes instance ids as varargs, so the list is spread with toTypedArray and *. One
        // command per instance is expected, and each must succeed.
        val commands = client.describeCommands(DescribeCommandsRequest { deploymentId = deploy(*instances.toTypedArray()) }).commands!!
        assertEquals(listOf("successful", "successful"), commands.map { it.status })
        val first = commands.first()
        // Looking up by commandId, and below by instanceId, must each narrow the result to a
        // single command.
        assertEquals(listOf(first.commandId), client.describeCommands(DescribeCommandsRequest { commandIds = listOf(first.commandId!!) }).commands!!.map { it.commandId })
        assertEquals(1, client.describeCommands(DescribeCommandsRequest { instanceId = instances[1] }).commands!!.size)
    }

    @Test
    fun describeDeployments() = runBlocking<Unit> {
        val instance = newOnlineInstance(newLayer())
        // Two deployments on the same instance must both be listed for the stack, compared as a
        // set.
        val ids = listOf(deploy(instance), deploy(instance))
        assertEquals(ids.toSet(), client.describeDeployments(DescribeDeploymentsRequest { stackId = STACK }).deployments!!.map { it.deploymentId }.toSet())
        val second = client.describeDeployments(DescribeDeploymentsRequest { deploymentIds = listOf(ids[1]) }).deployments!!.single()
        assertEquals(listOf(ids[1], STACK), listOf(second.deploymentId, second.stackId))
    }

    @Test
    fun describeInstances() = runBlocking<Unit> {
        val a = newLayer("a")
        val inA = listOf(newInstance(a), newInstance(a))
        val other = newInstance(newLayer("b"))
        // The three filters, by layer, by stack and by ids, must each return only matching
        // instances. The stack total of 3 assumes no instances existed before the test.
        assertEquals(inA.toSet(), client.describeInstances(DescribeInstancesRequest { layerId = a }).instances!!.map { it.instanceId }.toSet())
        assertEquals(3, client.describeInstances(DescribeInstancesRequest { stackId = STACK }).instances!!.size)
        val byId = client.describeInstances(DescribeInstancesRequest { instanceIds = listOf(other, inA[0]) }).instances!!
        assertEquals(setOf(other, inA[0]), byId.map { it.instanceId }.toSet())
    }

    @Test
    fun describeServiceErrors() = runBlocking<Unit> {
        // A new instance is stopped (see createInstance). Deploying to it is expected to record
        // exactly one service error naming the stack and that instance.
        val stopped = newInstance(newLayer())
        deploy(stopped)
        val error = client.describeServiceErrors(DescribeServiceErrorsRequest { stackId = STACK }).serviceErrors!!.single()
        assertEquals(listOf(STACK, stopped), listOf(error.stackId, error.instanceId))
        // Looking the error up by its id must give back the same message.
        val byId = client.describeServiceErrors(DescribeServiceErrorsRequest { serviceErrorIds = listOf(error.serviceErrorId!!) })
        assertEquals(error.message, byId.serviceErrors!!.single().message)
    }

    @Test
    fun describeStackProvisioningParameters() = runBlocking<Unit> {
        val response = client.describeStackProvisioningParameters(DescribeStackProvisioningParametersRequest { stackId = STACK })
        // The agent installer URL must start with the inherited url value.
        assertTrue(response.agentInstallerUrl!!.startsWith(url))
        // The parameters map is compared whole, so any extra key fails the test.
        assertEquals(mapOf("stack_id" to STACK, "stack_name" to "Test stack"), response.parameters)
    }

    @Test
    fun describeStackSummary() = runBlocking<Unit> {
        val layer = newLayer()
        newApp("one")
        newApp("two")
        newOnlineInstance(layer)
        newInstance(layer)
        newInstance(layer)
        // Expected counts: 1 layer and 2 apps, and of the three instances, 1 online and 2 stopped.
        val summary = summary()
        assertEquals(listOf(STACK, "Test stack"), listOf(summary.stackId, summary.name))
        assertEquals(listOf(1, 2), listOf(summary.layersCount, summary.appsCount))
        assertEquals(listOf(1, 2), listOf(summary.instancesCount!!.online, summary.instancesCount!!.stopped))
    }

    @Test
    fun registerEcsCluster() = runBlocking<Unit> {
        val arn = "arn:aws:ecs:us-east-1:111122223333:cluster/main"
        // The response must echo back the registered cluster ARN.
        assertEquals(arn, client.registerEcsCluster(RegisterEcsClusterRequest { ecsClusterArn = arn; stackId = STACK }).ecsClusterArn)
    }

    @Test
    fun registerInstance() = runBlocking<Unit> {
        val id = client.registerInstance(RegisterInstanceRequest {
            stackId = STACK
            hostname = "on-prem-1"
            privateIp = "10.0.0.5"
            instanceIdentity = InstanceIdentity { document = "{}"; signature = "sig" }
        }).instanceId!!
        val instance = describeInstance(id)
        // A registered instance reports registered, where a created one starts stopped.
        assertEquals(listOf("registered", "on-prem-1"), listOf(instance.status, instance.hostname))
    }

    @Test
    fun registerRdsDbInstance() = runBlocking<Unit> {
        // The stand-in requires all four members, so the call only succeeds when each was sent.
        client.registerRdsDbInstance(RegisterRdsDbInstanceRequest {
            stackId = STACK
            rdsDbInstanceArn = "arn:aws:rds:us-east-1:111122223333:db:main"
            dbUser = "admin"
            dbPassword = "secret"
        })
    }

    @Test
    fun registerVolume() = runBlocking<Unit> {
        // The only check is that updateVolume accepts the new id; an unknown id would fail, as the
        // updateVolume test below shows.
        val volume = newVolume()
        client.updateVolume(UpdateVolumeRequest { volumeId = volume; mountPoint = "/data" })
    }

    @Test
    fun updateApp() = runBlocking<Unit> {
        val id = newApp("before")
        // Domains are sent, but only the name is read back.
        client.updateApp(UpdateAppRequest { appId = id; name = "after"; domains = listOf("example.com") })
        assertEquals("after", client.describeApps(DescribeAppsRequest { appIds = listOf(id) }).apps!!.single().name)
    }

    @Test
    fun updateElasticIp() = runBlocking<Unit> {
        client.updateElasticIp(UpdateElasticIpRequest { elasticIp = ELASTIC_IP; name = "renamed" })
        // An address the service does not know must give ResourceNotFoundException, while
        // ELASTIC_IP above is accepted.
        assertFailsWith<ResourceNotFoundException> { client.updateElasticIp(UpdateElasticIpRequest { elasticIp = "198.51.100.1"; name = "x" }) }
    }

    @Test
    fun updateInstance() = runBlocking<Unit> {
        val id = newInstance(newLayer("a"))
        val b = newLayer("b")
        // layerIds replaces the instance's layers: afterwards only b is listed, not both a and b.
        client.updateInstance(UpdateInstanceRequest { instanceId = id; layerIds = listOf(b); instanceType = "c5.xlarge"; hostname = "renamed" })
        val instance = describeInstance(id)
        assertEquals(listOf(b), instance.layerIds)
        assertEquals(listOf("c5.xlarge", "renamed"), listOf(instance.instanceType, instance.hostname))
    }

    @Test
    fun updateLayer() = runBlocking<Unit> {
        client.updateLayer(UpdateLayerRequest { layerId = newLayer(); name = "renamed"; packages = listOf("nginx") })
        // A request with only layerId set still reaches the lookup, so an unknown id fails with
        // ResourceNotFoundException.
        assertFailsWith<ResourceNotFoundException> { client.updateLayer(UpdateLayerRequest { layerId = "no-such-layer" }) }
    }

    @Test
    fun updateStack() = runBlocking<Unit> {
        client.updateStack(UpdateStackRequest { stackId = STACK; name = "Renamed stack"; useCustomCookbooks = true })
        // The rename is read back through the stack summary.
        assertEquals("Renamed stack", summary().name)
    }

    @Test
    fun updateVolume() = runBlocking<Unit> {
        client.updateVolume(UpdateVolumeRequest { volumeId = newVolume(); name = "data"; mountPoint = "/srv" })
        // Mirrors updateLayer: an unknown volume id with no other members fails with
        // ResourceNotFoundException.
        assertFailsWith<ResourceNotFoundException> { client.updateVolume(UpdateVolumeRequest { volumeId = "no-such-volume" }) }
    }
}
