/*
 * Writes each environment variable of an UpdateAppRequest into a list serializer, converting every
 * entry with serializeEnvironmentVariableDocument.
 */
package aws.sdk.kotlin.services.opsworks.transform

import aws.sdk.kotlin.services.opsworks.model.UpdateAppRequest
import aws.smithy.kotlin.runtime.serde.ListSerializer
import aws.smithy.kotlin.runtime.serde.asSdkSerializable

private class UpdateAppEnvironmentListSerializer(private val input: UpdateAppRequest) : (ListSerializer) -> Unit {
    override fun invoke(listField: ListSerializer) {
        // A null environment produces no elements instead of an exception.
        for (el0 in input.environment.orEmpty()) {
            listField.serializeSdkSerializable(el0.asSdkSerializable(::serializeEnvironmentVariableDocument))
        }
    }
}
