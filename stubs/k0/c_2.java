// Stand-in for the mobile ads SDK's initialisation listener (shrunk name k0.c_2).
package k0;

public interface c_2 {

    void a(b_2 initializationStatus);
}
