/*
 * Registers a machine with a stack, using its hostname, private and public IPs, an RSA public key
 * and its fingerprint, and a nested InstanceIdentity.
 */
package aws.sdk.kotlin.services.opsworks.model

class RegisterInstanceRequest private constructor(builder: Builder) {
    val hostname: String? = builder.hostname
    /**
     * instanceIdentity is a separate model built with its own invoke, e.g. InstanceIdentity {
     * document = d; signature = s }, then assigned inside this builder's block.
     */
    val instanceIdentity: InstanceIdentity? = builder.instanceIdentity
    val privateIp: String? = builder.privateIp
    val publicIp: String? = builder.publicIp
    /**
     * The key and its fingerprint are independent strings. build neither derives one from the
     * other nor checks that they match.
     */
    val rsaPublicKey: String? = builder.rsaPublicKey
    val rsaPublicKeyFingerprint: String? = builder.rsaPublicKeyFingerprint
    val stackId: String? = builder.stackId

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): RegisterInstanceRequest = Builder().apply(block).build()
    }

    class Builder {
        var hostname: String? = null
        var instanceIdentity: InstanceIdentity? = null
        var privateIp: String? = null
        var publicIp: String? = null
        var rsaPublicKey: String? = null
        var rsaPublicKeyFingerprint: String? = null
        var stackId: String? = null

        @PublishedApi
        internal fun build(): RegisterInstanceRequest = RegisterInstanceRequest(this)
    }
}
