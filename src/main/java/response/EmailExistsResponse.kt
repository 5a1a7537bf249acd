package response

/**
 * Body of the `account/exists` endpoint; read as `account_exists` through the snake_case Gson.
 */
data class EmailExistsResponse(val accountExists: Boolean)
