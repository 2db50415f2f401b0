// Stand-in for androidx.appcompat's AppCompatActivity, which is served only as AARs that Maven
// can't put on a class path: a plain Activity, adding nothing.
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
