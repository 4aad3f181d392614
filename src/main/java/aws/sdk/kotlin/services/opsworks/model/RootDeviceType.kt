/*
 * Pairs each root device type with the lowercase string in value.
 */
package aws.sdk.kotlin.services.opsworks.model

enum class RootDeviceType(val value: String) {
    Ebs("ebs"),
    InstanceStore("instance-store");
}
