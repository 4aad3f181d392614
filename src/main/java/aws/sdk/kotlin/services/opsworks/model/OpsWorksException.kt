/*
 * Open service exception built on AwsServiceException. The one-argument constructor passes a null
 * cause.
 */
package aws.sdk.kotlin.services.opsworks.model

import aws.sdk.kotlin.runtime.AwsServiceException

open class OpsWorksException(message: String?, cause: Throwable?) : AwsServiceException(message, cause) {
    constructor(message: String?) : this(message, null)
}
