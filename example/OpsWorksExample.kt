// One short walk through the client against the OpsWorks stand-in (see README):
//   mvn -q exec:java@example -Dexec.args=http://127.0.0.1:8099
// The second argument, if given, is the stack to use instead of the one in stubs/opsworks/seed.json.
package example

import aws.sdk.kotlin.services.opsworks.OpsWorksClient
import aws.sdk.kotlin.services.opsworks.model.AppType
import aws.sdk.kotlin.services.opsworks.model.AssignInstanceRequest
import aws.sdk.kotlin.services.opsworks.model.CreateAppRequest
import aws.sdk.kotlin.services.opsworks.model.CreateDeploymentRequest
import aws.sdk.kotlin.services.opsworks.model.CreateLayerRequest
import aws.sdk.kotlin.services.opsworks.model.DeploymentCommandName
import aws.sdk.kotlin.services.opsworks.model.DescribeAppsRequest
import aws.sdk.kotlin.services.opsworks.model.DescribeStackSummaryRequest
import aws.sdk.kotlin.services.opsworks.model.LayerType
import aws.sdk.kotlin.services.opsworks.model.RegisterInstanceRequest
import aws.sdk.kotlin.services.opsworks.model.ResourceNotFoundException
import aws.sdk.kotlin.services.opsworks.waiters.waitUntilDeploymentSuccessful
import aws.sdk.kotlin.services.opsworks.waiters.waitUntilInstanceOnline
import kotlinx.coroutines.runBlocking

fun main(args: Array<String>) = runBlocking<Unit> {
    // With no arguments the client targets the local address. The URL is handed to the engine when
    // the client is built, so it is fixed for this client's life.
    val client = OpsWorksClient { endpointUrl = args.firstOrNull() ?: "http://127.0.0.1:8099" }
    // The second argument replaces the default stack id. Every request below is aimed at this one
    // stack.
    val stack = args.getOrNull(1) ?: "3c9b1e7a-5d2f-4a61-9e08-7b4f2c6d1a90"

    // Each id is forced with !!, so a response without an id ends the run with a
    // NullPointerException before any later step uses it.
    val layer = client.createLayer(CreateLayerRequest { stackId = stack; type = LayerType.NodejsApp; name = "Node.js App Server"; shortname = "nodejs-app" }).layerId!!
    val app = client.createApp(CreateAppRequest { stackId = stack; name = "shop"; type = AppType.Nodejs }).appId!!
    val instance = client.registerInstance(RegisterInstanceRequest { stackId = stack; hostname = "web-1" }).instanceId!!
    // The instance is registered and then assigned to the new layer before the wait. This is the
    // instance that the waiter below polls until it is online.
    client.assignInstance(AssignInstanceRequest { instanceId = instance; layerIds = listOf(layer) })
    // single() throws unless the waiter's final response lists exactly one instance; only one id
    // was asked for.
    val online = client.waitUntilInstanceOnline { instanceIds = listOf(instance) }.response!!.instances!!.single()
    println("instance ${online.hostname} ($instance) is ${online.status} in layer $layer")

    // The deployment names the app and the instance returned above, so it can only follow
    // createApp and registerInstance.
    val deployment = client.createDeployment(CreateDeploymentRequest {
        stackId = stack
        appId = app
        instanceIds = listOf(instance)
        command { name = DeploymentCommandName.Deploy }
    }).deploymentId!!
    // The waiter's final response is expected to hold exactly this one deployment, whose status is
    // then printed.
    val deployed = client.waitUntilDeploymentSuccessful { deploymentIds = listOf(deployment) }.response!!.deployments!!.single()
    println("deployment $deployment of app $app: ${deployed.status}")

    val summary = client.describeStackSummary(DescribeStackSummaryRequest { stackId = stack }).stackSummary!!
    // instancesCount is nullable, so the online count prints as null when the summary omits it.
    println("stack ${summary.name}: ${summary.layersCount} layers, ${summary.appsCount} apps, ${summary.instancesCount?.online} instances online")

    // Asking for an unknown app id shows how a service error reaches the caller: as a
    // ResourceNotFoundException thrown out of the call, carrying the service's error code and
    // message.
    try {
        client.describeApps(DescribeAppsRequest { appIds = listOf("no-such-app") })
    } catch (ex: ResourceNotFoundException) {
        println("${ex.errorCode}: ${ex.message}")
    }
}
