/*
 * Stand-in for the JPush client SDK, which no registry serves: callback of turning push on or off.
 */
package cn.jpush.android.ups;

public interface UPSTurnCallBack {
    void onResult(TokenResult response);
}
