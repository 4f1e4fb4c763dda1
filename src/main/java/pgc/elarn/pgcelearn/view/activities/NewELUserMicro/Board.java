/*
 * Holds one board as a plain bean. Gson fills boardid and boardname from JSON keys of the same
 * names; isBoardSelected is set on the device only, to mark the tapped board.
 */
package pgc.elarn.pgcelearn.view.activities.NewELUserMicro;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Board {

    @SerializedName("boardid")
    @Expose
    private String boardid;
    @SerializedName("boardname")
    @Expose
    private String boardname;
    private boolean isBoardSelected;

    public String getBoardid() {
        return boardid;
    }

    public void setBoardid(String boardid) {
        this.boardid = boardid;
    }

    public String getBoardname() {
        return boardname;
    }

    public void setBoardname(String boardname) {
        this.boardname = boardname;
    }

    public boolean isBoardSelected() {
        return isBoardSelected;
    }

    public void setBoardSelected(boolean boardSelected) {
        isBoardSelected = boardSelected;
    }
}
