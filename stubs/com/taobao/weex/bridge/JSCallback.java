// Stand-in for the uni-app host's script callback: invoke hands a result back to the script.
package com.taobao.weex.bridge;

/**
 * This stub has only invoke. The Weex interface also declares invokeAndKeepAlive.
 */
public interface JSCallback {
    void invoke(Object data);
}
