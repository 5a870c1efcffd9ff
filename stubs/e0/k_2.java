// Stand-in for the mobile ads SDK's full-screen content callback (shrunk name e0.k_2):
// b() dismissed, c(b_2) failed to show, e() shown.
package e0;

public abstract class k_2 {

    public void b() {
    }

    public void c(b_2 adError) {
    }

    public void e() {
    }
}
