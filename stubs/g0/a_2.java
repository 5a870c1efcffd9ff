// Stand-in for the mobile ads SDK's app-open ad (shrunk name g0.a_2): a load succeeds at once,
// with no network, and showing opens a plain dialog reading "Ad" that reports shown and dismissed
// to the content callback.
package g0;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import e0.g_2;
import e0.k_2;
import e0.l_2;

public class a_2 {
    private k_2 contentCallback;

    public static void b(Context context, String adUnitId, g_2 adRequest, int orientation, a_3 loadCallback) {
        loadCallback.b(new a_2());
    }

    public void c(k_2 contentCallback) {
        this.contentCallback = contentCallback;
    }

    public void d(Activity activity) {
        new AlertDialog.Builder(activity)
                .setMessage("Ad")
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        contentCallback.b();
                    }
                })
                .show();
        contentCallback.e();
    }

    /** Its load callback: a(l_2) failed, b(a_2) loaded. */
    public abstract static class a_3 {

        public abstract void a(l_2 loadAdError);

        public abstract void b(a_2 ad);
    }
}
