/*
 * Describes a data source by type, ARN and database name, all nullable strings. Here type is free
 * text, not an enum, so any string passes through build unchanged.
 */
package aws.sdk.kotlin.services.opsworks.model

class DataSource private constructor(builder: Builder) {
    val type: String? = builder.type
    val arn: String? = builder.arn
    val databaseName: String? = builder.databaseName

    companion object {
        inline operator fun invoke(block: Builder.() -> Unit): DataSource = Builder().apply(block).build()
    }

    class Builder {
        var type: String? = null
        var arn: String? = null
        var databaseName: String? = null

        @PublishedApi
        internal fun build(): DataSource = DataSource(this)
    }
}
