/*
 * Pairs an icon resource id with a label; the name-only constructor leaves icon at 0.
 */
package pgc.elarn.pgcelearn.model.nav_list;

public class NavModel {

    public int icon;
    public String name;

    // Constructor.
    public NavModel(int icon, String name)   {
        this.icon = icon;
        this.name = name;
    }

    public NavModel(String name) {
        this.name = name;
    }
}
