/*
 * Gives each app type a string value; for example, Nodejs carries nodejs.
 */
package aws.sdk.kotlin.services.opsworks.model

enum class AppType(val value: String) {
    AwsFlowRuby("aws-flow-ruby"),
    Java("java"),
    Rails("rails"),
    Php("php"),
    Nodejs("nodejs"),
    Static("static"),
    Other("other");
}
