package permissionrequest

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import permissions.PermissionCallbacks

/** A request for [permissions] made by [activity], which is told the outcome. */
class PermissionRequest(
    val activity: Activity,
    val permissions: Array<String>,
    val rationale: String?,
)

class PermissionRequestBuilder(private val activity: Activity, private val permissions: Array<String>) {

    /** Shown before asking again for a permission the user refused once. */
    var rationale: String? = null

    fun build(): PermissionRequest = PermissionRequest(activity, permissions, rationale)
}

/** Runtime permission requests through ActivityCompat; the activity passes the result back in. */
object PermissionRequests {

    const val REQUEST_CODE = 7321

    /**
     * Tells the activity (a [PermissionCallbacks]) at once when everything is granted already;
     * otherwise asks the system, after the rationale when the user refused before.
     */
    fun request(request: PermissionRequest) {
        val activity = request.activity
        val missing = request.permissions.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) {
            (activity as PermissionCallbacks).onPermissionsGranted(ArrayList(request.permissions.toList()))
            return
        }
        val ask = { ActivityCompat.requestPermissions(activity, request.permissions, REQUEST_CODE) }
        if (request.rationale != null &&
            missing.any { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }
        ) {
            AlertDialog.Builder(activity)
                .setMessage(request.rationale)
                .setPositiveButton(android.R.string.ok) { _, _ -> ask() }
                .setCancelable(false)
                .show()
        } else {
            ask()
        }
    }

    /** Whether every one of [permissions] is granted. */
    fun hasPermissions(context: Context, vararg permissions: String): Boolean = permissions.all {
        ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
    }

    /** Asks for [permissions] from a fragment (whose onRequestPermissionsResult gets the answer). */
    fun requestPermissions(fragment: Fragment, rationale: String, requestCode: Int, vararg permissions: String) {
        val ask = { fragment.requestPermissions(permissions, requestCode) }
        if (permissions.any { fragment.shouldShowRequestPermissionRationale(it) }) {
            AlertDialog.Builder(fragment.requireContext())
                .setMessage(rationale)
                .setPositiveButton(android.R.string.ok) { _, _ -> ask() }
                .setCancelable(false)
                .show()
        } else {
            ask()
        }
    }

    /**
     * Hands the system's answer to those [receivers] that are [PermissionCallbacks]: granted when
     * every permission is, else denied.
     */
    fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
        vararg receivers: Any,
    ) {
        val denied = permissions.filterIndexed { index, _ ->
            grantResults.getOrNull(index) != PackageManager.PERMISSION_GRANTED
        }
        receivers.filterIsInstance<PermissionCallbacks>().forEach { callbacks ->
            // An interrupted request answers with no permissions: nothing was granted.
            if (permissions.isNotEmpty() && denied.isEmpty()) {
                callbacks.onPermissionsGranted(ArrayList(permissions.toList()))
            } else {
                callbacks.onPermissionsDenied(denied)
            }
        }
    }
}
