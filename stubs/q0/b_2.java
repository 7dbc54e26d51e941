// Stand-in for the mobile ads SDK's initialisation status; the stand-in has no adapters to report.
package q0;

public class b_2 {
}
