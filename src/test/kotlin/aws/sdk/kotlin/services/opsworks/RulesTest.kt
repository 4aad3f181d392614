/*
 * Checks the shared rules in three ways. The first calls the inherited client to get real service
 * errors. The second calls a FixedResponseServer built with a given status and body, whose
 * requestBodies hold what the client sent. The third calls the generated body deserializers
 * directly with hand-made JSON. JSON is compared as Jackson trees, so key order and whitespace
 * never affect a result.
 */
package aws.sdk.kotlin.services.opsworks

import aws.sdk.kotlin.services.opsworks.model.AppType
import aws.sdk.kotlin.services.opsworks.model.ChefConfiguration
import aws.sdk.kotlin.services.opsworks.model.CloudWatchLogsConfiguration
import aws.sdk.kotlin.services.opsworks.model.CreateDeploymentRequest
import aws.sdk.kotlin.services.opsworks.model.CreateLayerRequest
import aws.sdk.kotlin.services.opsworks.model.DataSource
import aws.sdk.kotlin.services.opsworks.model.DeploymentCommandName
import aws.sdk.kotlin.services.opsworks.model.DescribeAppsRequest
import aws.sdk.kotlin.services.opsworks.model.DescribeCommandsRequest
import aws.sdk.kotlin.services.opsworks.model.DescribeDeploymentsResponse
import aws.sdk.kotlin.services.opsworks.model.DescribeInstancesResponse
import aws.sdk.kotlin.services.opsworks.model.DescribeServiceErrorsResponse
import aws.sdk.kotlin.services.opsworks.model.EnvironmentVariable
import aws.sdk.kotlin.services.opsworks.model.InstanceIdentity
import aws.sdk.kotlin.services.opsworks.model.LayerType
import aws.sdk.kotlin.services.opsworks.model.LifecycleEventConfiguration
import aws.sdk.kotlin.services.opsworks.model.OpsWorksException
import aws.sdk.kotlin.services.opsworks.model.Recipes
import aws.sdk.kotlin.services.opsworks.model.RegisterInstanceRequest
import aws.sdk.kotlin.services.opsworks.model.ResourceNotFoundException
import aws.sdk.kotlin.services.opsworks.model.RootDeviceType
import aws.sdk.kotlin.services.opsworks.model.ShutdownEventConfiguration
import aws.sdk.kotlin.services.opsworks.model.Source
import aws.sdk.kotlin.services.opsworks.model.SourceType
import aws.sdk.kotlin.services.opsworks.model.SslConfiguration
import aws.sdk.kotlin.services.opsworks.model.StackConfigurationManager
import aws.sdk.kotlin.services.opsworks.model.UpdateAppRequest
import aws.sdk.kotlin.services.opsworks.model.UpdateLayerRequest
import aws.sdk.kotlin.services.opsworks.model.UpdateStackRequest
import aws.sdk.kotlin.services.opsworks.model.ValidationException
import aws.sdk.kotlin.services.opsworks.model.VolumeConfiguration
import aws.sdk.kotlin.services.opsworks.transform.deserializeDescribeDeploymentsOperationBody
import aws.sdk.kotlin.services.opsworks.transform.deserializeDescribeInstancesOperationBody
import aws.sdk.kotlin.services.opsworks.transform.deserializeDescribeServiceErrorsOperationBody
import com.fasterxml.jackson.databind.ObjectMapper
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertIs
import kotlin.test.assertNotNull
import kotlin.test.assertTrue

// The rules the operations rest on: error mapping, what goes into a request, what is read from a
// response.
class RulesTest : StandInTest() {
    /**
     * Used only to parse JSON into trees for comparison.
     */
    private val mapper = ObjectMapper()

    @Test
    fun unknownIdGivesResourceNotFoundWithItsCode() = runBlocking<Unit> {
        // The service's error is mapped to the modeled exception, and its code, message and
        // request id are taken from the response.
        val ex = assertFailsWith<ResourceNotFoundException> { client.describeApps(DescribeAppsRequest { appIds = listOf("no-such-app") }) }
        assertEquals("ResourceNotFoundException", ex.errorCode)
        assertTrue(ex.message!!.contains("no-such-app"))
        // A non-null requestId shows that response metadata was attached, as the
        // setAseErrorMetadata step in throwUpdateLayerError does for its own operation.
        assertNotNull(ex.requestId)
    }

    @Test
    fun missingRequiredMemberGivesValidationException() = runBlocking<Unit> {
        val ex = assertFailsWith<ValidationException> {
            // Shortname is left out, so the service rejects the request and the message names the
            // missing member.
            client.createLayer(CreateLayerRequest { stackId = STACK; type = LayerType.Web; name = "Web" })
        }
        assertEquals("ValidationException", ex.errorCode)
        assertTrue(ex.message!!.contains("Shortname"))
    }

    @Test
    fun unmodeledCodeGivesPlainOpsWorksException() = runBlocking<Unit> {
        // __type carries extra text around the code. The expected errorCode shows that the part
        // before # and the part after : are dropped.
        FixedResponseServer(400, """{"__type":"ns#ThrottlingException:detail","message":"Slow down"}""").use { server ->
            val ex = assertFailsWith<OpsWorksException> { server.client.describeApps(DescribeAppsRequest { stackId = STACK }) }
            // assertFailsWith also accepts subclasses, so the exact class is checked to prove that
            // no modeled type matched.
            assertEquals(OpsWorksException::class, ex::class)
            // The message comes from the body's message field, and errorCode from __type.
            assertEquals(listOf("Slow down", "ThrottlingException"), listOf(ex.message, ex.errorCode))
        }
    }

    @Test
    fun errorBodyThatIsNotJson() = runBlocking<Unit> {
        // An HTML body cannot be parsed as a JSON error, so the client throws its generic parse
        // failure wrapping the cause.
        FixedResponseServer(502, "<html>Bad gateway</html>", errorType = "InternalFailure").use { server ->
            val ex = assertFailsWith<OpsWorksException> { server.client.describeApps(DescribeAppsRequest { stackId = STACK }) }
            // This is fixed text, the same message throwUpdateLayerError uses when parsing fails.
            assertEquals("Failed to parse response as 'awsJson1_1' error", ex.message)
            assertNotNull(ex.cause)
            // The HTTP response stays attached to the exception even though parsing failed.
            assertEquals(502, ex.httpResponse!!.status.value)
        }
    }

    @Test
    fun nullMembersAreLeftOutAndEmptyListsSent() = runBlocking<Unit> {
        FixedResponseServer(200, "{}").use { server ->
            server.client.describeCommands(DescribeCommandsRequest { commandIds = emptyList() })
            // Only commandIds was set, so every other member must be absent, while the empty list
            // must still appear as [].
            assertEquals(mapper.readTree("""{"CommandIds":[]}"""), mapper.readTree(server.requestBodies.single()))
        }
    }

    @Test
    fun nestedStructuresAreWrittenUnderTheirKeys() = runBlocking<Unit> {
        FixedResponseServer(200, "{}").use { server ->
            server.client.updateApp(UpdateAppRequest {
                appId = "app-1"
                // Enum members go out as their wire values, such as SourceType.Git as git and
                // AppType.Php as php.
                appSource = Source { type = SourceType.Git; url = "https://example.com/app.git" }
                attributes = mapOf("DocumentRoot" to "public")
                dataSources = listOf(DataSource { type = "RdsDbInstance"; arn = "arn:db"; databaseName = "shop" })
                environment = listOf(EnvironmentVariable { key = "MODE"; value = "prod" })
                sslConfiguration = SslConfiguration { certificate = "cert"; chain = "chain"; privateKey = "key" }
                enableSsl = true
                type = AppType.Php
            })
            server.client.updateLayer(UpdateLayerRequest {
                layerId = "layer-1"
                // false and numeric members are written like any other set value and are not
                // treated as absent.
                autoAssignElasticIps = false
                cloudWatchLogsConfiguration = CloudWatchLogsConfiguration { enabled = true }
                // The empty deploy list must still appear as [] inside the nested object.
                customRecipes = Recipes { setup = listOf("app::setup"); deploy = emptyList() }
                lifecycleEventConfiguration = LifecycleEventConfiguration {
                    shutdown = ShutdownEventConfiguration { executionTimeout = 60; delayUntilElbConnectionsDrained = true }
                }
                volumeConfigurations = listOf(VolumeConfiguration { mountPoint = "/data"; numberOfDisks = 1; size = 10; encrypted = false })
            })
            server.client.updateStack(UpdateStackRequest {
                stackId = STACK
                chefConfiguration = ChefConfiguration { manageBerkshelf = true; berkshelfVersion = "3.2.0" }
                configurationManager = StackConfigurationManager { name = "Chef"; version = "12" }
                customCookbooksSource = Source { type = SourceType.S3; url = "https://example.com/cookbooks.zip" }
                // RootDeviceType.InstanceStore is expected as instance-store, a wire value that
                // differs from the Kotlin name.
                defaultRootDeviceType = RootDeviceType.InstanceStore
            })
            // command { } builds the nested Command object in place, and its name goes out as
            // execute_recipes.
            server.client.createDeployment(CreateDeploymentRequest { stackId = STACK; command { name = DeploymentCommandName.ExecuteRecipes } })
            server.client.registerInstance(RegisterInstanceRequest { stackId = STACK; instanceIdentity = InstanceIdentity { document = "doc"; signature = "sig" } })
            // requestBodies is compared as a list, so these bodies must follow the order of the
            // five calls above.
            val expected = listOf(
                """{"AppId":"app-1","AppSource":{"Type":"git","Url":"https://example.com/app.git"},"Attributes":{"DocumentRoot":"public"},
                   "DataSources":[{"Type":"RdsDbInstance","Arn":"arn:db","DatabaseName":"shop"}],"Environment":[{"Key":"MODE","Value":"prod"}],
                   "SslConfiguration":{"Certificate":"cert","Chain":"chain","PrivateKey":"key"},"EnableSsl":true,"Type":"php"}""",
                """{"LayerId":"layer-1","AutoAssignElasticIps":false,"CloudWatchLogsConfiguration":{"Enabled":true},
                   "CustomRecipes":{"Setup":["app::setup"],"Deploy":[]},
                   "LifecycleEventConfiguration":{"Shutdown":{"ExecutionTimeout":60,"DelayUntilElbConnectionsDrained":true}},
                   "VolumeConfigurations":[{"MountPoint":"/data","NumberOfDisks":1,"Size":10,"Encrypted":false}]}""",
                """{"StackId":"$STACK","ChefConfiguration":{"ManageBerkshelf":true,"BerkshelfVersion":"3.2.0"},
                   "ConfigurationManager":{"Name":"Chef","Version":"12"},
                   "CustomCookbooksSource":{"Type":"s3","Url":"https://example.com/cookbooks.zip"},"DefaultRootDeviceType":"instance-store"}""",
                """{"StackId":"$STACK","Command":{"Name":"execute_recipes"}}""",
                """{"StackId":"$STACK","InstanceIdentity":{"Document":"doc","Signature":"sig"}}""",
            )
            // Comparing whole trees also fails on any extra member the serializer adds.
            assertEquals(expected.map { mapper.readTree(it) }, server.requestBodies.map { mapper.readTree(it) })
        }
    }

    @Test
    fun nullListElementsAreDroppedAndUnknownKeysSkipped() {
        // The unknown value nests an array, an object and a null, so skipping it must work at any
        // depth.
        val unknown = """"Extra":{"a":[1,{"b":null}],"c":"d"}"""
        val deployments = DescribeDeploymentsResponse.Builder()
        // A leading null in Deployments is dropped, and the unknown key placed before the known
        // ones is skipped.
        deserializeDescribeDeploymentsOperationBody(deployments, """{"NextToken":"t","Deployments":[null,{$unknown,"DeploymentId":"d-1","Status":"failed"}]}""".toByteArray())
        // Only d-1 remains, with its status read from the known key.
        assertEquals(listOf("d-1" to "failed"), deployments.deployments!!.map { it.deploymentId to it.status })
        val errors = DescribeServiceErrorsResponse.Builder()
        // Here the null comes last, and the unknown key sits between known keys.
        deserializeDescribeServiceErrorsOperationBody(errors, """{"ServiceErrors":[{"ServiceErrorId":"e-1",$unknown,"Message":"m"},null]}""".toByteArray())
        assertEquals(listOf("e-1" to "m"), errors.serviceErrors!!.map { it.serviceErrorId to it.message })
        val instances = DescribeInstancesResponse.Builder()
        // A null inside the nested LayerIds list is dropped too, and the unknown top-level Other
        // key is ignored.
        deserializeDescribeInstancesOperationBody(instances, """{"Instances":[{"InstanceId":"i-1","LayerIds":["l-1",null,"l-2"],$unknown}],"Other":[]}""".toByteArray())
        assertEquals(listOf("l-1", "l-2"), instances.instances!!.single().layerIds)
    }
}
