// Stand-in for the mobile ads SDK's interstitial ad (shrunk name q0.a_2): a load succeeds at once,
// with no network, and showing opens a plain dialog reading "Ad" over the activity.
package q0;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import e0.g_2;

public class a_2 {

    public static void b(Context context, String adUnitId, g_2 adRequest, b_2 loadCallback) {
        loadCallback.b(new a_2());
    }

    public void e(Activity activity) {
        new AlertDialog.Builder(activity).setMessage("Ad").show();
    }
}
