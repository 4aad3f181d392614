// Stand-in for the runtime library: the per-call context that the client makes for each operation.
package aws.smithy.kotlin.runtime.client

class ExecutionContext(val operationName: String)
