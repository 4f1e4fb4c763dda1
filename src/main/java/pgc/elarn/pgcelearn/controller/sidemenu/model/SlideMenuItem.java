/*
 * Holds one side-menu entry whose title, name and image resource are set only by the constructor
 * and read through the Resourceble getters.
 */
package pgc.elarn.pgcelearn.controller.sidemenu.model;

import pgc.elarn.pgcelearn.controller.sidemenu.interfaces.Resourceble;

/**
 * A side-menu entry. An empty title with image 0 makes a blank row.
 */
public class SlideMenuItem implements Resourceble {
    private String title;
    private String name;
    /**
     * A value of 0 means no icon, and ViewAnimator then leaves the row's image as inflated.
     */
    private int imageRes;

    public SlideMenuItem(String title, String name, int imageRes) {
        this.title = title;
        this.name = name;
        this.imageRes = imageRes;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public int getImageRes() {
        return imageRes;
    }
}
