/*
 * Registers a database instance with a stack by its ARN, together with a database user and
 * password.
 */
package aws.sdk.kotlin.services.opsworks.model

class RegisterRdsDbInstanceRequest private constructor(builder: Builder) {
    /**
     * dbUser and dbPassword are stored exactly as set; build neither checks nor transforms them.
     */
    val dbPassword: String? = builder.dbPassword
    val dbUser: String? = builder.dbUser
    val rdsDbInstanceArn: String? = builder.rdsDbInstanceArn
    val stackId: String? = builder.stackId

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): RegisterRdsDbInstanceRequest = Builder().apply(block).build()
    }

    class Builder {
        var dbPassword: String? = null
        var dbUser: String? = null
        var rdsDbInstanceArn: String? = null
        var stackId: String? = null

        @PublishedApi
        internal fun build(): RegisterRdsDbInstanceRequest = RegisterRdsDbInstanceRequest(this)
    }
}
