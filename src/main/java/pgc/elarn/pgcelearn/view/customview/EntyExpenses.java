package pgc.elarn.pgcelearn.view.customview;

/**
 * One slice of the PieTable: its label, its amount and its colour.
 */
public class EntyExpenses {
    private String name;
    private float amount;
    private int color;

    public EntyExpenses(String name, float amount, int color) {
        this.name = name;
        this.amount = amount;
        this.color = color;
    }

    public String getName() {
        return name;
    }

    public float getAmount() {
        return amount;
    }

    public int getColor() {
        return color;
    }
}
