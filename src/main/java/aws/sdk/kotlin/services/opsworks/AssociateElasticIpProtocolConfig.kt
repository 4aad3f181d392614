/*
 * Configures an AwsJsonProtocol config for AssociateElasticIp by writing service shape name
 * "OpsWorks_20130218" and protocol version "1.1".
 */
package aws.sdk.kotlin.services.opsworks

import aws.sdk.kotlin.runtime.protocol.json.AwsJsonProtocol

internal object AssociateElasticIpProtocolConfig : Function1<AwsJsonProtocol.Config, Unit> {
    override fun invoke(config: AwsJsonProtocol.Config) {
        config.serviceShapeName = "OpsWorks_20130218"
        config.version = "1.1"
    }
}
