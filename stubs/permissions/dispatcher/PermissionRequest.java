// Stand-in for PermissionsDispatcher's PermissionRequest: the pending request a rationale dialog
// answers, proceed() asking the system again and cancel() giving up.
package permissions.dispatcher;

public interface PermissionRequest {

    void proceed();

    void cancel();
}
