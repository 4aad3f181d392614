/*
 * Sets a UserAgent config's static metadata to awsUserAgentMetadata, the same value every
 * user-agent configuration object in this package assigns.
 */
package aws.sdk.kotlin.services.opsworks

import aws.sdk.kotlin.runtime.http.middleware.UserAgent

internal object AssociateElasticIpUserAgentConfig : Function1<UserAgent.Config, Unit> {
    override fun invoke(config: UserAgent.Config) {
        config.staticMetadata = awsUserAgentMetadata
    }
}
