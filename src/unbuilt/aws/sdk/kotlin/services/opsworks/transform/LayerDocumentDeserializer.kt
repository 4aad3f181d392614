/*
 * Reads one OpsWorks layer object from a JSON-style deserializer stream and returns it as an
 * immutable Layer. The function registers a descriptor for each expected member, then walks the
 * object's fields in whatever order they arrive and stores each decoded value on a Layer.Builder.
 * Scalars are decoded inline. Nested structures go to sibling deserializer functions that share
 * the same deserializer, so each must consume exactly its own value for the walk to stay aligned.
 * Null entries inside lists and maps are consumed and dropped rather than stored.
 */
package aws.sdk.kotlin.services.opsworks.transform

import aws.sdk.kotlin.services.opsworks.model.Layer
import aws.sdk.kotlin.services.opsworks.model.LayerType
import aws.sdk.kotlin.services.opsworks.model.VolumeConfiguration
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * The caller must position the deserializer at the start of a Layer object; the function reads
 * through to that object's end before building.
 */
fun deserializeLayerDocument(deserializer: Deserializer): Layer {
    val builder = Layer.Builder()
    // The descriptors are recreated on every call. Each pairs a wire name with the kind of value
    // expected there, and its index is what the dispatch below compares against.
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Arn"))
    val ATTRIBUTES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, JsonSerialName("Attributes"))
    val AUTOASSIGNELASTICIPS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("AutoAssignElasticIps"))
    val AUTOASSIGNPUBLICIPS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("AutoAssignPublicIps"))
    val CLOUDWATCHLOGSCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("CloudWatchLogsConfiguration"))
    val CREATEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CreatedAt"))
    val CUSTOMINSTANCEPROFILEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CustomInstanceProfileArn"))
    val CUSTOMJSON_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("CustomJson"))
    val CUSTOMRECIPES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("CustomRecipes"))
    val CUSTOMSECURITYGROUPIDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("CustomSecurityGroupIds"))
    val DEFAULTRECIPES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("DefaultRecipes"))
    val DEFAULTSECURITYGROUPNAMES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("DefaultSecurityGroupNames"))
    val ENABLEAUTOHEALING_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("EnableAutoHealing"))
    val INSTALLUPDATESONBOOT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("InstallUpdatesOnBoot"))
    val LAYERID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("LayerId"))
    val LIFECYCLEEVENTCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("LifecycleEventConfiguration"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Name"))
    val PACKAGES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Packages"))
    val SHORTNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Shortname"))
    val STACKID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("StackId"))
    val TYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Type"))
    val USEEBSOPTIMIZEDINSTANCES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("UseEbsOptimizedInstances"))
    val VOLUMECONFIGURATIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("VolumeConfigurations"))
    // The when branches match on each descriptor's index, so a descriptor that is declared but not
    // registered here could never be matched and its field would fall through to skipValue.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ARN_DESCRIPTOR)
        field(ATTRIBUTES_DESCRIPTOR)
        field(AUTOASSIGNELASTICIPS_DESCRIPTOR)
        field(AUTOASSIGNPUBLICIPS_DESCRIPTOR)
        field(CLOUDWATCHLOGSCONFIGURATION_DESCRIPTOR)
        field(CREATEDAT_DESCRIPTOR)
        field(CUSTOMINSTANCEPROFILEARN_DESCRIPTOR)
        field(CUSTOMJSON_DESCRIPTOR)
        field(CUSTOMRECIPES_DESCRIPTOR)
        field(CUSTOMSECURITYGROUPIDS_DESCRIPTOR)
        field(DEFAULTRECIPES_DESCRIPTOR)
        field(DEFAULTSECURITYGROUPNAMES_DESCRIPTOR)
        field(ENABLEAUTOHEALING_DESCRIPTOR)
        field(INSTALLUPDATESONBOOT_DESCRIPTOR)
        field(LAYERID_DESCRIPTOR)
        field(LIFECYCLEEVENTCONFIGURATION_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(PACKAGES_DESCRIPTOR)
        field(SHORTNAME_DESCRIPTOR)
        field(STACKID_DESCRIPTOR)
        field(TYPE_DESCRIPTOR)
        field(USEEBSOPTIMIZEDINSTANCES_DESCRIPTOR)
        field(VOLUMECONFIGURATIONS_DESCRIPTOR)
    }

    // Fields are handled in arrival order, not declaration order. A field that appears twice is
    // assigned twice, and the later value replaces the earlier one on the builder.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // findNextFieldIndex yields a registered descriptor's index, null once the object has
            // no more fields, or some other value for names not registered above.
            when (findNextFieldIndex()) {
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                // Builds a fresh map for the whole Attributes object, so a repeated Attributes
                // field replaces the map rather than merging into it. For example
                // {"a":"x","b":null} yields a map holding only a to x.
                ATTRIBUTES_DESCRIPTOR.index -> builder.attributes = deserializer.deserializeMap(ATTRIBUTES_DESCRIPTOR) {
                    val col0 = mutableMapOf<String, String>()
                    while (hasNextEntry()) {
                        val key0 = key()
                        val value0 = if (nextHasValue()) {
                        deserializeString()
                    } else {
                        deserializeNull()
                        // The null token must still be consumed before continuing, otherwise the
                        // next hasNextEntry call would start reading at the unread null.
                        continue
                    }
                        col0[key0] = value0
                    }
                    col0
                }
                AUTOASSIGNELASTICIPS_DESCRIPTOR.index -> builder.autoAssignElasticIps = deserializeBoolean()
                AUTOASSIGNPUBLICIPS_DESCRIPTOR.index -> builder.autoAssignPublicIps = deserializeBoolean()
                // The nested reader is handed the same deserializer and reads from its current
                // position, consuming the whole CloudWatch logs object before control returns to
                // this loop.
                CLOUDWATCHLOGSCONFIGURATION_DESCRIPTOR.index -> builder.cloudWatchLogsConfiguration = deserializeCloudWatchLogsConfigurationDocument(deserializer)
                CREATEDAT_DESCRIPTOR.index -> builder.createdAt = deserializeString()
                CUSTOMINSTANCEPROFILEARN_DESCRIPTOR.index -> builder.customInstanceProfileArn = deserializeString()
                CUSTOMJSON_DESCRIPTOR.index -> builder.customJson = deserializeString()
                // CustomRecipes and DefaultRecipes share one nested reader because both carry the
                // same recipes structure.
                CUSTOMRECIPES_DESCRIPTOR.index -> builder.customRecipes = deserializeRecipesDocument(deserializer)
                // Null elements are consumed and skipped. For example ["a", null, "b"] becomes a
                // two-element list ["a", "b"], so list positions may not match the wire positions.
                CUSTOMSECURITYGROUPIDS_DESCRIPTOR.index -> builder.customSecurityGroupIds = deserializer.deserializeList(CUSTOMSECURITYGROUPIDS_DESCRIPTOR) {
                    val col1 = mutableListOf<String>()
                    while (hasNextElement()) {
                        val el0 = if (nextHasValue()) {
                        deserializeString()
                    } else {
                        deserializeNull()
                        continue
                    }
                        col1.add(el0)
                    }
                    col1
                }
                DEFAULTRECIPES_DESCRIPTOR.index -> builder.defaultRecipes = deserializeRecipesDocument(deserializer)
                // Uses the same pattern as the other string lists: it builds a new list per
                // occurrence and drops null elements.
                DEFAULTSECURITYGROUPNAMES_DESCRIPTOR.index -> builder.defaultSecurityGroupNames = deserializer.deserializeList(DEFAULTSECURITYGROUPNAMES_DESCRIPTOR) {
                    val col2 = mutableListOf<String>()
                    while (hasNextElement()) {
                        val el1 = if (nextHasValue()) {
                        deserializeString()
                    } else {
                        deserializeNull()
                        continue
                    }
                        col2.add(el1)
                    }
                    col2
                }
                ENABLEAUTOHEALING_DESCRIPTOR.index -> builder.enableAutoHealing = deserializeBoolean()
                INSTALLUPDATESONBOOT_DESCRIPTOR.index -> builder.installUpdatesOnBoot = deserializeBoolean()
                LAYERID_DESCRIPTOR.index -> builder.layerId = deserializeString()
                LIFECYCLEEVENTCONFIGURATION_DESCRIPTOR.index -> builder.lifecycleEventConfiguration = deserializeLifecycleEventConfigurationDocument(deserializer)
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                // Package names are collected the same way, and an empty JSON array yields an
                // empty list rather than leaving the field unset.
                PACKAGES_DESCRIPTOR.index -> builder.packages = deserializer.deserializeList(PACKAGES_DESCRIPTOR) {
                    val col3 = mutableListOf<String>()
                    while (hasNextElement()) {
                        val el2 = if (nextHasValue()) {
                        deserializeString()
                    } else {
                        deserializeNull()
                        continue
                    }
                        col3.add(el2)
                    }
                    col3
                }
                SHORTNAME_DESCRIPTOR.index -> builder.shortname = deserializeString()
                STACKID_DESCRIPTOR.index -> builder.stackId = deserializeString()
                // The raw string is converted with LayerType.fromValue before storing, so the
                // builder only ever receives a LayerType, never the plain text.
                TYPE_DESCRIPTOR.index -> builder.type = LayerType.fromValue(deserializeString())
                USEEBSOPTIMIZEDINSTANCES_DESCRIPTOR.index -> builder.useEbsOptimizedInstances = deserializeBoolean()
                // Each non-null element is decoded as a full VolumeConfiguration object by its own
                // reader, which must finish that element before hasNextElement is asked again.
                VOLUMECONFIGURATIONS_DESCRIPTOR.index -> builder.volumeConfigurations = deserializer.deserializeList(VOLUMECONFIGURATIONS_DESCRIPTOR) {
                    val col4 = mutableListOf<VolumeConfiguration>()
                    while (hasNextElement()) {
                        val el3 = if (nextHasValue()) {
                        deserializeVolumeConfigurationDocument(deserializer)
                    } else {
                        deserializeNull()
                        continue
                    }
                        col4.add(el3)
                    }
                    col4
                }
                // A null index ends the object and exits the labeled loop. Any unregistered field
                // name reaches the else branch, where skipValue discards its whole value, nested
                // or not, so unknown members do not break parsing.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // Fields missing from the input, or present only as skipped nulls, are never assigned here and
    // keep whatever the builder already held.
    return builder.build()
}
