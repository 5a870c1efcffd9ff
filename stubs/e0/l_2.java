// Stand-in for the mobile ads SDK's load error (shrunk name e0.l_2).
package e0;

public class l_2 extends b_2 {

    public l_2(String message) {
        super(message);
    }
}
