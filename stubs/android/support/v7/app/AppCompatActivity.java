// Stand-in for the Android Support Library's AppCompatActivity: a FragmentActivity (the framework
// Activity draws its own action bar, so nothing is added).
package android.support.v7.app;

import android.support.v4.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
}
