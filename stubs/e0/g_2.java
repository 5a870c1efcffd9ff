// Stand-in for the mobile ads SDK's ad request (shrunk name e0.g_2) and its builder.
package e0;

public class g_2 {

    public static class a_2 {

        public g_2 g() {
            return new g_2();
        }
    }
}
