/*
 * Reads a UserProfile from a structured deserializer. Descriptors map five JSON keys to field
 * indexes. A loop then gets the index of each next field, decodes the value by its kind and stores
 * it in a builder until the object ends, and finally builds the profile.
 */
package aws.sdk.kotlin.services.opsworks.transform

import aws.sdk.kotlin.services.opsworks.model.UserProfile
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

internal fun deserializeUserProfileDocument(deserializer: Deserializer): UserProfile {
    val builder = UserProfile.Builder()
    val ALLOWSELFMANAGEMENT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("AllowSelfManagement"))
    val IAMUSERARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("IamUserArn"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("Name"))
    val SSHPUBLICKEY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("SshPublicKey"))
    val SSHUSERNAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("SshUsername"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ALLOWSELFMANAGEMENT_DESCRIPTOR)
        field(IAMUSERARN_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(SSHPUBLICKEY_DESCRIPTOR)
        field(SSHUSERNAME_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Keys are handled in whatever order they arrive, and a key missing from the input leaves
        // its builder property unset.
        loop@while (true) {
            when (findNextFieldIndex()) {
	            ALLOWSELFMANAGEMENT_DESCRIPTOR.index -> builder.allowSelfManagement = deserializeBoolean()
	            IAMUSERARN_DESCRIPTOR.index -> builder.iamUserArn = deserializeString()
	            NAME_DESCRIPTOR.index -> builder.name = deserializeString()
	            SSHPUBLICKEY_DESCRIPTOR.index -> builder.sshPublicKey = deserializeString()
	            SSHUSERNAME_DESCRIPTOR.index -> builder.sshUsername = deserializeString()
                // A null index marks the end of the object; any other index, such as one for an
                // unknown key, has its value skipped so parsing can continue.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    return builder.build()
}
