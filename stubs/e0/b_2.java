// Stand-in for the mobile ads SDK's ad error (shrunk name e0.b_2); c() gives its message.
package e0;

public class b_2 {
    private final String message;

    public b_2(String message) {
        this.message = message;
    }

    public String c() {
        return message;
    }
}
