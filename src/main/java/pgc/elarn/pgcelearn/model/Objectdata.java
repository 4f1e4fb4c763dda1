/*
 * Pairs two int positions, a parent index and a child index, which the constructor sets together
 * and each setter can change later.
 */
package pgc.elarn.pgcelearn.model;

public class Objectdata {

    int parentPos ;
    int childPost;

    public Objectdata(int parentPos, int childPost) {
        this.parentPos = parentPos;
        this.childPost = childPost;
    }

    public int getParentPos() {
        return parentPos;
    }

    public void setParentPos(int parentPos) {
        this.parentPos = parentPos;
    }

    public int getChildPost() {
        return childPost;
    }

    public void setChildPost(int childPost) {
        this.childPost = childPost;
    }
}
