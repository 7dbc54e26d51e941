// Stand-in for the games API's constants (the sign-in service is not rebuilt here).
package u1;

public class a_2 {

    /** The games scope that the sign-in asks for. */
    public static final String f = "https://www.googleapis.com/auth/games_lite";
}
