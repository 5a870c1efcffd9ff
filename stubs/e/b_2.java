// Stand-in for the app-compat base activity (shrunk name e.b_2): its library needs themes and
// resources of its own, and the activities call only android.app.Activity's methods.
package e;

import android.app.Activity;

public class b_2 extends Activity {
}
