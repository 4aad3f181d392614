/*
 * Error built only inside the module; its builder's message goes to OpsWorksException's
 * constructor.
 */
package aws.sdk.kotlin.services.opsworks.model

class ValidationException private constructor(builder: Builder) : OpsWorksException(builder.message) {
    class Builder {
        var message: String? = null

        internal fun build(): ValidationException = ValidationException(this)
    }
}
