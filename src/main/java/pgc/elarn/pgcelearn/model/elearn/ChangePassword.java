/*
 * Holds an int code and a message string, where Code reads 0 and Message null until set.
 */
package pgc.elarn.pgcelearn.model.elearn;

public class ChangePassword {
    private int Code;
    private String Message;

    public int getCode() {
        return Code;
    }

    public void setCode(int code) {
        Code = code;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }
}
