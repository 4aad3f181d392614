package aws.sdk.kotlin.services.opsworks

import aws.sdk.kotlin.services.opsworks.model.AppType
import aws.sdk.kotlin.services.opsworks.model.AssignInstanceRequest
import aws.sdk.kotlin.services.opsworks.model.CreateAppRequest
import aws.sdk.kotlin.services.opsworks.model.CreateDeploymentRequest
import aws.sdk.kotlin.services.opsworks.model.CreateInstanceRequest
import aws.sdk.kotlin.services.opsworks.model.CreateLayerRequest
import aws.sdk.kotlin.services.opsworks.model.DeploymentCommandName
import aws.sdk.kotlin.services.opsworks.model.DescribeInstancesRequest
import aws.sdk.kotlin.services.opsworks.model.Instance
import aws.sdk.kotlin.services.opsworks.model.LayerType
import aws.sdk.kotlin.services.opsworks.model.RegisterInstanceRequest
import com.sun.net.httpserver.HttpServer
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.BeforeEach
import stubs.opsworks.OpsWorksStandIn
import stubs.opsworks.startOpsWorksStandIn
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList

const val STACK = "stack-1"
const val ELASTIC_IP = "192.0.2.10"
const val USER_ARN = "arn:aws:iam::111122223333:user/alice"

// Each test starts its own stand-in from this seed.
abstract class StandInTest {
    private lateinit var standIn: OpsWorksStandIn
    protected lateinit var client: OpsWorksClient
    protected val url: String get() = standIn.url

    @BeforeEach
    fun startStandIn() {
        standIn = startOpsWorksStandIn(
            """{"Stacks":[{"StackId":"$STACK","Name":"Test stack","ServiceRoleArn":"arn:aws:iam::111122223333:role/svc"}],
               "UserProfiles":[{"IamUserArn":"$USER_ARN","Name":"alice"}],
               "ElasticIps":[{"Ip":"$ELASTIC_IP","StackId":"$STACK","Name":"front"}]}""",
        )
        client = OpsWorksClient { endpointUrl = standIn.url }
    }

    @AfterEach
    fun stopStandIn() = standIn.stop()

    protected suspend fun newLayer(layerName: String = "web"): String =
        client.createLayer(CreateLayerRequest { stackId = STACK; type = LayerType.Custom; name = layerName; shortname = layerName }).layerId!!

    protected suspend fun newApp(appName: String): String =
        client.createApp(CreateAppRequest { stackId = STACK; name = appName; type = AppType.Static }).appId!!

    protected suspend fun newInstance(vararg layers: String): String =
        client.createInstance(CreateInstanceRequest { stackId = STACK; layerIds = layers.toList(); instanceType = "t3.small" }).instanceId!!

    protected suspend fun newRegisteredInstance(): String =
        client.registerInstance(RegisterInstanceRequest { stackId = STACK; hostname = "registered-host" }).instanceId!!

    protected suspend fun newOnlineInstance(layerId: String): String = newRegisteredInstance().also { id ->
        client.assignInstance(AssignInstanceRequest { instanceId = id; layerIds = listOf(layerId) })
    }

    protected suspend fun deploy(vararg instances: String): String = client.createDeployment(
        CreateDeploymentRequest { stackId = STACK; instanceIds = instances.toList(); command { name = DeploymentCommandName.Deploy } },
    ).deploymentId!!

    protected suspend fun describeInstance(id: String): Instance =
        client.describeInstances(DescribeInstancesRequest { instanceIds = listOf(id) }).instances!!.single()
}

// A tiny server of the test's own that answers every request with one fixed response and keeps
// the request bodies.
class FixedResponseServer(status: Int, body: String, errorType: String? = null) : AutoCloseable {
    val requestBodies = CopyOnWriteArrayList<String>()
    /**
     * Port 0 lets the system pick a free port; the client below reads the bound one.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            requestBodies.add(exchange.requestBody.readAllBytes().decodeToString())
            // The runtime's error reader takes the code from this header ahead of the body's
            // __type.
            errorType?.let { exchange.responseHeaders.add("X-Amzn-ErrorType", it) }
            val bytes = body.toByteArray()
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        start()
    }
    val client = OpsWorksClient { endpointUrl = "http://127.0.0.1:${server.address.port}" }

    override fun close() = server.stop(0)
}
