package app.alert

import com.ralnetra.sensorsafe.R

/**
 * System alert category, which uses the app name string as its title resource.
 */
object SystemAlert : AlertType("system", R.string.app_name)
