/*
 * Maps each source kind to the lowercase string held in value.
 */
package aws.sdk.kotlin.services.opsworks.model

enum class SourceType(val value: String) {
    Git("git"),
    Svn("svn"),
    Archive("archive"),
    S3("s3");
}
