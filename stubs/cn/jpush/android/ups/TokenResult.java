/*
 * Stand-in for the JPush client SDK, which no registry serves: the answer handed to a
 * UPSTurnCallBack.
 */
package cn.jpush.android.ups;

public class TokenResult {
    private final int returnCode;

    TokenResult(int returnCode) {
        this.returnCode = returnCode;
    }

    /**
     * 0 means success.
     */
    public int getReturnCode() {
        return returnCode;
    }
}
