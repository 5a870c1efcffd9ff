// Stand-in for the mobile ads SDK's interstitial load callback (shrunk name q0.b_2):
// a(l_2) failed, b(a_2) loaded.
package q0;

import e0.l_2;

public abstract class b_2 {

    public abstract void a(l_2 loadAdError);

    public abstract void b(a_2 ad);
}
