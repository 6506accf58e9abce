package im.zego.zim_uniapp_sdk;

import android.app.Application;
import android.util.Log;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.weex.bridge.JSCallback;

import im.zego.zim.ZIM;
import im.zego.zim.callback.ZIMLogUploadedCallback;
import im.zego.zim.callback.ZIMLoggedInCallback;
import im.zego.zim.callback.ZIMSelfUserInfoQueriedCallback;
import im.zego.zim.callback.ZIMTokenRenewedCallback;
import im.zego.zim.callback.ZIMUserAvatarUrlUpdatedCallback;
import im.zego.zim.callback.ZIMUserExtendedDataUpdatedCallback;
import im.zego.zim.callback.ZIMUserNameUpdatedCallback;
import im.zego.zim.callback.ZIMUserOfflinePushRuleUpdatedCallback;
import im.zego.zim.callback.ZIMUsersInfoQueriedCallback;
import im.zego.zim.callback.ZIMUsersStatusQueriedCallback;
import im.zego.zim.entity.ZIMAppConfig;
import im.zego.zim.entity.ZIMError;
import im.zego.zim.entity.ZIMErrorUserInfo;
import im.zego.zim.entity.ZIMLogConfig;
import im.zego.zim.entity.ZIMLoginConfig;
import im.zego.zim.entity.ZIMSelfUserInfo;
import im.zego.zim.entity.ZIMUserFullInfo;
import im.zego.zim.entity.ZIMUserOfflinePushRule;
import im.zego.zim.entity.ZIMUserStatus;
import im.zego.zim.entity.ZIMUsersInfoQueryConfig;
import im.zego.zim.enums.ZIMErrorCode;
import im.zego.zim.enums.ZIMGeofencingType;
import im.zego.zim.internal.util.ZIMLogUtil;

import io.dcloud.feature.uniapp.annotation.UniJSMethod;
import io.dcloud.feature.uniapp.common.UniModule;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZIMUniEngine extends UniModule {

    /** UniApp will route the ZIM instance with the nativeInstanceId */
    private final HashMap<String, ZIM> engineMap = new HashMap<>();
    /**
     * Reverse of engineMap, from instance back to the handle JS knows, so output from an instance
     * can be tagged with its handle.
     */
    private final HashMap<ZIM, String> engineEventMap = new HashMap<>();

    /**
     * Fires the global event prefix() + methodName with the payload {"handle": id, "data":
     * [args...]}. Nothing is sent once the UniApp instance is destroyed.
     */
    private void sendEvent(String methodName, String nativeInstanceId, Object... args) {
        List<Object> argsList = Arrays.asList(args);

        Map<String, Object> params = new HashMap<>();
        params.put("handle", nativeInstanceId);
        params.put("data", argsList);

        if (!mUniSDKInstance.isDestroy())
            mUniSDKInstance.fireGlobalEventCallback(prefix() + methodName, params);
    }

    private void sendProgressEvent(String methodName, String nativeInstanceId, Object... args){
        List<Object> argsList = Arrays.asList(args);

        Map<String, Object> params = new HashMap<>();
        // Same payload shape as sendEvent, but the id sits under "progressHandle". The JS side
        // tells the kinds of event apart by this key.
        params.put("progressHandle", nativeInstanceId);
        params.put("data", argsList);

        if (!mUniSDKInstance.isDestroy())
            mUniSDKInstance.fireGlobalEventCallback(prefix() + methodName, params);
    }

    private void sendMessageAttachEvent(String nativeInstanceId, Object... args){
        List<Object> argsList = Arrays.asList(args);

        Map<String, Object> params = new HashMap<>();
        // The id sits under "messageAttachedHandle", and the event name is always prefix() +
        // "messageAttached".
        params.put("messageAttachedHandle", nativeInstanceId);
        params.put("data", argsList);

        if (!mUniSDKInstance.isDestroy())
            mUniSDKInstance.fireGlobalEventCallback(prefix() + "messageAttached", params);
    }


    /**
     * Call UniApp's callback method
     *
     * @param callback UniApp's callback method
     * @param res passback data
     */
    private void performUniModuleCallback(JSCallback callback, Object res) {
        // A null callback or a destroyed UniApp instance drops the result silently, so a promise
        // on the JS side may never settle.
        if (callback != null && !mUniSDKInstance.isDestroy()) {
            callback.invoke(res);
        }
    }

    /**
     * Convert ZIMError to JSONObject
     *
     * @param errorInfo ZIMError
     * @return JSONObject ZIMError in UniApp
     */
    private JSONObject tranErrorInfo(ZIMError errorInfo) {
        JSONObject error = new JSONObject();
        // The JS side gets the numeric value of the error code, not the enum name.
        error.put("code", errorInfo.code.value());
        error.put("message", errorInfo.message);
        return error;
    }

    /**
     * The native instance was not found
     *
     * @return JSONObject error
     */
    private JSONObject noInstanceError() {
        JSONObject error = new JSONObject();
        // Local error codes are kept negative: -1 no instance, -2 no such method, -3 bad
        // parameters, -9 access failure, -10 exception inside a method.
        error.put("code", -1);
        error.put("message", "no native instance");
        return error;
    }

    /**
     * The parameters are wrong
     *
     * @return JSONObject error
     */
    private JSONObject paramInvalidError() {
        JSONObject error = new JSONObject();
        error.put("code", -3);
        error.put("message", "param input error");
        return error;
    }


    /**
     * illegally accessed
     *
     * @return JSONObject error
     */
    private JSONObject IllegalAccessError(String message) {
        JSONObject error = new JSONObject();
        error.put("code", -9);
        error.put("message", message);
        return error;
    }

    /**
     * InvocationTarget error
     *
     * @return JSONObject error
     */
    private JSONObject InvocationTargetError(String message) {
        JSONObject error = new JSONObject();
        error.put("code", -10);
        error.put("message", message);
        return error;
    }


    /**
     * The method was not found
     *
     * @return JSONObject error
     */
    private JSONObject methodInvalidError(){
        JSONObject error = new JSONObject();
        error.put("code", -2);
        error.put("message", "method does not exist");
        return error;
    }


    @UniJSMethod (uiThread = false)
    public String prefix(){
        // Every event name fired by this module starts with this string, so the JS listeners must
        // use the same one.
        return "im.zego.zim.uniapp.";
    }

    /**
     * Runs on the UI thread, so every dispatched method, and the start of each SDK call it makes,
     * happens there.
     */
    @UniJSMethod (uiThread = true)
    public void callMethod(JSONObject param, JSCallback resolve, JSCallback reject){

        // The parameter has the form {"method": name, "args": {...}}. The "args" object is what
        // the target method receives as its param.
        String methodName = param.getString("method");
        Log.i("CallMethod", methodName);
        JSONObject args = param.getJSONObject("args");
        try {
            // Only methods declared in this class with exactly the parameters (JSONObject,
            // JSCallback, JSCallback) can be reached from JS. Any other name or signature is
            // rejected with code -2, so new bridge methods must keep this shape. Private helpers
            // never match it.
            Method method = this.getClass().getDeclaredMethod(methodName, JSONObject.class, JSCallback.class, JSCallback.class);
            method.invoke(this, args, resolve, reject);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            performUniModuleCallback(reject, methodInvalidError());
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            // A matching method that is not accessible reaches JS as code -9.
            performUniModuleCallback(reject, IllegalAccessError(e.getMessage()));
        } catch (InvocationTargetException e) {
            e.printStackTrace();
            // An exception thrown inside the called method arrives wrapped here and reaches JS as
            // code -10, carrying the inner exception's message. For example, a missing "config"
            // object in login fails this way.
            performUniModuleCallback(reject, InvocationTargetError(e.getTargetException().getMessage()));
        }
    }

    public void getVersion(JSONObject param, JSCallback resolve, JSCallback reject){
        String version = ZIM.getVersion();
        performUniModuleCallback(resolve, version);
    }

    public void setLogConfig(JSONObject param, JSCallback resolve, JSCallback reject){
        JSONObject config = param.getJSONObject("config");
        ZIMLogConfig zimLogConfig = ZIMUniConverter.oZIMLogConfig(config);
        ZIM.setLogConfig(zimLogConfig);
        performUniModuleCallback(resolve, null);
    }

    public void setAdvancedConfig(JSONObject param, JSCallback resolve, JSCallback reject){
        String key = param.getString("key");
        String value = param.getString("value");
        ZIM.setAdvancedConfig(key, value);
        performUniModuleCallback(resolve, null);
    }

    public void setGeofencingConfig(JSONObject param, JSCallback resolve, JSCallback reject){
        JSONArray areaList = param.getJSONArray("areaList");
        // getIntValue yields 0 when "type" is missing.
        int type = param.getIntValue("type");
        Boolean res = ZIM.setGeofencingConfig(ZIMUniConverter.oIntegerNotNullList(areaList),
                ZIMGeofencingType.getZIMGeofencingType(type));
        JSONObject result = new JSONObject();
        // The boolean result is wrapped as {"res": value} rather than passed bare.
        result.put("res", res);
        performUniModuleCallback(resolve, result);
    }

    public void setCacheConfig(JSONObject param, JSCallback resolve, JSCallback reject){
        JSONObject config = param.getJSONObject("config");
        ZIM.setCacheConfig(ZIMUniConverter.oZIMCacheConfig(config));
        performUniModuleCallback(resolve, null);
    }

    public void writeCustomLog(JSONObject param, JSCallback resolve, JSCallback reject){
        String customLog = param.getString("customLog");
        String moduleName = param.getString("moduleName");
        try {
            // ZIMLogUtil.writeCustomLog is not public, so it is reached through reflection
            Method method = ZIMLogUtil.class.getDeclaredMethod("writeCustomLog",String.class, String.class);
            method.setAccessible(true);
            method.invoke(null, customLog, moduleName);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        // Resolves even when the reflective call failed. Such failures are only printed.
        performUniModuleCallback(resolve, null);
    }

    // MARK: - create

    /**
     * 创建实例
     *
     * @param param <p>
     *             <li> handle: 实例 ID</li>
     *             <li> appID: App 的 appID</li><br>
     *             <li> appSign: App 的 appSign</li><br>
     */
    public void createEngine(JSONObject param, JSCallback resolve, JSCallback reject) {

        String nativeInstanceId = param.getString("handle");
        // getLongValue yields 0 when "appID" is missing.
        long appID = param.getLongValue("appID");
        String appSign = param.getString("appSign");

        ZIMAppConfig zimAppConfig = new ZIMAppConfig();
        zimAppConfig.appID = appID;
        zimAppConfig.appSign = appSign;
        // The SDK keeps a single instance, so any existing one is destroyed before a new one is
        // created. A second createEngine makes the earlier handle's instance unusable.
        ZIM instance = ZIM.getInstance();
        if (instance != null){
            instance.destroy();
        }
        // The application context is passed rather than the page context.
        ZIM zim = ZIM.create(zimAppConfig, (Application) mUniSDKInstance.getContext().getApplicationContext());

        if (zim != null) {
            engineMap.put(nativeInstanceId, zim);
            engineEventMap.put(zim, nativeInstanceId);
            // The handler is attached only after both maps are filled, so any lookup of this
            // instance finds its handle.
            zim.setEventHandler(zimEventHandler);
            performUniModuleCallback(resolve, null);
        } else {
            // A failed create reports "no native instance" (-1), the same error as an unknown
            // handle.
            performUniModuleCallback(reject, noInstanceError());
        }
    }

    // MARK: - destroy

    /**
     * 销毁实例
     *
     * @param param <p>
     *             <li> handle: 和 create 时传入的 handle 相同</li>
     */
    public void destroyEngine(JSONObject param, JSCallback resolve, JSCallback reject) {
        String nativeInstanceId = param.getString("handle");
        ZIM zim = engineMap.get(nativeInstanceId);
        // An unknown or already destroyed handle still resolves, so destroy may be called more
        // than once.
        if (zim != null) {
            zim.destroy();
            engineMap.remove(nativeInstanceId);
        }
        performUniModuleCallback(resolve, null);
    }

    // MARK： - upload log

    /**
     * 状态信息日志
     *
     * @param param <p>
     *             <li> handle: create ZIM instance ID, </li>
     */
    public void uploadLog(JSONObject param, JSCallback resolve, JSCallback reject){

        String nativeInstanceId = param.getString("handle");
        ZIM zim = engineMap.get(nativeInstanceId);
        if (zim == null) {
            performUniModuleCallback(reject, noInstanceError());
            return;
        }

        zim.uploadLog(new ZIMLogUploadedCallback() {
            @Override
            public void onLogUploaded(ZIMError errorInfo) {
                // Only SUCCESS resolves. Any other code rejects with {code, message}.
                if (errorInfo.code == ZIMErrorCode.SUCCESS) {
                    performUniModuleCallback(resolve, null);
                } else {
                    performUniModuleCallback(reject, tranErrorInfo(errorInfo));
                }
            }
        });
    }

    // MARK: - Login

    /**
     * 登录
     *
     * @param param <p>
     *             <li> handle: 和 create 时传入的 handle 相同 </li><br>
     *             <li> userID: 用户 ID </li><br>
     *             <li> config: 登录配置, 具体字段描述如下: </li>
     *
     *             <p>
     *             <li> userName: 用户昵称 </li><br>
     *             <li> token: 第三方 Token </li><br>
     *             <li> isOfflineLogin: 是否为离线登录 </li>
     */
    public void login(JSONObject param, JSCallback resolve, JSCallback reject) {
        String nativeInstanceId = param.getString("handle");
        ZIM zim = engineMap.get(nativeInstanceId);
        if (zim == null) {
            performUniModuleCallback(reject, noInstanceError());
            return;
        }

        String userID = param.getString("userID");
        // "config" must be present. A missing object makes the reads below throw, and the caller
        // gets code -10.
        JSONObject config = param.getJSONObject("config");
        ZIMLoginConfig zimLoginConfig = new ZIMLoginConfig();
        zimLoginConfig.userName = config.getString("userName");
        zimLoginConfig.token = config.getString("token");
        // getBooleanValue yields false when "isOfflineLogin" is missing.
        zimLoginConfig.isOfflineLogin = config.getBooleanValue("isOfflineLogin");
        zim.login(userID, zimLoginConfig, new ZIMLoggedInCallback() {
            @Override
            public void onLoggedIn(ZIMError errorInfo) {
                if (errorInfo.code == ZIMErrorCode.SUCCESS) {
                    performUniModuleCallback(resolve, null);
                } else {
                    performUniModuleCallback(reject, tranErrorInfo(errorInfo));
                }
            }
        });
    }

    // MARK: - Logout

    /**
     * 登出
     *
     * @param param <p>
     *             <li> handle: 和 create 时传入的 handle 相同 </li><br>
     */
    public void logout(JSONObject param, JSCallback resolve, JSCallback reject) {
        String nativeInstanceId = param.getString("handle");
        ZIM zim = engineMap.get(nativeInstanceId);
        if (zim == null) {
            performUniModuleCallback(reject, noInstanceError());
            return;
        }
        // No SDK callback is awaited, so the promise resolves as soon as logout is requested.
        zim.logout();
        performUniModuleCallback(resolve, null);
    }

    // MARK: - RenewToken

    /**
     * 更新 Token
     *
     * @param param <p>
     *             <li> handle: 和 create 时传入的 handle 相同 </li><br>
     *             <li> token: 新的 Token </li><br>
     */
    public void renewToken(JSONObject param, JSCallback resolve, JSCallback reject) {
        String nativeInstanceId = param.getString("handle");
        ZIM zim = engineMap.get(nativeInstanceId);

        if (zim == null) {
            performUniModuleCallback(reject, noInstanceError());
            return;
        }

        String token = param.getString("token");
        zim.renewToken(token, new ZIMTokenRenewedCallback() {
            @Override
            public void onTokenRenewed(String token, ZIMError errorInfo) {
                if (errorInfo.code == ZIMErrorCode.SUCCESS) {
                    JSONObject object = new JSONObject();
                    // Resolves with the token reported by the SDK callback, not the one sent in.
                    object.put("token", token);
                    performUniModuleCallback(resolve, object);
                } else {
                    performUniModuleCallback(reject, tranErrorInfo(errorInfo));
                }
            }
        });
    }

    // MARK: - QueryUserInfo

    /**
     * 查询用户信息
     *
     * @param param <p>
     *             <li> handle: 必填，和 create 时传入的 handle 相同 </li><br>
     *             <li> userIDs: 必填，用户ID列表 </li><br>
     *             <li> config.isQueryFromServer: 是否从服务器查询 </li><br>
     */
    public void queryUsersInfo(JSONObject param, JSCallback resolve, JSCallback reject) {
        String nativeInstanceId = param.getString("handle");
        ZIM zim = engineMap.get(nativeInstanceId);

        if (zim == null) {
            performUniModuleCallback(reject, noInstanceError());
            return;
        }

        // userIDs is converted with a not-null list converter before the SDK call.
        ArrayList<String> userIDs = ZIMUniConverter.oStringNotNullList(param.getJSONArray("userIDs"));
        // As with login, "config" must be present or the call fails with code -10.
        // isQueryFromServer defaults to false.
        JSONObject config = param.getJSONObject("config");
        ZIMUsersInfoQueryConfig zimUsersInfoQueryConfig = new ZIMUsersInfoQueryConfig();
        zimUsersInfoQueryConfig.isQueryFromServer = config.getBooleanValue("isQueryFromServer");
        zim.queryUsersInfo(userIDs, zimUsersInfoQueryConfig, new ZIMUsersInfoQueriedCallback() {
            @Override
            public void onUsersInfoQueried(ArrayList<ZIMUserFullInfo> userList, ArrayList<ZIMErrorUserInfo> errorUserList, ZIMError errorInfo) {
                // A successful call can still carry users that failed individually. They are
                // returned in errorUserList next to userList, not as a rejection.
                if (errorInfo.code == ZIMErrorCode.SUCCESS) {
                    JSONObject object = new JSONObject();
                    object.put("userList", ZIMUniConverter.mZIMUserFullInfoList(userList));
                    object.put("errorUserList", ZIMUniConverter.mZIMErrorUserInfoList(errorUserList));
                    performUniModuleCallback(resolve, object);
                } else {
                    performUniModuleCallback(reject, tranErrorInfo(errorInfo));
                }
            }
        });
    }

    // MARK: - UpdateUserName

    /**
     * 修改用户昵称
     *
     * @param param <p>
     *             <li> handle: 必填，和 create 时传入的 handle 相同 </li><br>
     *             <li> userName: 用户名字 </li><br>
     */
    public void updateUserName(JSONObject param, JSCallback resolve, JSCallback reject) {
        String nativeInstanceId = param.getString("handle");
        ZIM zim = engineMap.get(nativeInstanceId);

        if (zim == null) {
            performUniModuleCallback(reject, noInstanceError());
            return;
        }

        String userName = param.getString("userName");
        zim.updateUserName(userName, new ZIMUserNameUpdatedCallback() {
            @Override
            public void onUserNameUpdated(String userName, ZIMError errorInfo) {
                if (errorInfo.code == ZIMErrorCode.SUCCESS) {
                    JSONObject object = new JSONObject();
                    // The name echoed by the SDK callback is returned, not the argument.
                    object.put("userName", userName);
                    performUniModuleCallback(resolve, object);
                } else {
                    performUniModuleCallback(reject, tranErrorInfo(errorInfo));
                }
            }
        });
    }

    // MARK: - UpdateUserAvatarUrl

    /**
     * 修改用户头像
     *
     * @param param <p>
     *             <li> handle: 必填，和 create 时传入的 handle 相同 </li><br>
     *             <li> userAvatarUrl: 用户头像地址 </li><br>
     */
    public void updateUserAvatarUrl(JSONObject param, JSCallback resolve, JSCallback reject) {
        String nativeInstanceId = param.getString("handle");
        ZIM zim = engineMap.get(nativeInstanceId);

        if (zim == null) {
            performUniModuleCallback(reject, noInstanceError());
            return;
        }

        String userAvatarUrl = param.getString("userAvatarUrl");
        zim.updateUserAvatarUrl(userAvatarUrl, new ZIMUserAvatarUrlUpdatedCallback() {
            @Override
            public void onUserAvatarUrlUpdated(String userAvatarUrl, ZIMError errorInfo) {
                if (errorInfo.code == ZIMErrorCode.SUCCESS) {
                    JSONObject object = new JSONObject();
                    object.put("userAvatarUrl", userAvatarUrl);
                    performUniModuleCallback(resolve, object);
                } else {
                    performUniModuleCallback(reject, tranErrorInfo(errorInfo));
                }
            }
        });
    }

    // MARK: - UpdateUserExtendedData

    /**
     * 修改用户扩展字段
     *
     * @param param <p>
     *             <li> handle: 必填，和 create 时传入的 handle 相同 </li><br>
     *             <li> extendedData: 扩展字段 </li><br>
     */
    public void updateUserExtendedData(JSONObject param, JSCallback resolve, JSCallback reject) {
        String nativeInstanceId = param.getString("handle");
        ZIM zim = engineMap.get(nativeInstanceId);

        if (zim == null) {
            performUniModuleCallback(reject, noInstanceError());
            return;
        }

        String extendedData = param.getString("extendedData");
        zim.updateUserExtendedData(extendedData, new ZIMUserExtendedDataUpdatedCallback() {
            @Override
            public void onUserExtendedDataUpdated(String extendedData, ZIMError errorInfo) {
                if (errorInfo.code == ZIMErrorCode.SUCCESS) {
                    JSONObject object = new JSONObject();
                    object.put("extendedData", extendedData);
                    performUniModuleCallback(resolve, object);
                } else {
                    performUniModuleCallback(reject, tranErrorInfo(errorInfo));
                }
            }
        });
    }

    // MARK: - UpdateUserOfflinePushRule

    /**
     * 修改用户离线推送规则
     *
     * @param param <p>
     *             <li> handle: 必填，和 create 时传入的 handle 相同 </li><br>
     *             <li> offlinePushRule: 离线推送规则 </li><br>
     */
    public void updateUserOfflinePushRule(JSONObject param, JSCallback resolve, JSCallback reject){
        String nativeInstanceId = param.getString("handle");
        ZIM zim = engineMap.get(nativeInstanceId);
        if (zim == null) {
            performUniModuleCallback(reject, noInstanceError());
            return;
        }
        JSONObject offlinePushRuleObject = param.getJSONObject("offlinePushRule");
        // The JS object is converted into the SDK rule type before the call. The rule reported
        // back by the SDK is converted back for the result.
        ZIMUserOfflinePushRule offlinePushRule = ZIMUniConverter.oZIMUserOfflinePushRule(offlinePushRuleObject);
        zim.updateUserOfflinePushRule(offlinePushRule, new ZIMUserOfflinePushRuleUpdatedCallback() {
            @Override
            public void onUserOfflinePushRuleInfoUpdated(ZIMUserOfflinePushRule offlinePushRule, ZIMError errorInfo) {
                if (errorInfo.code == ZIMErrorCode.SUCCESS) {
                    JSONObject object = new JSONObject();
                    object.put("offlinePushRule", ZIMUniConverter.mZIMUserOfflinePushRule(offlinePushRule));
                    performUniModuleCallback(resolve, object);
                } else {
                    performUniModuleCallback(reject, tranErrorInfo(errorInfo));
                }
            }
        });
    }

    // MARK: - QuerySelfUserInfo

    /**
     * 查询自己的用户信息
     *
     * @param param <p>
     *             <li> handle: 必填，和 create 时传入的 handle 相同 </li><br>
     */
    public void querySelfUserInfo(JSONObject param, JSCallback resolve, JSCallback reject){
        String nativeInstanceId = param.getString("handle");
        ZIM zim = engineMap.get(nativeInstanceId);

        if (zim == null) {
            performUniModuleCallback(reject, noInstanceError());
            return;
        }

        zim.querySelfUserInfo(new ZIMSelfUserInfoQueriedCallback() {
            @Override
            public void onSelfUserInfoQueried(ZIMSelfUserInfo userInfo,ZIMError errorInfo) {
                if (errorInfo.code == ZIMErrorCode.SUCCESS) {
                    JSONObject object = new JSONObject();
                    // The result is wrapped as {"selfUserInfo": ...}.
                    object.put("selfUserInfo", ZIMUniConverter.mZIMSelfUserInfo(userInfo));
                    performUniModuleCallback(resolve, object);
                } else {
                    performUniModuleCallback(reject, tranErrorInfo(errorInfo));
                }
            }
        });
    }

    // MARK: - QueryUsersStatus

    /**
     * 查询用户在线状态
     *
     * @param param <p>
     *             <li> handle: 必填，和 create 时传入的 handle 相同 </li><br>
     *             <li> userIDs: 用户 ID </li><br>
     */
    public void queryUsersStatus(JSONObject param, JSCallback resolve, JSCallback reject){
        String nativeInstanceId = param.getString("handle");
        ZIM zim = engineMap.get(nativeInstanceId);

        if (null == zim){
            performUniModuleCallback(reject, noInstanceError());
            return;
        }

        ArrayList<String> userIDs = ZIMUniConverter.oStringNotNullList(param.getJSONArray("userIDs"));

        zim.queryUsersStatus(userIDs, new ZIMUsersStatusQueriedCallback() {
            @Override
            public void onUsersStatusQueried(ArrayList<ZIMUserStatus> userStatusList, ArrayList<ZIMErrorUserInfo> errorUserList, ZIMError errorInfo) {
                // As with queryUsersInfo, per-user failures come back in errorUserList while the
                // call as a whole resolves.
                if (errorInfo.code == ZIMErrorCode.SUCCESS){
                    JSONObject object = new JSONObject();
                    object.put("userStatusList", ZIMUniConverter.mZIMUserStatusList(userStatusList));
                    object.put("errorUserList", ZIMUniConverter.mZIMErrorUserInfoList(errorUserList));
                    performUniModuleCallback(resolve, object);
                } else {
                    performUniModuleCallback(reject, tranErrorInfo(errorInfo));
                }
            }
        });
    }

}
