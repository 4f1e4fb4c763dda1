package pgc.elarn.pgcelearn.controller.sidemenu.interfaces;

/**
 * One entry of the side menu: the icon, the shown title and the name the screens compare
 * against (for example "Close").
 */
public interface Resourceble {
    int getImageRes();

    String getTitle();

    String getName();
}
