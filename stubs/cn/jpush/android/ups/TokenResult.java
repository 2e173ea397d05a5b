/*
 * Stand-in for the JPush client SDK, which no registry serves: the answer handed to a
 * UPSTurnCallBack. The app's callbacks only receive it, so it carries nothing.
 */
package cn.jpush.android.ups;

public class TokenResult {
}
