// A plain stand-in for the OpsWorks service, used by the tests and the example (not the real service).
// In-memory records only, served on 127.0.0.1 as JSON 1.1 over POST / (operation named by X-Amz-Target).
package stubs.opsworks

import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.UUID

class OpsWorksStandIn internal constructor(private val server: HttpServer, val url: String) {
    fun stop() {
        server.stop(0)
    }
}

fun startOpsWorksStandIn(seedJson: String, port: Int = 0): OpsWorksStandIn {
    val seed = parseObject(seedJson.toByteArray()) ?: throw IllegalArgumentException("seed is not a JSON object")
    val service = Service(seed)
    val server = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0)
    val url = "http://127.0.0.1:${server.address.port}".also { service.url = it }
    server.createContext("/") { service.handle(it) }
    server.start()
    return OpsWorksStandIn(server, url)
}

fun main(args: Array<String>) {
    val port = args.getOrNull(0)?.toInt() ?: 8099
    val seed = File(args.getOrNull(1) ?: "stubs/opsworks/seed.json").readText()
    val standIn = startOpsWorksStandIn(seed, port)
    println("OpsWorks stand-in listening on ${standIn.url}")
    Thread.currentThread().join()
}

private typealias Rec = MutableMap<String, Any?>
private typealias Body = Map<String, Any?>

private const val TARGET_PREFIX = "OpsWorks_20130218."
private const val JSON_TYPE = "application/x-amz-json-1.1"

private val mapper = ObjectMapper().enable(DeserializationFeature.FAIL_ON_TRAILING_TOKENS)

// Collection name -> the key that identifies its records.
private val idKeys = linkedMapOf(
    "Stacks" to "StackId", "Layers" to "LayerId", "Apps" to "AppId", "Instances" to "InstanceId",
    "Deployments" to "DeploymentId", "Commands" to "CommandId", "ServiceErrors" to "ServiceErrorId",
    "Volumes" to "VolumeId", "ElasticIps" to "Ip", "EcsClusters" to "EcsClusterArn",
    "RdsDbInstances" to "RdsDbInstanceArn", "UserProfiles" to "IamUserArn",
    "ElasticLoadBalancers" to "ElasticLoadBalancerName",
)

private class ApiError(val code: String, message: String) : Exception(message)

private fun invalid(message: String) = ApiError("ValidationException", message)

@Suppress("UNCHECKED_CAST")
private fun parseObject(bytes: ByteArray): Body? =
    try { mapper.readValue(bytes, Any::class.java) as? Body } catch (e: Exception) { null }

private inline fun <reified T> Body.typed(key: String, what: String): T? =
    this[key]?.let { it as? T ?: throw invalid("$key must be $what") }

private fun Body.opt(key: String) = typed<String>(key, "a string")
private fun Body.req(key: String) = opt(key) ?: throw invalid("$key is required")
private fun Body.optList(key: String) =
    typed<List<*>>(key, "a list")?.map { it as? String ?: throw invalid("$key must be a list of strings") }
private fun Body.reqList(key: String) = optList(key) ?: throw invalid("$key is required")
private fun Body.flag(key: String) = typed<Boolean>(key, "a boolean") ?: false

@Suppress("UNCHECKED_CAST")
private fun Body.obj(key: String) = typed<Map<*, *>>(key, "an object") as Body?

private fun record(vararg kv: Pair<String, Any?>): Rec = linkedMapOf<String, Any?>().apply {
    kv.forEach { (k, v) -> if (v != null) put(k, v) }
}

private fun statusKey(status: String) =
    status.split('_').joinToString("") { part -> part.replaceFirstChar { it.uppercaseChar() } }

private fun newId() = UUID.randomUUID().toString()

private class Service(seed: Body) {
    lateinit var url: String
    private val lock = Any()
    private val db: Map<String, MutableMap<String, Rec>> = idKeys.keys.associateWith { linkedMapOf() }
    private val empty = emptyMap<String, Any?>()

    init {
        for ((coll, list) in seed) {
            val idKey = requireNotNull(idKeys[coll]) { "seed: unknown collection $coll" }
            @Suppress("UNCHECKED_CAST")
            for (r in list as List<Body>) t(coll)[r[idKey] as String] = LinkedHashMap(r)
        }
    }

    private fun t(coll: String) = db.getValue(coll)

    private fun get(coll: String, id: String): Rec =
        t(coll)[id] ?: throw ApiError("ResourceNotFoundException", "${coll.dropLast(1)} not found: $id")

    private fun put(coll: String, id: String, vararg kv: Pair<String, Any?>): String {
        t(coll)[id] = record(idKeys.getValue(coll) to id, *kv)
        return id
    }

    private fun add(coll: String, vararg kv: Pair<String, Any?>) = put(coll, newId(), *kv)

    private fun delete(coll: String, id: String) = get(coll, id).also { t(coll).remove(id) }

    private fun stackOf(b: Body) = b.req("StackId").also { get("Stacks", it) }

    private fun hostname(b: Body) = b.opt("Hostname") ?: "host-${newId().take(8)}"

    private fun layersOf(r: Rec): List<*> = r["LayerIds"] as? List<*> ?: emptyList<Any?>()

    private fun removeInstance(id: String, deleteIps: Boolean, deleteVolumes: Boolean) {
        t("Instances").remove(id)
        for ((coll, delete) in listOf("ElasticIps" to deleteIps, "Volumes" to deleteVolumes)) {
            if (delete) t(coll).values.removeIf { it["InstanceId"] == id }
            else t(coll).values.forEach { if (it["InstanceId"] == id) it.remove("InstanceId") }
        }
    }

    private fun link(r: Rec, b: Body): Body {
        r["InstanceId"] = get("Instances", b.req("InstanceId"))["InstanceId"]
        return empty
    }

    // Filters a collection by an id list and/or parent ids; at least one filter must be given.
    private fun describe(b: Body, coll: String, idsKey: String, vararg parents: Pair<String, String>): Body {
        val ids = b.optList(idsKey)?.takeIf { it.isNotEmpty() }
        val given = parents.mapNotNull { (key, parentColl) -> b.opt(key)?.let { get(parentColl, it); key to it } }
        if (ids == null && given.isEmpty()) {
            throw invalid("one of ${(listOf(idsKey) + parents.map { it.first }).joinToString(", ")} is required")
        }
        ids?.forEach { get(coll, it) }
        val idKey = idKeys.getValue(coll)
        val found = t(coll).values.filter { r ->
            (ids == null || r[idKey] in ids) &&
                given.all { (k, v) -> if (k == "LayerId") v in layersOf(r) else r[k] == v }
        }
        return mapOf(coll to found)
    }

    // Merges the request's members (except the id, and only `allowed` ones when given) into the record.
    private fun update(b: Body, coll: String, requestIdKey: String, allowed: Set<String>? = null): Body {
        val r = get(coll, b.req(requestIdKey))
        b.forEach { (k, v) -> if (k != requestIdKey && v != null && (allowed == null || k in allowed)) r[k] = v }
        return empty
    }

    private val ops: Map<String, (Body) -> Body> = mapOf(
        "AssignInstance" to { b ->
            val inst = get("Instances", b.req("InstanceId"))
            val layerIds = b.reqList("LayerIds").onEach { get("Layers", it) }
            inst["LayerIds"] = layerIds
            // Moves a registered instance straight to online, whereas the real service takes it
            // through setup first and reports those statuses on the way.
            if (inst["Status"] == "registered") inst["Status"] = "online"
            empty
        },
        "AssignVolume" to { b -> link(get("Volumes", b.req("VolumeId")), b) },
        "AssociateElasticIp" to { b -> link(get("ElasticIps", b.req("ElasticIp")), b) },
        "AttachElasticLoadBalancer" to { b ->
            val layer = get("Layers", b.req("LayerId"))
            val name = b.req("ElasticLoadBalancerName")
            put("ElasticLoadBalancers", name, "LayerId" to layer["LayerId"], "StackId" to layer["StackId"])
            empty
        },
        "CloneStack" to { b ->
            val source = get("Stacks", b.req("SourceStackId"))
            val role = b.req("ServiceRoleArn")
            val id = newId()
            t("Stacks")[id] = LinkedHashMap(source).apply { put("StackId", id); put("ServiceRoleArn", role) }
            mapOf("StackId" to id)
        },
        "CreateApp" to { b ->
            val stackId = stackOf(b)
            mapOf("AppId" to add("Apps", "StackId" to stackId, "Name" to b.req("Name"), "Type" to b.req("Type")))
        },
        "CreateDeployment" to { b ->
            val stackId = stackOf(b)
            val command = b.obj("Command") ?: throw invalid("Command is required")
            val commandName = command.opt("Name") ?: throw invalid("Command.Name is required")
            val appId = b.opt("AppId")?.also { get("Apps", it) }
            val instanceIds = b.optList("InstanceIds")?.takeIf { it.isNotEmpty() }
            val layerIds = b.optList("LayerIds")?.takeIf { it.isNotEmpty() }
            val targets = when {
                instanceIds != null -> instanceIds.distinct().map { get("Instances", it) }
                layerIds != null -> {
                    layerIds.forEach { get("Layers", it) }
                    t("Instances").values.filter { r -> layersOf(r).any { it in layerIds } }
                }
                else -> t("Instances").values.filter { it["StackId"] == stackId }
            }
            // The status is fixed here from the targets' statuses: successful only when all are
            // online, and so also with no targets at all. A real deployment, by contrast, reports
            // running until it ends.
            val deploymentId = put(
                "Deployments", newId(), "StackId" to stackId, "AppId" to appId, "Command" to command,
                "Status" to if (targets.all { it["Status"] == "online" }) "successful" else "failed",
                "Comment" to b.opt("Comment"), "CustomJson" to b.opt("CustomJson"),
                "InstanceIds" to targets.map { it["InstanceId"] },
            )
            for (inst in targets) {
                val online = inst["Status"] == "online"
                add(
                    "Commands", "DeploymentId" to deploymentId, "InstanceId" to inst["InstanceId"],
                    "Type" to commandName, "Status" to if (online) "successful" else "failed",
                )
                if (!online) {
                    add(
                        "ServiceErrors", "StackId" to stackId, "InstanceId" to inst["InstanceId"], "Type" to "deployment",
                        "Message" to "deployment $deploymentId: instance ${inst["InstanceId"]} is ${inst["Status"]}, not online",
                    )
                }
            }
            mapOf("DeploymentId" to deploymentId)
        },
        "CreateInstance" to { b ->
            val stackId = stackOf(b)
            val layerIds = b.reqList("LayerIds").onEach { get("Layers", it) }
            val id = add(
                "Instances", "StackId" to stackId, "LayerIds" to layerIds, "InstanceType" to b.req("InstanceType"),
                "Hostname" to hostname(b), "Status" to "stopped",
            )
            mapOf("InstanceId" to id)
        },
        "CreateLayer" to { b ->
            val stackId = stackOf(b)
            val id = add(
                "Layers", "StackId" to stackId, "Type" to b.req("Type"), "Name" to b.req("Name"),
                "Shortname" to b.req("Shortname"),
            )
            mapOf("LayerId" to id)
        },
        "DeleteApp" to { b -> delete("Apps", b.req("AppId")); empty },
        "DeleteInstance" to { b ->
            val id = b.req("InstanceId").also { get("Instances", it) }
            // Deletes the instance whatever its Status; the real service refuses to delete an
            // instance that is not stopped.
            removeInstance(id, b.flag("DeleteElasticIp"), b.flag("DeleteVolumes"))
            empty
        },
        "DeleteStack" to { b ->
            val id = b.req("StackId").also { delete("Stacks", it) }
            // Removes the stack's layers, apps and instances with it; the real service refuses to
            // delete a stack that still has any of these.
            t("Layers").values.removeIf { it["StackId"] == id }
            t("Apps").values.removeIf { it["StackId"] == id }
            t("Instances").values.filter { it["StackId"] == id }
                .forEach { removeInstance(it["InstanceId"] as String, deleteIps = false, deleteVolumes = false) }
            empty
        },
        "DeleteUserProfile" to { b -> delete("UserProfiles", b.req("IamUserArn")); empty },
        "DescribeApps" to { b -> describe(b, "Apps", "AppIds", "StackId" to "Stacks") },
        "DescribeCommands" to { b ->
            describe(b, "Commands", "CommandIds", "DeploymentId" to "Deployments", "InstanceId" to "Instances")
        },
        "DescribeDeployments" to { b ->
            describe(b, "Deployments", "DeploymentIds", "StackId" to "Stacks", "AppId" to "Apps")
        },
        "DescribeInstances" to { b ->
            describe(b, "Instances", "InstanceIds", "StackId" to "Stacks", "LayerId" to "Layers")
        },
        "DescribeServiceErrors" to { b ->
            describe(b, "ServiceErrors", "ServiceErrorIds", "StackId" to "Stacks", "InstanceId" to "Instances")
        },
        "DescribeStackProvisioningParameters" to { b ->
            val stack = get("Stacks", b.req("StackId"))
            mapOf(
                "AgentInstallerUrl" to "$url/agent-installer",
                "Parameters" to record("stack_id" to stack["StackId"], "stack_name" to stack["Name"]),
            )
        },
        "DescribeStackSummary" to { b ->
            val id = b.req("StackId")
            val stack = get("Stacks", id)
            val counts = t("Instances").values.filter { it["StackId"] == id }
                .mapNotNull { it["Status"] as? String }.groupingBy { statusKey(it) }.eachCount()
            val summary = record(
                "StackId" to id, "Name" to stack["Name"],
                "LayersCount" to t("Layers").values.count { it["StackId"] == id },
                "AppsCount" to t("Apps").values.count { it["StackId"] == id },
                "InstancesCount" to counts,
            )
            mapOf("StackSummary" to summary)
        },
        "RegisterEcsCluster" to { b ->
            val arn = b.req("EcsClusterArn")
            val stackId = stackOf(b)
            mapOf("EcsClusterArn" to put("EcsClusters", arn, "StackId" to stackId))
        },
        "RegisterInstance" to { b ->
            val stackId = stackOf(b)
            val id = add(
                "Instances", "StackId" to stackId, "Hostname" to hostname(b),
                "PrivateIp" to b.opt("PrivateIp"), "PublicIp" to b.opt("PublicIp"), "RsaPublicKey" to b.opt("RsaPublicKey"),
                "RsaPublicKeyFingerprint" to b.opt("RsaPublicKeyFingerprint"), "InstanceIdentity" to b.obj("InstanceIdentity"),
                "LayerIds" to emptyList<String>(), "Status" to "registered",
            )
            mapOf("InstanceId" to id)
        },
        "RegisterRdsDbInstance" to { b ->
            val stackId = stackOf(b)
            put(
                "RdsDbInstances", b.req("RdsDbInstanceArn"), "StackId" to stackId,
                "DbUser" to b.req("DbUser"), "DbPassword" to b.req("DbPassword"),
            )
            empty
        },
        "RegisterVolume" to { b ->
            val stackId = stackOf(b)
            mapOf("VolumeId" to add("Volumes", "StackId" to stackId, "Ec2VolumeId" to b.opt("Ec2VolumeId")))
        },
        "UpdateApp" to { b -> update(b, "Apps", "AppId") },
        "UpdateLayer" to { b -> update(b, "Layers", "LayerId") },
        "UpdateStack" to { b -> update(b, "Stacks", "StackId") },
        "UpdateInstance" to { b ->
            get("Instances", b.req("InstanceId"))
            b.optList("LayerIds")?.forEach { get("Layers", it) }
            b.opt("InstanceType"); b.opt("Hostname")
            update(b, "Instances", "InstanceId", setOf("LayerIds", "InstanceType", "Hostname"))
        },
        "UpdateVolume" to { b ->
            b.opt("Name"); b.opt("MountPoint")
            update(b, "Volumes", "VolumeId", setOf("Name", "MountPoint"))
        },
        "UpdateElasticIp" to { b -> b.opt("Name"); update(b, "ElasticIps", "ElasticIp", setOf("Name")) },
    )

    fun handle(ex: HttpExchange) {
        try {
            val (status, code, out) = try {
                val bytes = ex.requestBody.readAllBytes()
                if (ex.requestMethod != "POST" || ex.requestURI.path != "/") throw invalid("only POST / is served")
                val target = ex.requestHeaders.getFirst("X-Amz-Target") ?: throw invalid("missing X-Amz-Target header")
                if (!target.startsWith(TARGET_PREFIX)) throw invalid("unknown target: $target")
                val op = target.removePrefix(TARGET_PREFIX)
                val handler = ops[op] ?: throw invalid("unknown operation: $op")
                val body = parseObject(bytes) ?: throw invalid("the request body is not a JSON object")
                Triple(200, null, synchronized(lock) { mapper.writeValueAsBytes(handler(body)) })
            } catch (e: Exception) {
                when (e) {
                    is ApiError -> failure(400, e.code, e.message)
                    is IllegalArgumentException, is ClassCastException ->
                        failure(400, "ValidationException", "bad input: ${e.message}")
                    else -> failure(500, "InternalFailure", "internal failure: ${e.message}")
                }
            }
            ex.responseHeaders.set("Content-Type", JSON_TYPE)
            ex.responseHeaders.set("X-Amzn-RequestId", newId())
            if (code != null) ex.responseHeaders.set("X-Amzn-ErrorType", code)
            ex.sendResponseHeaders(status, out.size.toLong())
            ex.responseBody.write(out)
        } catch (_: Exception) {
            // The client went away; nothing more to do.
        } finally {
            ex.close()
        }
    }

    private fun failure(status: Int, code: String, message: String?) =
        Triple(status, code, mapper.writeValueAsBytes(mapOf("__type" to code, "message" to (message ?: code))))
}
