// Stand-in for the mobile ads SDK's listener for the end of its initialisation.
package q0;

public interface c_2 {

    void a(b_2 initializationStatus);
}
