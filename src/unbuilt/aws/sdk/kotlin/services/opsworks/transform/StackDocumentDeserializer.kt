/*
 * Reads one JSON object describing a stack and turns it into a `Stack` value, field by field,
 * through a `Stack.Builder`. Each JSON key gets a field descriptor. All descriptors are registered
 * in one object descriptor, and the struct reader then reports which registered field comes next.
 * Scalar fields are read in place, the attribute map is read entry by entry, and nested objects
 * are handed to their own document deserializers on the same deserializer. Keys not registered are
 * skipped, and the builder is built once the object is exhausted.
 */
package aws.sdk.kotlin.services.opsworks.transform

import aws.sdk.kotlin.services.opsworks.model.RootDeviceType
import aws.sdk.kotlin.services.opsworks.model.Stack
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.FieldTrait
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * The deserializer must be positioned at the start of the stack object, and it is left just past
 * that object's end.
 */
fun deserializeStackDocument(deserializer: Deserializer): Stack {
    val builder = Stack.Builder()
    // Each descriptor pairs a JSON key with its value kind; the branches below match on each
    // descriptor's index, so every descriptor used there must also be added to the object
    // descriptor.
    val agentVersionDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("AgentVersion"))
    val arnDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Arn"))
    // Attributes is declared as a map, so it is read with a nested map reader rather than as a
    // scalar.
    val attributesDescriptor = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("Attributes"))
    val chefConfigurationDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ChefConfiguration"))
    val configurationManagerDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("ConfigurationManager"))
    val createdAtDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CreatedAt"))
    val customCookbooksSourceDescriptor = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("CustomCookbooksSource"))
    val customJsonDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CustomJson"))
    val defaultAvailabilityZoneDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DefaultAvailabilityZone"))
    val defaultInstanceProfileArnDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DefaultInstanceProfileArn"))
    val defaultOsDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DefaultOs"))
    val defaultRootDeviceTypeDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DefaultRootDeviceType"))
    val defaultSshKeyNameDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DefaultSshKeyName"))
    val defaultSubnetIdDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("DefaultSubnetId"))
    val hostnameThemeDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("HostnameTheme"))
    val nameDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Name"))
    val regionDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Region"))
    val serviceRoleArnDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ServiceRoleArn"))
    val stackIdDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("StackId"))
    val useCustomCookbooksDescriptor = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("UseCustomCookbooks"))
    val useOpsworksSecurityGroupsDescriptor = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("UseOpsworksSecurityGroups"))
    val vpcIdDescriptor = SdkFieldDescriptor(SerialKind.String, JsonSerialName("VpcId"))
    // The object descriptor lists every known field; a key absent from this list falls through to
    // the else branch below.
    val descriptor = SdkObjectDescriptor.build {
        field(agentVersionDescriptor)
        field(arnDescriptor)
        field(attributesDescriptor)
        field(chefConfigurationDescriptor)
        field(configurationManagerDescriptor)
        field(createdAtDescriptor)
        field(customCookbooksSourceDescriptor)
        field(customJsonDescriptor)
        field(defaultAvailabilityZoneDescriptor)
        field(defaultInstanceProfileArnDescriptor)
        field(defaultOsDescriptor)
        field(defaultRootDeviceTypeDescriptor)
        field(defaultSshKeyNameDescriptor)
        field(defaultSubnetIdDescriptor)
        field(hostnameThemeDescriptor)
        field(nameDescriptor)
        field(regionDescriptor)
        field(serviceRoleArnDescriptor)
        field(stackIdDescriptor)
        field(useCustomCookbooksDescriptor)
        field(useOpsworksSecurityGroupsDescriptor)
        field(vpcIdDescriptor)
    }
    // Inside this block the receiver is a field iterator, so the unqualified calls read from the
    // current field, while `deserializer` still names the outer stream.
    deserializer.deserializeStruct(descriptor) {
        // Fields can arrive in any order; the loop keeps asking for the next known field until the
        // object ends.
        loop@while (true) {
            when (findNextFieldIndex()) {
                agentVersionDescriptor.index -> builder.agentVersion = deserializeString()
                arnDescriptor.index -> builder.arn = deserializeString()
                // Keys are kept in arrival order, and a repeated key overwrites the earlier value;
                // an empty JSON object gives an empty map, not null.
                attributesDescriptor.index -> builder.attributes = deserializer.deserializeMap(attributesDescriptor) {
                    val col0 = mutableMapOf<String, String>()
                    while (hasNextEntry()) {
                        val key0 = key()
                        // entries with a null value are skipped
                        val value0 = if (nextHasValue()) { deserializeString() } else { deserializeNull(); continue }
                        col0[key0] = value0
                    }
                    col0
                }
                // Nested objects are read by their own document functions on the same
                // deserializer, which consume the whole nested object before the loop resumes.
                chefConfigurationDescriptor.index -> builder.chefConfiguration = deserializeChefConfigurationDocument(deserializer)
                configurationManagerDescriptor.index -> builder.configurationManager = deserializeStackConfigurationManagerDocument(deserializer)
                createdAtDescriptor.index -> builder.createdAt = deserializeString()
                customCookbooksSourceDescriptor.index -> builder.customCookbooksSource = deserializeSourceDocument(deserializer)
                customJsonDescriptor.index -> builder.customJson = deserializeString()
                defaultAvailabilityZoneDescriptor.index -> builder.defaultAvailabilityZone = deserializeString()
                defaultInstanceProfileArnDescriptor.index -> builder.defaultInstanceProfileArn = deserializeString()
                defaultOsDescriptor.index -> builder.defaultOs = deserializeString()
                // A null string leaves the field null without calling fromValue; otherwise the raw
                // text, for example "ebs", is converted to the enum.
                defaultRootDeviceTypeDescriptor.index -> builder.defaultRootDeviceType = deserializeString()?.let { RootDeviceType.fromValue(it) }
                defaultSshKeyNameDescriptor.index -> builder.defaultSshKeyName = deserializeString()
                defaultSubnetIdDescriptor.index -> builder.defaultSubnetId = deserializeString()
                hostnameThemeDescriptor.index -> builder.hostnameTheme = deserializeString()
                nameDescriptor.index -> builder.name = deserializeString()
                regionDescriptor.index -> builder.region = deserializeString()
                serviceRoleArnDescriptor.index -> builder.serviceRoleArn = deserializeString()
                stackIdDescriptor.index -> builder.stackId = deserializeString()
                // Boolean fields are read directly as JSON booleans rather than parsed from
                // strings.
                useCustomCookbooksDescriptor.index -> builder.useCustomCookbooks = deserializeBoolean()
                useOpsworksSecurityGroupsDescriptor.index -> builder.useOpsworksSecurityGroups = deserializeBoolean()
                vpcIdDescriptor.index -> builder.vpcId = deserializeString()
                // A null index means the object has no more fields, which ends the loop.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // Any field that never appeared in the input keeps the builder's initial value when the stack
    // is built.
    return builder.build()
}
