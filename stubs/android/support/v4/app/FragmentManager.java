// Stand-in for the Android Support Library's FragmentManager: a handle on the framework's
// android.app.FragmentManager, which FragmentPagerAdapter uses to add its page fragments.
package android.support.v4.app;

public class FragmentManager {
    final android.app.FragmentManager framework;

    FragmentManager(android.app.FragmentManager framework) {
        this.framework = framework;
    }
}
