package permissions

/** What a screen is told after asking for runtime permissions. */
interface PermissionCallbacks {
    /** Every permission asked for is granted. */
    fun onPermissionsGranted(perms: ArrayList<String>)

    /** These permissions were refused. */
    fun onPermissionsDenied(perms: List<String>)
}
