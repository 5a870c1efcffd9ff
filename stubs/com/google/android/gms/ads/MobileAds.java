// Stand-in for the mobile ads SDK's MobileAds: no ad service is contacted; initialising completes
// at once.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    public static void a(Context context, k0.c_2 listener) {
        listener.a(new k0.b_2());
    }
}
