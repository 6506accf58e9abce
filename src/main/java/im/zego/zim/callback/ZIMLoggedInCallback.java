/*
 * Single-method listener receiving only an error object, with no session data returned.
 */
package im.zego.zim.callback;

import im.zego.zim.entity.ZIMError;

/** Result of ZIM.login. */
public interface ZIMLoggedInCallback {
    void onLoggedIn(ZIMError errorInfo);
}
