/*
 * Error type made only by module code through its internal builder, whose message reaches
 * OpsWorksException.
 */
package aws.sdk.kotlin.services.opsworks.model

class ResourceNotFoundException private constructor(builder: Builder) : OpsWorksException(builder.message) {
    class Builder {
        var message: String? = null

        internal fun build(): ResourceNotFoundException = ResourceNotFoundException(this)
    }
}
