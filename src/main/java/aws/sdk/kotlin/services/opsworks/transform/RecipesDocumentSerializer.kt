/*
 * Writes a Recipes value as one structured object holding up to five optional string lists, named
 * Configure, Deploy, Setup, Shutdown and Undeploy. Field descriptors are built again on each call
 * and gathered into one object descriptor, which opens the struct and labels each list.
 */
package aws.sdk.kotlin.services.opsworks.transform

import aws.sdk.kotlin.services.opsworks.model.Recipes
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeRecipesDocument(serializer: Serializer, input: Recipes) {
    val CONFIGURE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Configure"))
    val DEPLOY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Deploy"))
    val SETUP_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Setup"))
    val SHUTDOWN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Shutdown"))
    val UNDEPLOY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("Undeploy"))
    // The descriptors are registered alphabetically, which differs from the order the lists are
    // written below.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CONFIGURE_DESCRIPTOR)
        field(DEPLOY_DESCRIPTOR)
        field(SETUP_DESCRIPTOR)
        field(SHUTDOWN_DESCRIPTOR)
        field(UNDEPLOY_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null list is skipped, so its key is left out. An empty list still opens its field with
        // no elements: setup = emptyList() gives an empty Setup list.
        input.setup?.let { listField(SETUP_DESCRIPTOR) {
            for (s1 in it) {
                // Elements are written as strings in the list's own order.
                serializeString(s1)
            }
        } }
        input.configure?.let { listField(CONFIGURE_DESCRIPTOR) {
            for (s1 in it) {
                serializeString(s1)
            }
        } }
        input.deploy?.let { listField(DEPLOY_DESCRIPTOR) {
            for (s1 in it) {
                serializeString(s1)
            }
        } }
        input.undeploy?.let { listField(UNDEPLOY_DESCRIPTOR) {
            for (s1 in it) {
                serializeString(s1)
            }
        } }
        input.shutdown?.let { listField(SHUTDOWN_DESCRIPTOR) {
            for (s1 in it) {
                serializeString(s1)
            }
        } }
    }
}
