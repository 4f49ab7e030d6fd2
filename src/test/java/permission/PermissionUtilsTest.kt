/*
 * Runs PermissionUtils against a Robolectric AppCompatActivity and records each callback as a
 * string in results, so the assertions check both which callback fired and its arguments. Runtime
 * permissions are answered by replaying the last request recorded by the activity's shadow into
 * onRequestPermissionsResult. Notification access goes through the settings screen instead, and it
 * is checked when the activity gets a result back.
 */
package permission

import android.Manifest
import android.content.pm.PackageManager
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PermissionUtilsTest {

    private val results = ArrayList<String>()

    private val callback = object : OnPermissionCallback {
        override fun onGranted(permissions: MutableList<String>, isAllGranted: Boolean) {
            results.add("granted $permissions all=$isAllGranted")
        }

        override fun onDenied(permissions: MutableList<String>, never: Boolean) {
            results.add("denied $permissions never=$never")
        }
    }

    /**
     * Built once per test instance, so each test starts with no recorded permission request.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    /**
     * Reuses the last request's code and permissions but passes a single result, so it fits only
     * single-permission requests.
     */
    private fun answer(result: Int) {
        val request = shadowOf(activity).lastRequestedPermission
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(result))
    }

    @Test
    fun grantedAfterAskingGoesToTheGrantCallback() {
        PermissionUtils(activity).addPermission(Manifest.permission.RECORD_AUDIO).request(callback)
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(activity).lastRequestedPermission.requestedPermissions.single())
        // The grant goes into the shadow application before the answer, so any check made while
        // the answer is handled also sees the permission as granted.
        shadowOf(activity.application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        answer(PackageManager.PERMISSION_GRANTED)
        assertEquals(listOf("granted [android.permission.RECORD_AUDIO] all=true"), results)
    }

    @Test
    fun refusedGoesToTheDenyCallback() {
        PermissionUtils(activity).addPermission(Manifest.permission.RECORD_AUDIO).request(callback)
        answer(PackageManager.PERMISSION_DENIED)
        // A refusal here is reported with never=true, and no grant callback is recorded.
        assertEquals(listOf("denied [android.permission.RECORD_AUDIO] never=true"), results)
    }

    @Test
    fun alreadyGrantedIsNotAskedAgain() {
        shadowOf(activity.application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        PermissionUtils(activity).addPermission(Manifest.permission.RECORD_AUDIO).request(callback)
        // When the permission is already held, no request is recorded at all, and the grant
        // callback fires at once.
        assertEquals(null, shadowOf(activity).lastRequestedPermission)
        assertEquals(listOf("granted [android.permission.RECORD_AUDIO] all=true"), results)
    }

    @Test
    fun notificationAccessIsCheckedWhenTheUserComesBackFromSettings() {
        PermissionUtils.requestPermission(activity, Manifest.permission.BIND_NOTIFICATION_LISTENER_SERVICE, object : OnSinglePermissionCallback {
            override fun onGranted() {
                results.add("granted")
            }

            override fun onDenied() {
                results.add("denied")
            }
        })
        // peek reads the started settings activity without removing it, so the same intent can be
        // answered below.
        val settings = shadowOf(activity).peekNextStartedActivityForResult().intent
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, settings.action)
        // The value uses the package/class form that ComponentName.flattenToString produces for
        // the app's MusicInfoService.
        Settings.Secure.putString(
            activity.contentResolver, "enabled_notification_listeners",
            activity.packageName + "/" + activity.packageName + ".service.MusicInfoService"
        )
        // The result code is RESULT_CANCELED, yet access is reported as granted, so the outcome
        // comes from re-reading the setting, not from the result code.
        shadowOf(activity).receiveResult(settings, AppCompatActivity.RESULT_CANCELED, null)
        assertEquals(listOf("granted"), results)
    }
}
