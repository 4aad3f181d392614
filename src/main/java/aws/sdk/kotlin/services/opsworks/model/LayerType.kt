/*
 * Lists the twelve layer kinds, each carrying a lowercase, hyphenated string in value, for example
 * NodejsApp with "nodejs-app" and Lb with "lb".
 */
package aws.sdk.kotlin.services.opsworks.model

enum class LayerType(val value: String) {
    AwsFlowRuby("aws-flow-ruby"),
    EcsCluster("ecs-cluster"),
    JavaApp("java-app"),
    Lb("lb"),
    Web("web"),
    PhpApp("php-app"),
    RailsApp("rails-app"),
    NodejsApp("nodejs-app"),
    Memcached("memcached"),
    DbMaster("db-master"),
    MonitoringMaster("monitoring-master"),
    Custom("custom");
}
