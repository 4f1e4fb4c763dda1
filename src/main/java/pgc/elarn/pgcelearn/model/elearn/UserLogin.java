/*
 * Holds an int result code and a message, where Code reads 0 and Message null until their setters
 * run.
 */
package pgc.elarn.pgcelearn.model.elearn;

public class UserLogin {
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
