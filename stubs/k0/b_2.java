// Stand-in for the mobile ads SDK's initialisation status (shrunk name k0.b_2).
package k0;

public class b_2 {
}
