// Stand-in for the Android Support Library's Fragment: the framework's android.app.Fragment, which
// has every member the app uses (getActivity, getContext, requestPermissions,
// onRequestPermissionsResult, setUserVisibleHint, ...). getActivity() is final there, so it returns
// Activity rather than FragmentActivity; callers cast it to their own activity classes.
package android.support.v4.app;

public class Fragment extends android.app.Fragment {
}
