/*
 * Maps each deployment command to its lowercase, underscore-separated string in value, e.g.
 * UpdateCustomCookbooks to "update_custom_cookbooks". No lookup from a string back to a constant
 * is defined here.
 */
package aws.sdk.kotlin.services.opsworks.model

enum class DeploymentCommandName(val value: String) {
    InstallDependencies("install_dependencies"),
    UpdateDependencies("update_dependencies"),
    UpdateCustomCookbooks("update_custom_cookbooks"),
    ExecuteRecipes("execute_recipes"),
    Configure("configure"),
    Setup("setup"),
    Deploy("deploy"),
    Rollback("rollback"),
    Start("start"),
    Stop("stop"),
    Restart("restart"),
    Undeploy("undeploy");
}
