// Stand-in for PermissionsDispatcher's GrantableRequest: a PermissionRequest that also carries the
// action to run once the permission is granted.
package permissions.dispatcher;

public interface GrantableRequest extends PermissionRequest {

    void grant();
}
