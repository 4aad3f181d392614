package aws.sdk.kotlin.services.opsworks

import aws.sdk.kotlin.services.opsworks.model.DeleteInstanceRequest
import aws.sdk.kotlin.services.opsworks.model.ResourceNotFoundException
import aws.sdk.kotlin.services.opsworks.waiters.waitUntilAppExists
import aws.sdk.kotlin.services.opsworks.waiters.waitUntilDeploymentSuccessful
import aws.sdk.kotlin.services.opsworks.waiters.waitUntilInstanceOnline
import aws.sdk.kotlin.services.opsworks.waiters.waitUntilInstanceRegistered
import aws.sdk.kotlin.services.opsworks.waiters.waitUntilInstanceStopped
import aws.sdk.kotlin.services.opsworks.waiters.waitUntilInstanceTerminated
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.Timeout
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertIs
import kotlin.test.assertTrue

// The stand-in settles every state at once, so each wait decides at its first attempt; a wait that
// polls on (15 s and more between attempts) fails by the timeout.
@Timeout(10)
class WaitersTest : StandInTest() {
    @Test
    fun waitUntilAppExists() = runBlocking<Unit> {
        val app = newApp("shop")
        val outcome = client.waitUntilAppExists { appIds = listOf(app) }
        assertEquals(1, outcome.attempts)
        assertEquals(app, outcome.response!!.apps!!.single().appId)
    }

    @Test
    fun waitUntilDeploymentSuccessful() = runBlocking<Unit> {
        val deployment = deploy(newOnlineInstance(newLayer()))
        val outcome = client.waitUntilDeploymentSuccessful { deploymentIds = listOf(deployment) }
        assertEquals("successful", outcome.response!!.deployments!!.single().status)
    }

    @Test
    fun waitUntilInstanceOnline() = runBlocking<Unit> {
        val id = newOnlineInstance(newLayer())
        assertEquals(1, client.waitUntilInstanceOnline { instanceIds = listOf(id) }.attempts)
    }

    @Test
    fun waitUntilInstanceRegistered() = runBlocking<Unit> {
        val id = newRegisteredInstance()
        val outcome = client.waitUntilInstanceRegistered { instanceIds = listOf(id) }
        assertEquals(1, outcome.attempts)
        assertEquals("registered", outcome.response!!.instances!!.single().status)
    }

    @Test
    fun waitUntilInstanceStopped() = runBlocking<Unit> {
        val id = newInstance(newLayer())
        assertEquals(1, client.waitUntilInstanceStopped { instanceIds = listOf(id) }.attempts)
    }

    @Test
    fun waitUntilInstanceTerminatedSucceedsOnResourceNotFound() = runBlocking<Unit> {
        val id = newInstance(newLayer())
        client.deleteInstance(DeleteInstanceRequest { instanceId = id })
        val outcome = client.waitUntilInstanceTerminated { instanceIds = listOf(id) }
        assertIs<ResourceNotFoundException>(outcome.exception)
    }

    @Test
    fun failureStatesThrow() = runBlocking<Unit> {
        val layer = newLayer()
        val stopped = newInstance(layer)
        val online = newOnlineInstance(layer)
        // Deploying to the stopped instance yields a failed deployment, and deploying to the
        // online one yields a successful deployment.
        val failed = deploy(stopped)
        val succeeded = deploy(online)
        // The third wait shows that one failed deployment among the ids is enough to fail it, even
        // after a successful one.
        val failures = listOf(
            assertFailsWith<IllegalStateException> { client.waitUntilAppExists { appIds = listOf("no-such-app") } },
            assertFailsWith<IllegalStateException> { client.waitUntilDeploymentSuccessful { deploymentIds = listOf(failed) } },
            assertFailsWith<IllegalStateException> { client.waitUntilDeploymentSuccessful { deploymentIds = listOf(succeeded, failed) } },
            assertFailsWith<IllegalStateException> { client.waitUntilInstanceOnline { instanceIds = listOf(stopped) } },
            assertFailsWith<IllegalStateException> { client.waitUntilInstanceRegistered { instanceIds = listOf(stopped) } },
            assertFailsWith<IllegalStateException> { client.waitUntilInstanceTerminated { instanceIds = listOf(online) } },
        )
        // The phrase shows that each failure came at attempt 1 and not from the class timeout.
        failures.forEach { assertTrue(it.message!!.contains("failure state at attempt 1"), it.message) }
        // The stand-in never reports "booting", so a server of the test's own does.
        FixedResponseServer(200, """{"Instances":[{"InstanceId":"i-1","Status":"booting"}]}""").use { server ->
            assertFailsWith<IllegalStateException> { server.client.waitUntilInstanceStopped { instanceIds = listOf("i-1") } }
        }
        FixedResponseServer(200, """{"Instances":[{"InstanceId":"i-1","Status":"setup_failed"}]}""").use { server ->
            assertFailsWith<IllegalStateException> { server.client.waitUntilInstanceRegistered { instanceIds = listOf("i-1") } }
        }
    }
}
