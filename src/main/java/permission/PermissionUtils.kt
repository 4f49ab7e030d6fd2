/*
 * Checks and asks for permissions for one activity through its result registry. Callers add
 * permissions, then call request: granted ones are reported without asking, runtime ones go to the
 * system dialog, and those without a dialog (battery optimisation, listener access, notifications
 * before Android 13) open a settings page. The outcome is read back with hasPermission once the
 * user returns, and deliver splits the asked list into granted and refused.
 */
package permission

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import java.util.concurrent.atomic.AtomicInteger

/**
 * The app's runtime-permission helper. Runtime permissions are asked through the system dialog;
 * battery optimisation and notification-listener access, which have no dialog, through their
 * settings pages, checked again when the user comes back.
 */
class PermissionUtils(private val activity: Activity) {

    private val permissions = ArrayList<String>()

    fun addPermission(permission: String): PermissionUtils {
        // A duplicate is dropped, so each permission is asked and reported once.
        if (permission !in permissions) permissions.add(permission)
        return this
    }

    /**
     * The granted permissions go to callback.onGranted, the refused ones to callback.onDenied; permissions that are
     * already granted are not asked again.
     */
    fun request(callback: OnPermissionCallback) {
        // A snapshot, so permissions added while the request is pending do not change it.
        val asked = ArrayList(permissions)
        val missing = asked.filterNot { hasPermission(activity, it) }
        // Nothing missing, an empty list included: onGranted gets the whole list with true and no
        // dialog opens.
        if (missing.isEmpty()) {
            callback.onGranted(asked, true)
            return
        }
        val special = missing.filter { isSpecial(it) }
        // Runtime permissions still missing are not asked in this call; deliver reports them among
        // the refused.
        if (special.isNotEmpty()) {
            // Settings pages are opened one at a time; the first missing one decides here.
            requestPermission(activity, special.first(), object : OnSinglePermissionCallback {
                // The settings page gives no answer, so both outcomes re-check every asked
                // permission, with never false.
                override fun onGranted() = deliver(asked, callback, false)
                override fun onDenied() = deliver(asked, callback, false)
            })
            return
        }
        // Only the missing permissions go to the dialog, e.g. with CAMERA granted and RECORD_AUDIO
        // missing it asks for RECORD_AUDIO alone; afterwards onGranted gets [CAMERA] with false
        // and onDenied gets [RECORD_AUDIO].
        launch(ActivityResultContracts.RequestMultiplePermissions(), missing.toTypedArray()) {
            val refused = asked.filterNot { hasPermission(activity, it) }
            // never is true when any refused permission shows no rationale, which the platform
            // reports after the user chose not to be asked again.
            deliver(asked, callback, refused.any { !ActivityCompat.shouldShowRequestPermissionRationale(activity, it) })
        }
    }

    private fun deliver(asked: List<String>, callback: OnPermissionCallback, never: Boolean) {
        val granted = asked.filter { hasPermission(activity, it) }.toMutableList()
        val refused = asked.filterNot { hasPermission(activity, it) }.toMutableList()
        // onGranted runs before onDenied; either is skipped when its list is empty, and
        // isAllGranted means nothing was refused.
        if (granted.isNotEmpty()) callback.onGranted(granted, refused.isEmpty())
        if (refused.isNotEmpty()) callback.onDenied(refused, never)
    }

    private fun <I, O> launch(contract: ActivityResultContract<I, O>, input: I, onResult: () -> Unit) {
        // The activity must be a ComponentActivity; any other Activity makes this cast throw
        // ClassCastException.
        val registry = (activity as ComponentActivity).activityResultRegistry
        var launcher: ActivityResultLauncher<I>? = null
        // Each launch registers under a fresh key from keys, so two pending requests never share a
        // callback; the launcher unregisters itself on its first result so the registry does not
        // keep it.
        launcher = registry.register("permission_request_" + keys.incrementAndGet(), contract) {
            launcher?.unregister()
            onResult()
        }
        launcher.launch(input)
    }

    companion object {
        private val keys = AtomicInteger()

        private fun isSpecial(permission: String) = permission == Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS ||
                permission == Manifest.permission.BIND_NOTIFICATION_LISTENER_SERVICE ||
                (permission == Manifest.permission.POST_NOTIFICATIONS && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU)

        @JvmStatic
        fun hasPermission(context: Context, permission: String): Boolean = when (permission) {
            Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS ->
                (context.getSystemService(Context.POWER_SERVICE) as PowerManager).isIgnoringBatteryOptimizations(context.packageName)

            Manifest.permission.BIND_NOTIFICATION_LISTENER_SERVICE ->
                NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.packageName)

            Manifest.permission.POST_NOTIFICATIONS ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
                } else {
                    // Before Android 13 notifications have no runtime permission, so the app-wide
                    // notification switch stands for it.
                    NotificationManagerCompat.from(context).areNotificationsEnabled()
                }

            else -> ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
        }

        /**
         * Opens the settings page where the user grants [permission]; a runtime permission is asked
         * through the system dialog instead. The callback runs when the user comes back.
         */
        @JvmStatic
        fun requestPermission(activity: Activity, permission: String, callback: OnSinglePermissionCallback) {
            // The result code is ignored; the permission is checked again after the user returns.
            val onResult = { if (hasPermission(activity, permission)) callback.onGranted() else callback.onDenied() }
            val helper = PermissionUtils(activity)
            if (!isSpecial(permission)) {
                helper.launch(ActivityResultContracts.RequestPermission(), permission) { onResult() }
                return
            }
            val packageUri = Uri.parse("package:" + activity.packageName)
            // Battery optimisation opens the request page for this package, listener access the
            // listener list, and notifications before Android 13 the app's notification settings.
            val intent = when (permission) {
                Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS ->
                    Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, packageUri)

                Manifest.permission.BIND_NOTIFICATION_LISTENER_SERVICE ->
                    Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS)

                else -> Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
            }
            helper.launch(ActivityResultContracts.StartActivityForResult(), intent) { onResult() }
        }
    }
}
