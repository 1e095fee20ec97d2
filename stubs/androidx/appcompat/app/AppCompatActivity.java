package androidx.appcompat.app;

import android.app.Activity;

/**
 * Stand-in for AppCompat's AppCompatActivity (outside code that Maven Central does not serve): the
 * app's screens use nothing beyond what a plain Activity has.
 */
public class AppCompatActivity extends Activity {
}
