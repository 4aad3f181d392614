/*
 * Sets a UserAgent config's static metadata to awsUserAgentMetadata, shared by every operation's
 * user-agent configuration object.
 */
package aws.sdk.kotlin.services.opsworks

import aws.sdk.kotlin.runtime.http.middleware.UserAgent

internal object AssignInstanceUserAgentConfig : Function1<UserAgent.Config, Unit> {
    override fun invoke(config: UserAgent.Config) {
        config.staticMetadata = awsUserAgentMetadata
    }
}
