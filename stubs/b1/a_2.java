// Stand-in for the mobile ads SDK's reward item: its type and amount.
package b1;

public class a_2 {

    public final String type;
    public final int amount;

    public a_2(String type, int amount) {
        this.type = type;
        this.amount = amount;
    }
}
