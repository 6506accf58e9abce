// Stand-in for the IM engine: its native core and the IM service behind it. Static state stands
// for the service and lasts for the JVM, so a user who logs in after another sees what was sent to
// them. An instance holds its logged-in user and its event handler. Each call works on that state
// and answers at once, on the caller's thread; it fires, on its handler, the events that it causes
// for the logged-in user. Events that only another user's device would cause are not faked.
package im.zego.zim;

import android.app.Application;

import im.zego.zim.callback.*;
import im.zego.zim.entity.*;
import im.zego.zim.enums.*;
import im.zego.zim.internal.util.ZIMLogUtil;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.*;
import java.util.function.Consumer;

public class ZIM {

    // ---------------------------------------------------------------------------------------
    // The service's state

    /** Every user who has logged in, by user ID. */
    static final Map<String, ZIMSelfUserInfo> users = new HashMap<>();
    /** Users logged in now, by user ID. */
    static final Map<String, ZIM> online = new HashMap<>();
    /** Each user's own view of their conversations: user ID, then key(conversationID, type). */
    static final Map<String, LinkedHashMap<String, Conversation>> conversations = new HashMap<>();
    /** Groups by group ID. */
    static final Map<String, Group> groups = new LinkedHashMap<>();

    static final Map<String, String> advancedConfig = new HashMap<>();
    static ZIMLogConfig logConfig;
    static ZIMCacheConfig cacheConfig;
    static ArrayList<Integer> geofencingAreas = new ArrayList<>();
    static ZIMGeofencingType geofencingType;
    static long lastID;

    /** One conversation as one user sees it, with its messages in order. */
    static final class Conversation {
        final ZIMConversation info = new ZIMConversation();
        final ArrayList<ZIMMessage> messages = new ArrayList<>();
    }

    /** A group and its members. */
    static final class Group {
        final ZIMGroupFullInfo info = new ZIMGroupFullInfo();
        final LinkedHashMap<String, ZIMGroupMemberInfo> members = new LinkedHashMap<>();
    }

    private static ZIM instance;

    private final ZIMAppConfig appConfig;
    private final Application application;
    private ZIMEventHandler handler;
    /** The logged-in user's ID, or null. */
    String userID;
    private String token;

    private ZIM(ZIMAppConfig appConfig, Application application) {
        this.appConfig = appConfig;
        this.application = application;
    }

    // ---------------------------------------------------------------------------------------
    // Helpers that every part uses

    /** A new ID for a message or any other record; IDs only grow. */
    static synchronized long nextID() {
        return ++lastID;
    }

    static ZIMError error(ZIMErrorCode code) {
        ZIMError error = new ZIMError();
        error.code = code;
        error.message = code == ZIMErrorCode.SUCCESS ? "" : code.name();
        return error;
    }

    static ZIMError ok() {
        return error(ZIMErrorCode.SUCCESS);
    }

    /** NO_INIT when no one is logged in on this instance, else null. */
    ZIMError notLoggedIn() {
        return userID == null ? error(ZIMErrorCode.NO_INIT) : null;
    }

    /** Runs the event on this instance's handler, if it has one. */
    void fire(Consumer<ZIMEventHandler> event) {
        if (handler != null) {
            event.accept(handler);
        }
    }

    /** Sets a field by name, wherever the class or a superclass declares it. */
    static void set(Object target, String name, Object value) {
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                field.set(target, value);
                return;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException("no field " + name + " in " + target.getClass());
    }

    /** Reads a field by name, wherever the class or a superclass declares it. */
    static Object get(Object target, String name) {
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(target);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalArgumentException("no field " + name + " in " + target.getClass());
    }

    /** A copy of an entity, field by field; its lists are new lists of the same elements. */
    @SuppressWarnings("unchecked")
    static <T> T copy(T source) {
        try {
            Constructor<?> make = sun.reflect.ReflectionFactory.getReflectionFactory()
                    .newConstructorForSerialization(source.getClass(), Object.class.getDeclaredConstructor());
            T copy = (T) make.newInstance();
            for (Class<?> c = source.getClass(); c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    if (Modifier.isStatic(field.getModifiers())) {
                        continue;
                    }
                    field.setAccessible(true);
                    Object value = field.get(source);
                    if (value instanceof ArrayList) {
                        value = new ArrayList<>((ArrayList<?>) value);
                    }
                    field.set(copy, value);
                }
            }
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static String key(String conversationID, ZIMConversationType type) {
        return type.value() + ":" + conversationID;
    }

    /** The user's conversations, oldest first. */
    static LinkedHashMap<String, Conversation> conversationsOf(String user) {
        return conversations.computeIfAbsent(user, u -> new LinkedHashMap<>());
    }

    /** The user's conversation, made when create is true and it is not there; else null. */
    static Conversation conversation(String user, String conversationID, ZIMConversationType type, boolean create) {
        LinkedHashMap<String, Conversation> mine = conversationsOf(user);
        Conversation conversation = mine.get(key(conversationID, type));
        if (conversation == null && create) {
            conversation = new Conversation();
            conversation.info.conversationID = conversationID;
            conversation.info.type = type;
            if (type == ZIMConversationType.GROUP && groups.containsKey(conversationID)) {
                conversation.info.conversationName = groups.get(conversationID).info.baseInfo.groupName;
            } else if (type == ZIMConversationType.PEER && users.containsKey(conversationID)) {
                conversation.info.conversationName = users.get(conversationID).userFullInfo.baseInfo.userName;
            }
            mine.put(key(conversationID, type), conversation);
        }
        return conversation;
    }

    /** The sum of the unread counts of the user's conversations that notify. */
    static int totalUnread(String user) {
        int total = 0;
        for (Conversation conversation : conversationsOf(user).values()) {
            if (conversation.info.notificationStatus != ZIMConversationNotificationStatus.DO_NOT_DISTURB) {
                total += conversation.info.unreadMessageCount;
            }
        }
        return total;
    }

    void fireConversationChanged(ZIMConversationEvent event, ZIMConversation conversation) {
        ZIMConversationChangeInfo info = new ZIMConversationChangeInfo();
        info.event = event;
        info.conversation = conversation;
        ArrayList<ZIMConversationChangeInfo> list = new ArrayList<>();
        list.add(info);
        fire(h -> h.onConversationChanged(this, list));
    }

    void fireTotalUnread() {
        int total = totalUnread(userID);
        fire(h -> h.onConversationTotalUnreadMessageCountUpdated(this, total));
    }

    /** The users who keep a copy of a message sent by the logged-in user to that conversation. */
    List<String> recipients(String conversationID, ZIMConversationType type) {
        List<String> recipients = new ArrayList<>();
        if (type == ZIMConversationType.PEER) {
            if (!conversationID.equals(userID)) {
                recipients.add(conversationID);
            }
        } else if (type == ZIMConversationType.GROUP && groups.containsKey(conversationID)) {
            for (String member : groups.get(conversationID).members.keySet()) {
                if (!member.equals(userID)) {
                    recipients.add(member);
                }
            }
        }
        return recipients;
    }

    /**
     * Stamps a message that the logged-in user sends (IDs, sequence, sender, time, direction) and
     * returns it with sent status SENDING. store() then keeps it.
     */
    ZIMMessage stamp(ZIMMessage message, String conversationID, ZIMConversationType type, ZIMMessageSendConfig config) {
        long id = nextID();
        set(message, "messageID", id);
        set(message, "localMessageID", id);
        set(message, "conversationID", conversationID);
        set(message, "conversationType", type);
        set(message, "senderUserID", userID);
        set(message, "timestamp", System.currentTimeMillis());
        set(message, "orderKey", id);
        set(message, "direction", ZIMMessageDirection.SEND);
        set(message, "sentStatus", ZIMMessageSentStatus.SENDING);
        boolean receipt = config != null && config.hasReceipt && type != ZIMConversationType.ROOM;
        set(message, "receiptStatus", receipt ? ZIMMessageReceiptStatus.PROCESSING : ZIMMessageReceiptStatus.NONE);
        return message;
    }

    /**
     * Keeps a stamped message: marks it sent, stores it in the sender's conversation and a copy in
     * each recipient's, where it counts as unread; fires the sender's conversationChanged.
     * Room messages are not kept.
     */
    void store(ZIMMessage message) {
        set(message, "sentStatus", ZIMMessageSentStatus.SUCCESS);
        String conversationID = message.getConversationID();
        ZIMConversationType type = message.getConversationType();
        if (type == ZIMConversationType.ROOM) {
            return;
        }
        boolean added = conversation(userID, conversationID, type, false) == null;
        Conversation mine = conversation(userID, conversationID, type, true);
        append(mine, message);
        fireConversationChanged(added ? ZIMConversationEvent.ADDED : ZIMConversationEvent.UPDATED, mine.info);
        for (String recipient : recipients(conversationID, type)) {
            ZIMMessage received = copy(message);
            set(received, "direction", ZIMMessageDirection.RECEIVE);
            if (type == ZIMConversationType.PEER) {
                set(received, "conversationID", userID);
            }
            Conversation theirs = conversation(recipient, type == ZIMConversationType.PEER ? userID : conversationID, type, true);
            append(theirs, received);
            theirs.info.unreadMessageCount++;
        }
    }

    /** Adds a message at the end of a conversation, with the next sequence number. */
    static void append(Conversation conversation, ZIMMessage message) {
        long seq = conversation.messages.isEmpty() ? 1 : conversation.messages.get(conversation.messages.size() - 1).getMessageSeq() + 1;
        set(message, "messageSeq", seq);
        set(message, "conversationSeq", seq);
        conversation.messages.add(message);
        conversation.info.lastMessage = message;
        conversation.info.orderKey = message.getOrderKey();
    }

    /** The stored message of that conversation with that message ID, or null. */
    static ZIMMessage findMessage(String user, String conversationID, ZIMConversationType type, long messageID) {
        Conversation conversation = conversation(user, conversationID, type, false);
        if (conversation != null) {
            for (ZIMMessage message : conversation.messages) {
                if (message.getMessageID() == messageID) {
                    return message;
                }
            }
        }
        return null;
    }

    /** The folder for the engine's files: the given path, or one under the app's cache. */
    File folder(String path, String name) {
        File folder = path != null && !path.isEmpty() ? new File(path) : new File(application.getCacheDir(), name);
        folder.mkdirs();
        return folder;
    }

    /** The local file cache: the path that setCacheConfig gives, or "zim-cache" under the app's cache. */
    File cacheFolder() {
        return folder(cacheConfig == null ? null : cacheConfig.cachePath, "zim-cache");
    }

    // ---------------------------------------------------------------------------------------
    // Setup, configuration, login and users

    public static String getVersion() {
        return "2.18.0";
    }

    public static void setLogConfig(ZIMLogConfig config) {
        logConfig = config;
        ZIMLogUtil.setLogPath(config == null ? null : config.logPath);
    }

    public static void setCacheConfig(ZIMCacheConfig config) {
        cacheConfig = config;
    }

    public static void setAdvancedConfig(String key, String value) {
        advancedConfig.put(key, value);
    }

    /** Keeps the areas; false when an area type other than None comes with no area. */
    public static boolean setGeofencingConfig(ArrayList<Integer> areaList, ZIMGeofencingType type) {
        if (type != ZIMGeofencingType.None && (areaList == null || areaList.isEmpty())) {
            return false;
        }
        geofencingAreas = areaList;
        geofencingType = type;
        return true;
    }

    /** Makes the single instance; null without an app ID or sign, as the service refuses them. */
    public static ZIM create(ZIMAppConfig appConfig, Application application) {
        if (appConfig == null || appConfig.appID == 0 || appConfig.appSign == null) {
            return null;
        }
        instance = new ZIM(appConfig, application);
        ZIMLogUtil.setDefaultFolder(new File(application.getFilesDir(), "zimlogs"));
        return instance;
    }

    public static ZIM getInstance() {
        return instance;
    }

    public void destroy() {
        if (userID != null) {
            online.remove(userID);
            userID = null;
        }
        handler = null;
        if (instance == this) {
            instance = null;
        }
    }

    public void setEventHandler(ZIMEventHandler handler) {
        this.handler = handler;
    }

    /** Uploading needs the log folder; the service behind this stand-in keeps no copy. */
    public void uploadLog(ZIMLogUploadedCallback callback) {
        callback.onLogUploaded(ZIMLogUtil.logFolder() == null ? error(ZIMErrorCode.UPLOAD_LOG_FAILED) : ok());
    }

    public void login(String userID, ZIMLoginConfig config, ZIMLoggedInCallback callback) {
        if (userID == null || userID.isEmpty()) {
            callback.onLoggedIn(error(ZIMErrorCode.PARAM_INVALID));
            return;
        }
        if (this.userID != null) {
            callback.onLoggedIn(this.userID.equals(userID) ? ok() : error(ZIMErrorCode.FAILED));
            return;
        }
        fire(h -> h.onConnectionStateChanged(this, ZIMConnectionState.CONNECTING, ZIMConnectionEvent.SUCCESS, new org.json.JSONObject()));
        ZIMSelfUserInfo self = users.computeIfAbsent(userID, id -> new ZIMSelfUserInfo());
        self.userFullInfo.baseInfo.userID = userID;
        if (config != null && config.userName != null && !config.userName.isEmpty()) {
            self.userFullInfo.baseInfo.userName = config.userName;
        }
        self.userStatus.userID = userID;
        self.userStatus.onlineStatus = ZIMUserOnlineStatus.ONLINE;
        self.userStatus.lastUpdateTime = System.currentTimeMillis();
        this.userID = userID;
        this.token = config == null ? null : config.token;
        online.put(userID, this);
        fire(h -> h.onConnectionStateChanged(this, ZIMConnectionState.CONNECTED, ZIMConnectionEvent.SUCCESS, new org.json.JSONObject()));
        callback.onLoggedIn(ok());
    }

    public void logout() {
        if (userID == null) {
            return;
        }
        ZIMSelfUserInfo self = users.get(userID);
        self.userStatus.onlineStatus = ZIMUserOnlineStatus.OFFLINE;
        self.userStatus.lastUpdateTime = System.currentTimeMillis();
        online.remove(userID);
        userID = null;
        fire(h -> h.onConnectionStateChanged(this, ZIMConnectionState.DISCONNECTED, ZIMConnectionEvent.SUCCESS, new org.json.JSONObject()));
    }

    public void renewToken(String token, ZIMTokenRenewedCallback callback) {
        ZIMError error = notLoggedIn();
        if (error == null && (token == null || token.isEmpty())) {
            error = error(ZIMErrorCode.PARAM_INVALID);
        }
        if (error == null) {
            this.token = token;
        }
        callback.onTokenRenewed(this.token, error == null ? ok() : error);
    }

    public void queryUsersInfo(ArrayList<String> userIDs, ZIMUsersInfoQueryConfig config, ZIMUsersInfoQueriedCallback callback) {
        ArrayList<ZIMUserFullInfo> found = new ArrayList<>();
        ArrayList<ZIMErrorUserInfo> errors = new ArrayList<>();
        ZIMError error = notLoggedIn();
        if (error == null) {
            for (String id : userIDs) {
                ZIMSelfUserInfo user = users.get(id);
                if (user != null) {
                    found.add(user.userFullInfo);
                } else {
                    errors.add(errorUser(id, ZIMErrorCode.USER_NOT_EXIST));
                }
            }
        }
        callback.onUsersInfoQueried(found, errors, error == null ? ok() : error);
    }

    static ZIMErrorUserInfo errorUser(String userID, ZIMErrorCode reason) {
        ZIMErrorUserInfo info = new ZIMErrorUserInfo();
        info.userID = userID;
        info.reason = reason.value();
        return info;
    }

    /** The logged-in user's record. */
    ZIMSelfUserInfo self() {
        return users.get(userID);
    }

    private void fireUserInfoUpdated() {
        ZIMUserFullInfo info = self().userFullInfo;
        fire(h -> h.onUserInfoUpdated(this, info));
    }

    public void updateUserName(String userName, ZIMUserNameUpdatedCallback callback) {
        ZIMError error = notLoggedIn();
        if (error != null) {
            callback.onUserNameUpdated(userName, error);
            return;
        }
        self().userFullInfo.baseInfo.userName = userName;
        callback.onUserNameUpdated(userName, ok());
        fireUserInfoUpdated();
    }

    public void updateUserAvatarUrl(String userAvatarUrl, ZIMUserAvatarUrlUpdatedCallback callback) {
        ZIMError error = notLoggedIn();
        if (error != null) {
            callback.onUserAvatarUrlUpdated(userAvatarUrl, error);
            return;
        }
        self().userFullInfo.baseInfo.userAvatarUrl = userAvatarUrl;
        self().userFullInfo.userAvatarUrl = userAvatarUrl;
        callback.onUserAvatarUrlUpdated(userAvatarUrl, ok());
        fireUserInfoUpdated();
    }

    public void updateUserExtendedData(String extendedData, ZIMUserExtendedDataUpdatedCallback callback) {
        ZIMError error = notLoggedIn();
        if (error != null) {
            callback.onUserExtendedDataUpdated(extendedData, error);
            return;
        }
        self().userFullInfo.extendedData = extendedData;
        callback.onUserExtendedDataUpdated(extendedData, ok());
        fireUserInfoUpdated();
    }

    public void updateUserOfflinePushRule(ZIMUserOfflinePushRule rule, ZIMUserOfflinePushRuleUpdatedCallback callback) {
        ZIMError error = notLoggedIn();
        if (error == null && rule == null) {
            error = error(ZIMErrorCode.PARAM_INVALID);
        }
        if (error != null) {
            callback.onUserOfflinePushRuleInfoUpdated(rule, error);
            return;
        }
        self().userRule.offlinePushRule = rule;
        callback.onUserOfflinePushRuleInfoUpdated(rule, ok());
        fire(h -> h.onUserRuleUpdated(this, self().userRule));
    }

    public void querySelfUserInfo(ZIMSelfUserInfoQueriedCallback callback) {
        ZIMError error = notLoggedIn();
        callback.onSelfUserInfoQueried(error == null ? self() : null, error == null ? ok() : error);
    }

    /** ONLINE for users logged in now, OFFLINE for other known users; unknown IDs are errors. */
    public void queryUsersStatus(ArrayList<String> userIDs, ZIMUsersStatusQueriedCallback callback) {
        ArrayList<ZIMUserStatus> statuses = new ArrayList<>();
        ArrayList<ZIMErrorUserInfo> errors = new ArrayList<>();
        ZIMError error = notLoggedIn();
        if (error == null) {
            for (String id : userIDs) {
                ZIMSelfUserInfo user = users.get(id);
                if (user != null) {
                    statuses.add(user.userStatus);
                } else {
                    errors.add(errorUser(id, ZIMErrorCode.USER_NOT_EXIST));
                }
            }
        }
        callback.onUsersStatusQueried(statuses, errors, error == null ? ok() : error);
    }

    // ---------------------------------------------------------------------------------------
    // Sending, rooms, groups, friends and calls: the records that the other parts work on

    /** Rooms by room ID. */
    static final Map<String, Room> rooms = new LinkedHashMap<>();
    /** Each user's friends: user ID, then friend's user ID. */
    static final Map<String, LinkedHashMap<String, ZIMFriendInfo>> friends = new HashMap<>();
    /** Call invitations by call ID. */
    static final Map<String, ZIMCallInfo> calls = new LinkedHashMap<>();

    /** A room, its members and its attributes. */
    static final class Room {
        final ZIMRoomFullInfo info = new ZIMRoomFullInfo();
        final LinkedHashMap<String, ZIMUserInfo> members = new LinkedHashMap<>();
        final HashMap<String, String> attributes = new HashMap<>();
    }

    /** The rooms that the logged-in user is in. */
    List<Room> roomsOf(String user) {
        List<Room> mine = new ArrayList<>();
        for (Room room : rooms.values()) {
            if (room.members.containsKey(user)) {
                mine.add(room);
            }
        }
        return mine;
    }

    /** A user's info as others see it: the stored one, or just the ID for an unknown user. */
    static ZIMUserInfo userInfo(String userID) {
        ZIMSelfUserInfo user = users.get(userID);
        if (user != null) {
            return user.userFullInfo.baseInfo;
        }
        ZIMUserInfo info = new ZIMUserInfo();
        info.userID = userID;
        return info;
    }

    /** Why a message can't go to that conversation, or null when it can. */
    ZIMError sendError(ZIMMessage message, String conversationID, ZIMConversationType type) {
        ZIMError error = notLoggedIn();
        if (error != null) {
            return error;
        }
        if (message == null || conversationID == null || conversationID.isEmpty()) {
            return error(ZIMErrorCode.PARAM_INVALID);
        }
        if (type == ZIMConversationType.PEER) {
            return users.containsKey(conversationID) ? null : error(ZIMErrorCode.TARGET_DOES_NOT_EXIST);
        } else if (type == ZIMConversationType.GROUP) {
            Group group = groups.get(conversationID);
            if (group == null) {
                return error(ZIMErrorCode.DOES_NOT_EXIST);
            }
            return group.members.containsKey(userID) ? null : error(ZIMErrorCode.USER_IS_NOT_IN_THE_GROUP);
        } else if (type == ZIMConversationType.ROOM) {
            Room room = rooms.get(conversationID);
            return room != null && room.members.containsKey(userID) ? null : error(ZIMErrorCode.USER_IS_NOT_IN_THE_ROOM);
        }
        return error(ZIMErrorCode.PARAM_INVALID);
    }

    public void sendMessage(ZIMMessage message, String toConversationID, ZIMConversationType conversationType,
            ZIMMessageSendConfig config, ZIMMessageSentCallback callback) {
        ZIMError error = sendError(message, toConversationID, conversationType);
        if (error != null) {
            callback.onMessageSent(message, error);
            return;
        }
        stamp(message, toConversationID, conversationType, config);
        callback.onMessageAttached(message);
        store(message);
        callback.onMessageSent(message, ok());
    }

    /**
     * Uploads the file at fileLocalPath: the message gets its name, size, a file UID and a
     * download address (a file: URL of the uploaded copy, in the folder that stands for the
     * service's file store). A copy also goes into the local file cache.
     */
    public void sendMediaMessage(ZIMMediaMessage message, String toConversationID, ZIMConversationType conversationType,
            ZIMMessageSendConfig config, ZIMMediaMessageSentCallback callback) {
        ZIMError error = sendError(message, toConversationID, conversationType);
        File file = message == null || message.getFileLocalPath() == null ? null : new File(message.getFileLocalPath());
        if (error == null && (file == null || !file.isFile())) {
            error = error(ZIMErrorCode.FILE_NOT_EXIST);
        }
        if (error != null) {
            callback.onMessageSent(message, error);
            return;
        }
        stamp(message, toConversationID, conversationType, config);
        callback.onMessageAttached(message);
        long size = file.length();
        String fileUID = "file-" + message.getMessageID();
        File uploaded = new File(folder(null, "zim-server-files"), fileUID);
        try {
            java.nio.file.Files.copy(file.toPath(), uploaded.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            java.nio.file.Files.copy(file.toPath(), new File(cacheFolder(), fileUID).toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        } catch (java.io.IOException e) {
            set(message, "sentStatus", ZIMMessageSentStatus.FAILED);
            callback.onMessageSent(message, error(ZIMErrorCode.FILE_SERVER_ERROR));
            return;
        }
        set(message, "fileName", file.getName());
        set(message, "fileSize", size);
        set(message, "fileUID", fileUID);
        set(message, "fileDownloadUrl", uploaded.toURI().toString());
        callback.onMediaUploadingProgress(message, 0, size);
        callback.onMediaUploadingProgress(message, size, size);
        store(message);
        callback.onMessageSent(message, ok());
    }

    /** Makes the room with the logged-in user in it; the caller checks that it is not there. */
    private Room openRoom(ZIMRoomInfo roomInfo, ZIMRoomAdvancedConfig config) {
        Room room = new Room();
        room.info.baseInfo = new ZIMRoomInfo();
        room.info.baseInfo.roomID = roomInfo.roomID;
        room.info.baseInfo.roomName = roomInfo.roomName;
        if (config != null && config.roomAttributes != null) {
            room.attributes.putAll(config.roomAttributes);
        }
        rooms.put(roomInfo.roomID, room);
        return room;
    }

    /** Puts the logged-in user in the room and fires the room's state events. */
    void enter(Room room, ZIMRoomEvent event) {
        String roomID = room.info.baseInfo.roomID;
        fire(h -> h.onRoomStateChanged(this, ZIMRoomState.CONNECTING, event, new org.json.JSONObject(), roomID));
        room.members.put(userID, userInfo(userID));
        fire(h -> h.onRoomStateChanged(this, ZIMRoomState.CONNECTED, event, new org.json.JSONObject(), roomID));
    }

    public void createRoom(ZIMRoomInfo roomInfo, ZIMRoomAdvancedConfig config, ZIMRoomCreatedCallback callback) {
        ZIMError error = notLoggedIn();
        if (error == null && (roomInfo == null || roomInfo.roomID == null || roomInfo.roomID.isEmpty())) {
            error = error(ZIMErrorCode.PARAM_INVALID);
        }
        if (error == null && rooms.containsKey(roomInfo.roomID)) {
            error = error(ZIMErrorCode.THE_ROOM_ALREADY_EXISTS);
        }
        if (error != null) {
            callback.onRoomCreated(null, error);
            return;
        }
        Room room = openRoom(roomInfo, config);
        enter(room, ZIMRoomEvent.SUCCESS);
        callback.onRoomCreated(room.info, ok());
    }

    /** Enters the room, making it when it is not there yet. */
    public void enterRoom(ZIMRoomInfo roomInfo, ZIMRoomAdvancedConfig config, ZIMRoomEnteredCallback callback) {
        ZIMError error = notLoggedIn();
        if (error == null && (roomInfo == null || roomInfo.roomID == null || roomInfo.roomID.isEmpty())) {
            error = error(ZIMErrorCode.PARAM_INVALID);
        }
        if (error != null) {
            callback.onRoomEntered(null, error);
            return;
        }
        Room room = rooms.get(roomInfo.roomID);
        if (room == null) {
            room = openRoom(roomInfo, config);
        }
        enter(room, ZIMRoomEvent.SUCCESS);
        callback.onRoomEntered(room.info, ok());
    }

    /** Adds the logged-in user to the group as a member of that role (1 owner, 3 member). */
    static ZIMGroupMemberInfo addMember(Group group, String userID, int role) {
        ZIMGroupMemberInfo member = new ZIMGroupMemberInfo();
        ZIMUserInfo user = userInfo(userID);
        member.userID = userID;
        member.userName = user.userName;
        member.userAvatarUrl = user.userAvatarUrl;
        member.memberNickname = "";
        member.memberRole = role;
        group.members.put(userID, member);
        return member;
    }

    void fireGroupState(ZIMGroupState state, ZIMGroupEvent event, Group group) {
        ZIMGroupOperatedInfo operated = new ZIMGroupOperatedInfo();
        operated.userID = userID;
        operated.userName = self().userFullInfo.baseInfo.userName;
        ZIMGroupMemberInfo me = group.members.get(userID);
        operated.memberRole = me == null ? 0 : me.memberRole;
        fire(h -> h.onGroupStateChanged(this, state, event, operated, group.info));
    }

    /** The logged-in user owns the new group; listed users who are known become members. */
    public void createGroup(ZIMGroupInfo groupInfo, ArrayList<String> userIDs, ZIMGroupAdvancedConfig config, ZIMGroupCreatedCallback callback) {
        ArrayList<ZIMGroupMemberInfo> members = new ArrayList<>();
        ArrayList<ZIMErrorUserInfo> errors = new ArrayList<>();
        ZIMError error = notLoggedIn();
        if (error == null && groupInfo == null) {
            error = error(ZIMErrorCode.PARAM_INVALID);
        }
        if (error == null && groups.containsKey(groupInfo.groupID)) {
            error = error(ZIMErrorCode.GROUP_ALREADY_EXISTS);
        }
        if (error != null) {
            callback.onGroupCreated(null, members, errors, error);
            return;
        }
        Group group = new Group();
        String groupID = groupInfo.groupID == null || groupInfo.groupID.isEmpty() ? "group-" + nextID() : groupInfo.groupID;
        group.info.baseInfo = new ZIMGroupInfo();
        group.info.baseInfo.groupID = groupID;
        group.info.baseInfo.groupName = groupInfo.groupName;
        group.info.baseInfo.groupAvatarUrl = groupInfo.groupAvatarUrl;
        group.info.createTime = System.currentTimeMillis();
        group.info.groupAttributes = new HashMap<>();
        if (config != null) {
            group.info.groupNotice = config.groupNotice;
            if (config.groupAttributes != null) {
                group.info.groupAttributes.putAll(config.groupAttributes);
            }
            group.info.verifyInfo.joinMode = config.joinMode;
            group.info.verifyInfo.inviteMode = config.inviteMode;
            group.info.verifyInfo.beInviteMode = config.beInviteMode;
            group.info.maxMemberCount = config.maxMemberCount;
        }
        groups.put(groupID, group);
        members.add(addMember(group, userID, 1));
        for (String id : userIDs) {
            if (id.equals(userID)) {
                continue;
            }
            if (users.containsKey(id)) {
                members.add(addMember(group, id, 3));
            } else {
                errors.add(errorUser(id, ZIMErrorCode.USER_NOT_EXIST));
            }
        }
        fireGroupState(ZIMGroupState.ENTER, ZIMGroupEvent.CREATED, group);
        callback.onGroupCreated(group.info, members, errors, ok());
    }

    public void joinGroup(String groupID, ZIMGroupJoinedCallback callback) {
        ZIMError error = notLoggedIn();
        Group group = groups.get(groupID);
        if (error == null && group == null) {
            error = error(ZIMErrorCode.DOES_NOT_EXIST);
        }
        if (error == null && group.members.containsKey(userID)) {
            error = error(ZIMErrorCode.MEMBER_IS_ALREADY_IN_THE_GROUP);
        }
        if (error != null) {
            callback.onGroupJoined(null, error);
            return;
        }
        addMember(group, userID, 3);
        fireGroupState(ZIMGroupState.ENTER, ZIMGroupEvent.JOINED, group);
        callback.onGroupJoined(group.info, ok());
    }

    /** The user's friends, in the order they were added. */
    static LinkedHashMap<String, ZIMFriendInfo> friendsOf(String user) {
        return friends.computeIfAbsent(user, u -> new LinkedHashMap<>());
    }

    /** Makes the two users friends of each other; returns the entry on the first user's side. */
    static ZIMFriendInfo befriend(String user, String friendID, ZIMFriendAddConfig config) {
        ZIMFriendInfo friend = new ZIMFriendInfo();
        ZIMUserInfo info = userInfo(friendID);
        friend.userID = friendID;
        friend.userName = info.userName;
        friend.userAvatarUrl = info.userAvatarUrl;
        friend.createTime = System.currentTimeMillis();
        if (config != null) {
            friend.wording = config.wording;
            friend.friendAlias = config.friendAlias;
            if (config.friendAttributes != null) {
                friend.friendAttributes.putAll(config.friendAttributes);
            }
        }
        friendsOf(user).put(friendID, friend);
        ZIMFriendInfo back = new ZIMFriendInfo();
        ZIMUserInfo mine = userInfo(user);
        back.userID = user;
        back.userName = mine.userName;
        back.userAvatarUrl = mine.userAvatarUrl;
        back.createTime = friend.createTime;
        back.wording = friend.wording;
        friendsOf(friendID).put(user, back);
        return friend;
    }

    public void addFriend(String userID, ZIMFriendAddConfig config, ZIMFriendAddedCallback callback) {
        ZIMError error = notLoggedIn();
        if (error == null && this.userID.equals(userID)) {
            error = error(ZIMErrorCode.CANNOT_ADD_SELF_TO_FRIEND_LIST);
        }
        if (error == null && !users.containsKey(userID)) {
            error = error(ZIMErrorCode.FRIEND_ARE_UNREGISTERED);
        }
        if (error == null && friendsOf(this.userID).containsKey(userID)) {
            error = error(ZIMErrorCode.IS_ALREADY_YOUR_FRIEND);
        }
        if (error != null) {
            callback.onFriendAddedCallback(null, error);
            return;
        }
        ZIMFriendInfo friend = befriend(this.userID, userID, config);
        ArrayList<ZIMFriendInfo> added = new ArrayList<>();
        added.add(friend);
        fire(h -> h.onFriendListChanged(this, added, ZIMFriendListChangeAction.ADDED));
        callback.onFriendAddedCallback(friend, ok());
    }

    static ZIMCallUserInfo callUser(String userID, ZIMCallUserState state) {
        ZIMCallUserInfo user = new ZIMCallUserInfo();
        user.userID = userID;
        user.state = state;
        return user;
    }

    /** Starts a call: the logged-in user is its caller, and known invitees are invited. */
    public void callInvite(ArrayList<String> invitees, ZIMCallInviteConfig config, ZIMCallInvitationSentCallback callback) {
        ZIMCallInvitationSentInfo sent = new ZIMCallInvitationSentInfo();
        ZIMError error = notLoggedIn();
        if (error == null && (invitees == null || invitees.isEmpty() || config == null)) {
            error = error(ZIMErrorCode.PARAM_INVALID);
        }
        if (error != null) {
            callback.onCallInvitationSent(null, sent, error);
            return;
        }
        ZIMCallInfo call = new ZIMCallInfo();
        call.callID = "call-" + nextID();
        call.caller = userID;
        call.inviter = userID;
        call.createTime = System.currentTimeMillis();
        call.state = ZIMCallState.STARTED;
        call.mode = config.mode;
        call.extendedData = config.extendedData;
        call.callUserList.add(callUser(userID, ZIMCallUserState.ACCEPTED));
        for (String invitee : invitees) {
            if (users.containsKey(invitee) && !invitee.equals(userID)) {
                call.callUserList.add(callUser(invitee, ZIMCallUserState.INVITING));
            } else {
                sent.errorUserList.add(errorUser(invitee, ZIMErrorCode.CALL_INVITE_USER_DOES_NOT_EXIST));
                sent.errorInvitees.add(callUser(invitee, ZIMCallUserState.OFFLINE));
            }
        }
        if (call.callUserList.size() == 1) {
            callback.onCallInvitationSent(null, sent, error(ZIMErrorCode.CALL_INVITE_USER_DOES_NOT_EXIST));
            return;
        }
        sent.timeout = config.timeout;
        calls.put(call.callID, call);
        callback.onCallInvitationSent(call.callID, sent, ok());
        ZIMCallInvitationCreatedInfo created = new ZIMCallInvitationCreatedInfo();
        created.mode = call.mode;
        created.caller = call.caller;
        created.extendedData = call.extendedData;
        created.timeout = config.timeout;
        created.createTime = call.createTime;
        created.callUserList = call.callUserList;
        fire(h -> h.onCallInvitationCreated(this, created, call.callID));
    }

    /** A request to join a group, or an invitation into one, waiting for an answer. */
    static final class GroupApplication {
        final ZIMGroupApplicationInfo info = new ZIMGroupApplicationInfo();
        /** The user who joins the group when the application is accepted. */
        String userID;
    }

    /** A friend application from one user to another. */
    static final class FriendApplication {
        String from;
        String to;
        String wording;
        long createTime;
        long updateTime;
        ZIMFriendApplicationState state = ZIMFriendApplicationState.WAITING;
        ZIMFriendApplicationSendConfig config;

        /** The application as the given user (its sender or its receiver) sees it. */
        ZIMFriendApplicationInfo info(String viewer) {
            ZIMFriendApplicationInfo info = new ZIMFriendApplicationInfo();
            info.applyUser = userInfo(viewer.equals(from) ? to : from);
            info.wording = wording;
            info.createTime = createTime;
            info.updateTime = updateTime;
            info.type = viewer.equals(from) ? ZIMFriendApplicationType.SENT : ZIMFriendApplicationType.RECEIVED;
            info.state = state;
            return info;
        }
    }

    static final List<GroupApplication> groupApplications = new ArrayList<>();
    static final List<FriendApplication> friendApplications = new ArrayList<>();

    /** Records the logged-in user's request to join the group, for its owner to answer. */
    public void sendGroupJoinApplication(String groupID, ZIMGroupJoinApplicationSendConfig config, ZIMGroupJoinApplicationSentCallback callback) {
        ZIMError error = notLoggedIn();
        Group group = groups.get(groupID);
        if (error == null && group == null) {
            error = error(ZIMErrorCode.DOES_NOT_EXIST);
        }
        if (error == null && group.members.containsKey(userID)) {
            error = error(ZIMErrorCode.MEMBER_IS_ALREADY_IN_THE_GROUP);
        }
        if (error != null) {
            callback.onGroupJoinApplicationSent(groupID, error);
            return;
        }
        GroupApplication application = new GroupApplication();
        application.userID = userID;
        application.info.groupInfo = group.info.baseInfo;
        application.info.wording = config == null ? "" : config.wording;
        application.info.createTime = System.currentTimeMillis();
        application.info.updateTime = application.info.createTime;
        application.info.applyUser = userInfo(userID);
        application.info.type = ZIMGroupApplicationType.JOIN;
        application.info.state = ZIMGroupApplicationState.WAITING;
        groupApplications.add(application);
        ArrayList<ZIMGroupApplicationInfo> list = new ArrayList<>();
        list.add(application.info);
        fire(h -> h.onGroupApplicationListChanged(this, list, ZIMGroupApplicationListChangeAction.ADDED));
        callback.onGroupJoinApplicationSent(groupID, ok());
    }

    /** Records an application from the logged-in user to a known user who is not yet a friend. */
    public void sendFriendApplication(String userID, ZIMFriendApplicationSendConfig config, ZIMFriendApplicationSentCallback callback) {
        ZIMError error = notLoggedIn();
        if (error == null && this.userID.equals(userID)) {
            error = error(ZIMErrorCode.CANNOT_ADD_SELF_TO_FRIEND_LIST);
        }
        if (error == null && !users.containsKey(userID)) {
            error = error(ZIMErrorCode.FRIEND_ARE_UNREGISTERED);
        }
        if (error == null && friendsOf(this.userID).containsKey(userID)) {
            error = error(ZIMErrorCode.IS_ALREADY_YOUR_FRIEND);
        }
        if (error != null) {
            callback.onFriendApplicationSentCallback(null, error);
            return;
        }
        FriendApplication application = new FriendApplication();
        application.from = this.userID;
        application.to = userID;
        application.wording = config == null ? "" : config.wording;
        application.createTime = System.currentTimeMillis();
        application.updateTime = application.createTime;
        application.config = config;
        friendApplications.add(application);
        ZIMFriendApplicationInfo info = application.info(this.userID);
        ArrayList<ZIMFriendApplicationInfo> list = new ArrayList<>();
        list.add(info);
        fire(h -> h.onFriendApplicationListChanged(this, list, ZIMFriendApplicationListChangeAction.ADDED));
        callback.onFriendApplicationSentCallback(info, ok());
    }

    // ---------------------------------------------------------------------------------------
    // Status subscriptions, conversations and sending (issue 4)

    public void clearConversationTotalUnreadMessageCount(ZIMConversationTotalUnreadMessageCountClearedCallback callback) {
        throw new UnsupportedOperationException("clearConversationTotalUnreadMessageCount");
    }

    public void clearConversationUnreadMessageCount(String arg, ZIMConversationType conversationType, ZIMConversationUnreadMessageCountClearedCallback callback) {
        throw new UnsupportedOperationException("clearConversationUnreadMessageCount");
    }

    public void deleteAllConversations(ZIMConversationDeleteConfig conversationDeleteConfig, ZIMConversationsAllDeletedCallback callback) {
        throw new UnsupportedOperationException("deleteAllConversations");
    }

    public void deleteConversation(String arg, ZIMConversationType conversationType, ZIMConversationDeleteConfig conversationDeleteConfig, ZIMConversationDeletedCallback callback) {
        throw new UnsupportedOperationException("deleteConversation");
    }

    public void queryConversation(String arg, ZIMConversationType conversationType, ZIMConversationQueriedCallback callback) {
        throw new UnsupportedOperationException("queryConversation");
    }

    public void queryConversationList(ZIMConversationQueryConfig conversationQueryConfig, ZIMConversationFilterOption conversationFilterOption, ZIMConversationListQueriedCallback callback) {
        throw new UnsupportedOperationException("queryConversationList");
    }

    public void queryConversationPinnedList(ZIMConversationQueryConfig conversationQueryConfig, ZIMConversationPinnedListQueriedCallback callback) {
        throw new UnsupportedOperationException("queryConversationPinnedList");
    }

    public void queryConversationTotalUnreadMessageCount(ZIMConversationTotalUnreadMessageCountQueryConfig conversationTotalUnreadMessageCountQueryConfig, ZIMConversationTotalUnreadMessageCountQueriedCallback callback) {
        throw new UnsupportedOperationException("queryConversationTotalUnreadMessageCount");
    }

    public void querySubscribedUserStatusList(ZIMSubscribedUserStatusQueryConfig subscribedUserStatusQueryConfig, ZIMSubscribedUserStatusListQueriedCallback callback) {
        throw new UnsupportedOperationException("querySubscribedUserStatusList");
    }

    public void setConversationMark(Integer arg, boolean arg2, ArrayList<ZIMConversationBaseInfo> list, ZIMConversationMarkSetCallback callback) {
        throw new UnsupportedOperationException("setConversationMark");
    }

    public void setConversationNotificationStatus(ZIMConversationNotificationStatus conversationNotificationStatus, String arg, ZIMConversationType conversationType, ZIMConversationNotificationStatusSetCallback callback) {
        throw new UnsupportedOperationException("setConversationNotificationStatus");
    }

    public void subscribeUsersStatus(ArrayList<String> list, ZIMUserStatusSubscribeConfig userStatusSubscribeConfig, ZIMUsersStatusSubscribedCallback callback) {
        throw new UnsupportedOperationException("subscribeUsersStatus");
    }

    public void unsubscribeUsersStatus(ArrayList<String> list, ZIMUsersStatusUnsubscribedCallback callback) {
        throw new UnsupportedOperationException("unsubscribeUsersStatus");
    }

    public void updateConversationPinnedState(boolean arg, String arg2, ZIMConversationType conversationType, ZIMConversationPinnedStateUpdatedCallback callback) {
        throw new UnsupportedOperationException("updateConversationPinnedState");
    }

    // end of part 3

    // ---------------------------------------------------------------------------------------
    // Media messages, replies, history, local messages and read receipts (issue 5)

    public void deleteAllConversationMessages(ZIMMessageDeleteConfig messageDeleteConfig, ZIMConversationMessagesAllDeletedCallback callback) {
        throw new UnsupportedOperationException("deleteAllConversationMessages");
    }

    public void deleteAllMessage(String arg, ZIMConversationType conversationType, ZIMMessageDeleteConfig messageDeleteConfig, ZIMMessageDeletedCallback callback) {
        throw new UnsupportedOperationException("deleteAllMessage");
    }

    public void deleteMessages(ArrayList<ZIMMessage> list, String arg, ZIMConversationType conversationType, ZIMMessageDeleteConfig messageDeleteConfig, ZIMMessageDeletedCallback callback) {
        throw new UnsupportedOperationException("deleteMessages");
    }

    public void insertMessageToLocalDB(ZIMMessage message, String arg, ZIMConversationType conversationType, String arg2, ZIMMessageInsertedCallback callback) {
        throw new UnsupportedOperationException("insertMessageToLocalDB");
    }

    public void queryHistoryMessage(String arg, ZIMConversationType conversationType, ZIMMessageQueryConfig messageQueryConfig, ZIMMessageQueriedCallback callback) {
        throw new UnsupportedOperationException("queryHistoryMessage");
    }

    public void queryMessageRepliedList(ZIMMessage message, ZIMMessageRepliedListQueryConfig messageRepliedListQueryConfig, ZIMMessageRepliedListQueriedCallback callback) {
        throw new UnsupportedOperationException("queryMessageRepliedList");
    }

    public void queryMessages(ArrayList<Long> list, String arg, ZIMConversationType conversationType, ZIMMessageQueriedCallback callback) {
        throw new UnsupportedOperationException("queryMessages");
    }

    public void replyMessage(ZIMMessage message, ZIMMessage message2, ZIMMessageSendConfig messageSendConfig, ZIMMessageSentFullCallback callback) {
        throw new UnsupportedOperationException("replyMessage");
    }

    public void sendConversationMessageReceiptRead(String arg, ZIMConversationType conversationType, ZIMConversationMessageReceiptReadSentCallback callback) {
        throw new UnsupportedOperationException("sendConversationMessageReceiptRead");
    }

    public void sendMessageReceiptsRead(ArrayList<ZIMMessage> list, String arg, ZIMConversationType conversationType, ZIMMessageReceiptsReadSentCallback callback) {
        throw new UnsupportedOperationException("sendMessageReceiptsRead");
    }

    public void setConversationDraft(String arg, String arg2, ZIMConversationType conversationType, ZIMConversationDraftSetCallback callback) {
        throw new UnsupportedOperationException("setConversationDraft");
    }

    public void updateMessageLocalExtendedData(String arg, ZIMMessage message, ZIMMessageLocalExtendedDataUpdatedCallback callback) {
        throw new UnsupportedOperationException("updateMessageLocalExtendedData");
    }

    // end of part 4

    // ---------------------------------------------------------------------------------------
    // Receipt info, revoke, reactions, combined messages, downloads and rooms (issue 6)

    public void addMessageReaction(String arg, ZIMMessage message, ZIMMessageReactionAddedCallback callback) {
        throw new UnsupportedOperationException("addMessageReaction");
    }

    public void deleteMessageReaction(String arg, ZIMMessage message, ZIMMessageReactionDeletedCallback callback) {
        throw new UnsupportedOperationException("deleteMessageReaction");
    }

    public void downloadMediaFile(ZIMMediaMessage mediaMessage, ZIMMediaFileType mediaFileType, ZIMMediaDownloadedCallback callback) {
        throw new UnsupportedOperationException("downloadMediaFile");
    }

    public void joinRoom(String arg, ZIMRoomJoinedCallback callback) {
        throw new UnsupportedOperationException("joinRoom");
    }

    public void leaveRoom(String arg, ZIMRoomLeftCallback callback) {
        throw new UnsupportedOperationException("leaveRoom");
    }

    public void queryCombineMessageDetail(ZIMCombineMessage combineMessage, ZIMCombineMessageDetailQueriedCallback callback) {
        throw new UnsupportedOperationException("queryCombineMessageDetail");
    }

    public void queryGroupMessageReceiptReadMemberList(ZIMMessage message, String arg, ZIMGroupMessageReceiptMemberQueryConfig groupMessageReceiptMemberQueryConfig, ZIMGroupMessageReceiptMemberListQueriedCallback callback) {
        throw new UnsupportedOperationException("queryGroupMessageReceiptReadMemberList");
    }

    public void queryGroupMessageReceiptUnreadMemberList(ZIMMessage message, String arg, ZIMGroupMessageReceiptMemberQueryConfig groupMessageReceiptMemberQueryConfig, ZIMGroupMessageReceiptMemberListQueriedCallback callback) {
        throw new UnsupportedOperationException("queryGroupMessageReceiptUnreadMemberList");
    }

    public void queryMessageReactionUserList(ZIMMessage message, ZIMMessageReactionUserQueryConfig messageReactionUserQueryConfig, ZIMMessageReactionUserListQueriedCallback callback) {
        throw new UnsupportedOperationException("queryMessageReactionUserList");
    }

    public void queryMessageReceiptsInfo(ArrayList<ZIMMessage> list, String arg, ZIMConversationType conversationType, ZIMMessageReceiptsInfoQueriedCallback callback) {
        throw new UnsupportedOperationException("queryMessageReceiptsInfo");
    }

    public void queryRoomMemberList(String arg, ZIMRoomMemberQueryConfig roomMemberQueryConfig, ZIMRoomMemberQueriedCallback callback) {
        throw new UnsupportedOperationException("queryRoomMemberList");
    }

    public void revokeMessage(ZIMMessage message, ZIMMessageRevokeConfig messageRevokeConfig, ZIMMessageRevokedCallback callback) {
        throw new UnsupportedOperationException("revokeMessage");
    }

    public void switchRoom(String arg, ZIMRoomInfo roomInfo, boolean arg2, ZIMRoomAdvancedConfig roomAdvancedConfig, ZIMRoomSwitchedCallback callback) {
        throw new UnsupportedOperationException("switchRoom");
    }

    // end of part 5

    // ---------------------------------------------------------------------------------------
    // Room attributes and members, groups (issue 7)

    public void beginRoomAttributesBatchOperation(String arg, ZIMRoomAttributesBatchOperationConfig roomAttributesBatchOperationConfig) {
        throw new UnsupportedOperationException("beginRoomAttributesBatchOperation");
    }

    public void deleteRoomAttributes(ArrayList<String> list, String arg, ZIMRoomAttributesDeleteConfig roomAttributesDeleteConfig, ZIMRoomAttributesOperatedCallback callback) {
        throw new UnsupportedOperationException("deleteRoomAttributes");
    }

    public void dismissGroup(String arg, ZIMGroupDismissedCallback callback) {
        throw new UnsupportedOperationException("dismissGroup");
    }

    public void endRoomAttributesBatchOperation(String arg, ZIMRoomAttributesBatchOperatedCallback callback) {
        throw new UnsupportedOperationException("endRoomAttributesBatchOperation");
    }

    public void leaveAllRoom(ZIMRoomAllLeftCallback callback) {
        throw new UnsupportedOperationException("leaveAllRoom");
    }

    public void leaveGroup(String arg, ZIMGroupLeftCallback callback) {
        throw new UnsupportedOperationException("leaveGroup");
    }

    public void queryGroupList(ZIMGroupListQueriedCallback callback) {
        throw new UnsupportedOperationException("queryGroupList");
    }

    public void queryRoomAllAttributes(String arg, ZIMRoomAttributesQueriedCallback callback) {
        throw new UnsupportedOperationException("queryRoomAllAttributes");
    }

    public void queryRoomMemberAttributesList(String arg, ZIMRoomMemberAttributesQueryConfig roomMemberAttributesQueryConfig, ZIMRoomMemberAttributesListQueriedCallback callback) {
        throw new UnsupportedOperationException("queryRoomMemberAttributesList");
    }

    public void queryRoomMembers(ArrayList<String> list, String arg, ZIMRoomMembersQueriedCallback callback) {
        throw new UnsupportedOperationException("queryRoomMembers");
    }

    public void queryRoomMembersAttributes(ArrayList<String> list, String arg, ZIMRoomMembersAttributesQueriedCallback callback) {
        throw new UnsupportedOperationException("queryRoomMembersAttributes");
    }

    public void queryRoomOnlineMemberCount(String arg, ZIMRoomOnlineMemberCountQueriedCallback callback) {
        throw new UnsupportedOperationException("queryRoomOnlineMemberCount");
    }

    public void setRoomAttributes(HashMap<String,String> hashMap, String arg, ZIMRoomAttributesSetConfig roomAttributesSetConfig, ZIMRoomAttributesOperatedCallback callback) {
        throw new UnsupportedOperationException("setRoomAttributes");
    }

    public void setRoomMembersAttributes(HashMap<String,String> hashMap, ArrayList<String> list, String arg, ZIMRoomMemberAttributesSetConfig roomMemberAttributesSetConfig, ZIMRoomMembersAttributesOperatedCallback callback) {
        throw new UnsupportedOperationException("setRoomMembersAttributes");
    }

    public void updateGroupNotice(String arg, String arg2, ZIMGroupNoticeUpdatedCallback callback) {
        throw new UnsupportedOperationException("updateGroupNotice");
    }

    // end of part 6

    // ---------------------------------------------------------------------------------------
    // Group info, attributes and members (issue 8)

    public void deleteGroupAttributes(ArrayList<String> list, String arg, ZIMGroupAttributesOperatedCallback callback) {
        throw new UnsupportedOperationException("deleteGroupAttributes");
    }

    public void inviteUsersIntoGroup(ArrayList<String> list, String arg, ZIMGroupUsersInvitedCallback callback) {
        throw new UnsupportedOperationException("inviteUsersIntoGroup");
    }

    public void kickGroupMembers(ArrayList<String> list, String arg, ZIMGroupMemberKickedCallback callback) {
        throw new UnsupportedOperationException("kickGroupMembers");
    }

    public void queryGroupAllAttributes(String arg, ZIMGroupAttributesQueriedCallback callback) {
        throw new UnsupportedOperationException("queryGroupAllAttributes");
    }

    public void queryGroupAttributes(ArrayList<String> list, String arg, ZIMGroupAttributesQueriedCallback callback) {
        throw new UnsupportedOperationException("queryGroupAttributes");
    }

    public void queryGroupInfo(String arg, ZIMGroupInfoQueriedCallback callback) {
        throw new UnsupportedOperationException("queryGroupInfo");
    }

    public void queryGroupMemberCount(String arg, ZIMGroupMemberCountQueriedCallback callback) {
        throw new UnsupportedOperationException("queryGroupMemberCount");
    }

    public void queryGroupMemberInfo(String arg, String arg2, ZIMGroupMemberInfoQueriedCallback callback) {
        throw new UnsupportedOperationException("queryGroupMemberInfo");
    }

    public void queryGroupMemberList(String arg, ZIMGroupMemberQueryConfig groupMemberQueryConfig, ZIMGroupMemberListQueriedCallback callback) {
        throw new UnsupportedOperationException("queryGroupMemberList");
    }

    public void setGroupAttributes(HashMap<String,String> hashMap, String arg, ZIMGroupAttributesOperatedCallback callback) {
        throw new UnsupportedOperationException("setGroupAttributes");
    }

    public void setGroupMemberNickname(String arg, String arg2, String arg22, ZIMGroupMemberNicknameUpdatedCallback callback) {
        throw new UnsupportedOperationException("setGroupMemberNickname");
    }

    public void setGroupMemberRole(int arg, String arg2, String arg22, ZIMGroupMemberRoleUpdatedCallback callback) {
        throw new UnsupportedOperationException("setGroupMemberRole");
    }

    public void transferGroupOwner(String arg, String arg2, ZIMGroupOwnerTransferredCallback callback) {
        throw new UnsupportedOperationException("transferGroupOwner");
    }

    public void updateGroupAlias(String arg, String arg2, ZIMGroupAliasUpdatedCallback callback) {
        throw new UnsupportedOperationException("updateGroupAlias");
    }

    public void updateGroupAvatarUrl(String arg, String arg2, ZIMGroupAvatarUrlUpdatedCallback callback) {
        throw new UnsupportedOperationException("updateGroupAvatarUrl");
    }

    public void updateGroupName(String arg, String arg2, ZIMGroupNameUpdatedCallback callback) {
        throw new UnsupportedOperationException("updateGroupName");
    }

    // end of part 7

    // ---------------------------------------------------------------------------------------
    // Group applications, group modes, muting and friends (issue 9)

    public void acceptGroupInviteApplication(String arg, String arg2, ZIMGroupInviteApplicationAcceptConfig groupInviteApplicationAcceptConfig, ZIMGroupInviteApplicationAcceptedCallback callback) {
        throw new UnsupportedOperationException("acceptGroupInviteApplication");
    }

    public void acceptGroupJoinApplication(String arg, String arg2, ZIMGroupJoinApplicationAcceptConfig groupJoinApplicationAcceptConfig, ZIMGroupJoinApplicationAcceptedCallback callback) {
        throw new UnsupportedOperationException("acceptGroupJoinApplication");
    }

    public void checkFriendsRelation(ArrayList<String> list, ZIMFriendRelationCheckConfig friendRelationCheckConfig, ZIMFriendsRelationCheckedCallback callback) {
        throw new UnsupportedOperationException("checkFriendsRelation");
    }

    public void deleteFriends(ArrayList<String> list, ZIMFriendDeleteConfig friendDeleteConfig, ZIMFriendsDeletedCallback callback) {
        throw new UnsupportedOperationException("deleteFriends");
    }

    public void muteGroup(boolean arg, String arg2, ZIMGroupMuteConfig groupMuteConfig, ZIMGroupMutedCallback callback) {
        throw new UnsupportedOperationException("muteGroup");
    }

    public void muteGroupMembers(boolean arg, ArrayList<String> list, String arg2, ZIMGroupMemberMuteConfig groupMemberMuteConfig, ZIMGroupMembersMutedCallback callback) {
        throw new UnsupportedOperationException("muteGroupMembers");
    }

    public void queryGroupApplicationList(ZIMGroupApplicationListQueryConfig groupApplicationListQueryConfig, ZIMGroupApplicationListQueriedCallback callback) {
        throw new UnsupportedOperationException("queryGroupApplicationList");
    }

    public void rejectGroupInviteApplication(String arg, String arg2, ZIMGroupInviteApplicationRejectConfig groupInviteApplicationRejectConfig, ZIMGroupInviteApplicationRejectedCallback callback) {
        throw new UnsupportedOperationException("rejectGroupInviteApplication");
    }

    public void rejectGroupJoinApplication(String arg, String arg2, ZIMGroupJoinApplicationRejectConfig groupJoinApplicationRejectConfig, ZIMGroupJoinApplicationRejectedCallback callback) {
        throw new UnsupportedOperationException("rejectGroupJoinApplication");
    }

    public void sendGroupInviteApplications(ArrayList<String> list, String arg, ZIMGroupInviteApplicationSendConfig groupInviteApplicationSendConfig, ZIMGroupInviteApplicationsSentCallback callback) {
        throw new UnsupportedOperationException("sendGroupInviteApplications");
    }

    public void updateGroupBeInviteMode(ZIMGroupBeInviteMode groupBeInviteMode, String arg, ZIMGroupBeInviteModeUpdatedCallback callback) {
        throw new UnsupportedOperationException("updateGroupBeInviteMode");
    }

    public void updateGroupInviteMode(ZIMGroupInviteMode groupInviteMode, String arg, ZIMGroupInviteModeUpdatedCallback callback) {
        throw new UnsupportedOperationException("updateGroupInviteMode");
    }

    public void updateGroupJoinMode(ZIMGroupJoinMode groupJoinMode, String arg, ZIMGroupJoinModeUpdatedCallback callback) {
        throw new UnsupportedOperationException("updateGroupJoinMode");
    }

    // end of part 8

    // ---------------------------------------------------------------------------------------
    // Friends, blacklist and call invitations (issue 10)

    public void acceptFriendApplication(String arg, ZIMFriendApplicationAcceptConfig friendApplicationAcceptConfig, ZIMFriendApplicationAcceptedCallback callback) {
        throw new UnsupportedOperationException("acceptFriendApplication");
    }

    public void addUsersToBlacklist(ArrayList<String> list, ZIMBlacklistUsersAddedCallback callback) {
        throw new UnsupportedOperationException("addUsersToBlacklist");
    }

    public void callAccept(String arg, ZIMCallAcceptConfig callAcceptConfig, ZIMCallAcceptanceSentCallback callback) {
        throw new UnsupportedOperationException("callAccept");
    }

    public void callCancel(ArrayList<String> list, String arg, ZIMCallCancelConfig callCancelConfig, ZIMCallCancelSentCallback callback) {
        throw new UnsupportedOperationException("callCancel");
    }

    public void callReject(String arg, ZIMCallRejectConfig callRejectConfig, ZIMCallRejectionSentCallback callback) {
        throw new UnsupportedOperationException("callReject");
    }

    public void checkUserIsInBlacklist(String arg, ZIMBlacklistCheckedCallback callback) {
        throw new UnsupportedOperationException("checkUserIsInBlacklist");
    }

    public void queryBlacklist(ZIMBlacklistQueryConfig blacklistQueryConfig, ZIMBlacklistQueriedCallback callback) {
        throw new UnsupportedOperationException("queryBlacklist");
    }

    public void queryFriendApplicationList(ZIMFriendApplicationListQueryConfig friendApplicationListQueryConfig, ZIMFriendApplicationListQueriedCallback callback) {
        throw new UnsupportedOperationException("queryFriendApplicationList");
    }

    public void queryFriendList(ZIMFriendListQueryConfig friendListQueryConfig, ZIMFriendListQueriedCallback callback) {
        throw new UnsupportedOperationException("queryFriendList");
    }

    public void queryFriendsInfo(ArrayList<String> list, ZIMFriendsInfoQueriedCallback callback) {
        throw new UnsupportedOperationException("queryFriendsInfo");
    }

    public void rejectFriendApplication(String arg, ZIMFriendApplicationRejectConfig friendApplicationRejectConfig, ZIMFriendApplicationRejectedCallback callback) {
        throw new UnsupportedOperationException("rejectFriendApplication");
    }

    public void removeUsersFromBlacklist(ArrayList<String> list, ZIMBlacklistUsersRemovedCallback callback) {
        throw new UnsupportedOperationException("removeUsersFromBlacklist");
    }

    public void searchLocalFriends(ZIMFriendSearchConfig friendSearchConfig, ZIMFriendsSearchedCallback callback) {
        throw new UnsupportedOperationException("searchLocalFriends");
    }

    public void updateFriendAlias(String arg, String arg2, ZIMFriendAliasUpdatedCallback callback) {
        throw new UnsupportedOperationException("updateFriendAlias");
    }

    public void updateFriendAttributes(HashMap<String,String> hashMap, String arg, ZIMFriendAttributesUpdatedCallback callback) {
        throw new UnsupportedOperationException("updateFriendAttributes");
    }

    // end of part 9

    // ---------------------------------------------------------------------------------------
    // Calls, local search, export and import, file cache (issue 11)

    /** When a user joined a call through callJoin, by callID + "/" + userID. */
    static final Map<String, Long> callJoinTimes = new HashMap<>();

    /** The user's entry in the call's user list, or null. */
    static ZIMCallUserInfo callMember(ZIMCallInfo call, String user) {
        for (ZIMCallUserInfo member : call.callUserList) {
            if (member.userID.equals(user)) {
                return member;
            }
        }
        return null;
    }

    /** Whether the user is still invited to the call or in it. */
    static boolean inCall(ZIMCallUserInfo member) {
        return member != null && (member.state == ZIMCallUserState.INVITING || member.state == ZIMCallUserState.RECEIVED
                || member.state == ZIMCallUserState.ACCEPTED);
    }

    /**
     * Why the logged-in user can't act in the call, or null: no login, a call that is not there or
     * has ended, or (when accepted is true) not being in it as an accepted user.
     */
    ZIMError callError(ZIMCallInfo call, boolean accepted) {
        ZIMError error = notLoggedIn();
        if (error == null && (call == null || call.state != ZIMCallState.STARTED)) {
            error = error(ZIMErrorCode.CALL_DOES_NOT_EXIST);
        }
        if (error == null && accepted) {
            ZIMCallUserInfo me = callMember(call, userID);
            if (me == null || me.state != ZIMCallUserState.ACCEPTED) {
                error = error(ZIMErrorCode.NOT_INVITEE);
            }
        }
        return error;
    }

    /** When the user accepted the call: their join time, or the call's creation for its caller; 0 when not kept. */
    static long acceptTime(ZIMCallInfo call, String user) {
        return callJoinTimes.getOrDefault(call.callID + "/" + user, user.equals(call.caller) ? call.createTime : 0L);
    }

    void fireCallUsers(String callID, Collection<ZIMCallUserInfo> changed) {
        ZIMCallUserStateChangeInfo info = new ZIMCallUserStateChangeInfo();
        info.callUserList.addAll(changed);
        fire(h -> h.onCallUserStateChanged(this, info, callID));
    }

    /** Ends a running call that the logged-in user is in: everyone still invited or in it becomes ENDED. */
    public void callEnd(String callID, ZIMCallEndConfig config, ZIMCallEndSentCallback callback) {
        ZIMCallInfo call = calls.get(callID);
        ZIMCallEndedSentInfo info = new ZIMCallEndedSentInfo();
        ZIMError error = callError(call, true);
        if (error != null) {
            callback.onCallEndSent(callID, info, error);
            return;
        }
        call.state = ZIMCallState.ENDED;
        call.endTime = System.currentTimeMillis();
        ArrayList<ZIMCallUserInfo> ended = new ArrayList<>();
        for (ZIMCallUserInfo member : call.callUserList) {
            if (inCall(member)) {
                member.state = ZIMCallUserState.ENDED;
                ended.add(member);
            }
        }
        info.createTime = call.createTime;
        info.acceptTime = acceptTime(call, userID);
        info.endTime = call.endTime;
        callback.onCallEndSent(callID, info, ok());
        fireCallUsers(callID, ended);
        ZIMCallInvitationEndedInfo endedInfo = new ZIMCallInvitationEndedInfo();
        endedInfo.mode = call.mode;
        endedInfo.caller = call.caller;
        endedInfo.operatedUserID = userID;
        endedInfo.extendedData = config == null ? "" : config.extendedData;
        endedInfo.endTime = call.endTime;
        fire(h -> h.onCallInvitationEnded(this, endedInfo, callID));
    }

    /** Puts the logged-in user in a running call as ACCEPTED, whether they were invited or not. */
    public void callJoin(String callID, ZIMCallJoinConfig config, ZIMCallJoinSentCallback callback) {
        ZIMCallInfo call = calls.get(callID);
        ZIMCallJoinSentInfo info = new ZIMCallJoinSentInfo();
        ZIMError error = callError(call, false);
        if (error != null) {
            callback.onCallJoinSent(callID, info, error);
            return;
        }
        ZIMCallUserInfo member = callMember(call, userID);
        ZIMCallUserInfo me = member != null ? member : callUser(userID, ZIMCallUserState.ACCEPTED);
        if (member == null) {
            call.callUserList.add(me);
        }
        me.state = ZIMCallUserState.ACCEPTED;
        me.extendedData = config == null ? "" : config.extendedData;
        info.createTime = call.createTime;
        info.joinTime = System.currentTimeMillis();
        info.extendedData = me.extendedData;
        info.callUserList = new ArrayList<>(call.callUserList);
        callJoinTimes.put(callID + "/" + userID, info.joinTime);
        callback.onCallJoinSent(callID, info, ok());
        fireCallUsers(callID, Collections.singletonList(me));
    }

    /** The logged-in user leaves a running call that they are in; it goes on for the others. */
    public void callQuit(String callID, ZIMCallQuitConfig config, ZIMCallQuitSentCallback callback) {
        ZIMCallInfo call = calls.get(callID);
        ZIMCallQuitSentInfo info = new ZIMCallQuitSentInfo();
        ZIMError error = callError(call, true);
        if (error != null) {
            callback.onCallQuitSent(callID, info, error);
            return;
        }
        ZIMCallUserInfo me = callMember(call, userID);
        me.state = ZIMCallUserState.QUITED;
        me.extendedData = config == null ? "" : config.extendedData;
        info.createTime = call.createTime;
        info.acceptTime = acceptTime(call, userID);
        info.quitTime = System.currentTimeMillis();
        callback.onCallQuitSent(callID, info, ok());
        fireCallUsers(callID, Collections.singletonList(me));
    }

    /** Invites known users who are not in it into a running call that the logged-in user is in. */
    public void callingInvite(ArrayList<String> invitees, String callID, ZIMCallingInviteConfig config,
            ZIMCallingInvitationSentCallback callback) {
        ZIMCallInfo call = calls.get(callID);
        ZIMCallingInvitationSentInfo info = new ZIMCallingInvitationSentInfo();
        ZIMError error = callError(call, true);
        if (error == null && (invitees == null || invitees.isEmpty())) {
            error = error(ZIMErrorCode.PARAM_INVALID);
        }
        if (error != null) {
            callback.onCallingInvitationSent(callID, info, error);
            return;
        }
        ArrayList<ZIMCallUserInfo> invited = new ArrayList<>();
        for (String invitee : invitees) {
            ZIMCallUserInfo member = callMember(call, invitee);
            if (!users.containsKey(invitee)) {
                info.errorUserList.add(errorUser(invitee, ZIMErrorCode.CALL_INVITE_USER_DOES_NOT_EXIST));
            } else if (inCall(member)) {
                info.errorUserList.add(errorUser(invitee, ZIMErrorCode.USER_ALREADY_IN_THE_CALL));
            } else if (member != null) {
                member.state = ZIMCallUserState.INVITING;
                invited.add(member);
            } else {
                invited.add(callUser(invitee, ZIMCallUserState.INVITING));
                call.callUserList.add(invited.get(invited.size() - 1));
            }
        }
        callback.onCallingInvitationSent(callID, info, ok());
        if (!invited.isEmpty()) {
            fireCallUsers(callID, invited);
        }
    }

    /** The calls that the logged-in user started or was invited to, newest first, a page at a time. */
    public void queryCallInvitationList(ZIMCallInvitationQueryConfig config, ZIMCallInvitationListQueriedCallback callback) {
        ArrayList<ZIMCallInfo> mine = new ArrayList<>();
        ZIMError error = notLoggedIn();
        if (error != null) {
            callback.onCallInvitationListQueried(mine, 0, error);
            return;
        }
        for (ZIMCallInfo call : calls.values()) {
            if (userID.equals(call.caller) || callMember(call, userID) != null) {
                mine.add(0, call);
            }
        }
        long next = cut(mine, config == null ? 0 : config.nextFlag, config == null ? 0 : config.count);
        callback.onCallInvitationListQueried(mine, next, ok());
    }

    /**
     * Cuts the list down to the page that starts at offset and holds count items (all when count
     * <= 0); returns the offset of the next page, or 0 when none follows.
     */
    static int cut(List<?> list, long offset, int count) {
        int size = list.size();
        int from = (int) Math.min(Math.max(offset, 0), size);
        int to = count > 0 ? Math.min(size, from + count) : size;
        list.subList(to, size).clear();
        list.subList(0, from).clear();
        return to < size ? to : 0;
    }

    /** Whether the text holds every keyword, ignoring case. */
    static boolean hasAll(String text, List<String> keywords) {
        String lower = text == null ? "" : text.toLowerCase();
        for (String keyword : keywords) {
            if (!lower.contains(keyword.toLowerCase())) {
                return false;
            }
        }
        return true;
    }

    /** The words that a search looks in: a text's text, a custom message's searched content, a file's name. */
    static String searchedText(ZIMMessage message) {
        if (message instanceof ZIMTextMessage) {
            return ((ZIMTextMessage) message).message;
        } else if (message instanceof ZIMCustomMessage) {
            return ((ZIMCustomMessage) message).searchedContent;
        }
        return message instanceof ZIMMediaMessage ? ((ZIMMediaMessage) message).getFileName() : "";
    }

    /** Whether the message passes a search's filters; an empty list or a 0 time lets anything through. */
    static boolean matches(ZIMMessage message, List<String> keywords, List<ZIMMessageType> types, List<Integer> subTypes,
            List<String> senders, long startTime, long endTime) {
        return hasAll(searchedText(message), keywords)
                && (types.isEmpty() || types.contains(message.getType()))
                && (subTypes.isEmpty() || !(message instanceof ZIMCustomMessage) || subTypes.contains(((ZIMCustomMessage) message).subType))
                && (senders.isEmpty() || senders.contains(message.getSenderUserID()))
                && (startTime == 0 || message.getTimestamp() >= startTime)
                && (endTime == 0 || message.getTimestamp() <= endTime);
    }

    /**
     * Answers with the messages of the conversations that match, in the config's order (newest
     * first unless ASCENDING), from the one after config.nextMessage, up to config.count; and the
     * last of them as the next anchor when more follow, else null.
     */
    static void searchMessages(Collection<Conversation> pool, ZIMMessageSearchConfig config,
            java.util.function.BiConsumer<ArrayList<ZIMMessage>, ZIMMessage> answer) {
        ZIMMessageSearchConfig c = config == null ? new ZIMMessageSearchConfig() : config;
        boolean ascending = c.order == ZIMMessageOrder.ASCENDING;
        ArrayList<ZIMMessage> found = new ArrayList<>();
        for (Conversation conversation : pool) {
            for (ZIMMessage message : conversation.messages) {
                boolean after = c.nextMessage == null || (ascending ? message.getOrderKey() > c.nextMessage.getOrderKey()
                        : message.getOrderKey() < c.nextMessage.getOrderKey());
                if (after && matches(message, c.keywords, c.messageTypes, c.subMessageTypes, c.senderUserIDs, c.startTime, c.endTime)) {
                    found.add(message);
                }
            }
        }
        Comparator<ZIMMessage> order = Comparator.comparingLong(ZIMMessage::getOrderKey);
        found.sort(ascending ? order : order.reversed());
        int total = found.size();
        cut(found, 0, c.count);
        answer.accept(found, found.size() < total ? found.get(found.size() - 1) : null);
    }

    /** The logged-in user's conversations that hold matching messages, latest first, each with its matches, newest first. */
    public void searchLocalConversations(ZIMConversationSearchConfig config, ZIMConversationsSearchedCallback callback) {
        ArrayList<ZIMConversationSearchInfo> found = new ArrayList<>();
        ZIMError error = notLoggedIn();
        if (error != null) {
            callback.onConversationsSearched(found, 0, error);
            return;
        }
        ZIMConversationSearchConfig c = config == null ? new ZIMConversationSearchConfig() : config;
        List<Conversation> mine = new ArrayList<>(conversationsOf(userID).values());
        mine.sort(Comparator.comparingLong((Conversation conversation) -> conversation.info.orderKey).reversed());
        for (Conversation conversation : mine) {
            ZIMConversationSearchInfo info = new ZIMConversationSearchInfo();
            for (ZIMMessage message : conversation.messages) {
                if (matches(message, c.keywords, c.messageTypes, c.subMessageTypes, c.senderUserIDs, c.startTime, c.endTime)) {
                    info.messageList.add(0, message);
                }
            }
            if (!info.messageList.isEmpty()) {
                info.conversationID = conversation.info.conversationID;
                info.conversationType = conversation.info.type;
                info.totalMessageCount = info.messageList.size();
                cut(info.messageList, 0, c.conversationMessageCount);
                found.add(info);
            }
        }
        int next = cut(found, c.nextFlag, c.totalConversationCount);
        callback.onConversationsSearched(found, next, ok());
    }

    /** Searches all the logged-in user's messages. */
    public void searchGlobalLocalMessages(ZIMMessageSearchConfig config, ZIMMessagesGlobalSearchedCallback callback) {
        ZIMError error = notLoggedIn();
        if (error != null) {
            callback.onMessagesGlobalSearched(new ArrayList<>(), null, error);
            return;
        }
        searchMessages(conversationsOf(userID).values(), config,
                (found, next) -> callback.onMessagesGlobalSearched(found, next, ok()));
    }

    /** Searches the messages of one of the logged-in user's conversations. */
    public void searchLocalMessages(String conversationID, ZIMConversationType conversationType, ZIMMessageSearchConfig config,
            ZIMMessagesSearchedCallback callback) {
        ZIMError error = notLoggedIn();
        Conversation conversation = error == null ? conversation(userID, conversationID, conversationType, false) : null;
        if (error == null && conversation == null) {
            error = error(ZIMErrorCode.CONVERSATION_DOES_NOT_EXIST);
        }
        if (error != null) {
            callback.onMessagesSearched(conversationID, conversationType, new ArrayList<>(), null, error);
            return;
        }
        searchMessages(Collections.singletonList(conversation), config,
                (found, next) -> callback.onMessagesSearched(conversationID, conversationType, found, next, ok()));
    }

    /**
     * The logged-in user's groups whose name matches, or (with the config's flags) that have
     * members whose user name or group nickname matches; those members come with their group.
     */
    public void searchLocalGroups(ZIMGroupSearchConfig config, ZIMGroupsSearchedCallback callback) {
        ArrayList<ZIMGroupSearchInfo> found = new ArrayList<>();
        ZIMError error = notLoggedIn();
        if (error != null) {
            callback.onGroupsSearched(found, 0, error);
            return;
        }
        ZIMGroupSearchConfig c = config == null ? new ZIMGroupSearchConfig() : config;
        for (Group group : groups.values()) {
            if (!group.members.containsKey(userID)) {
                continue;
            }
            ZIMGroupSearchInfo info = new ZIMGroupSearchInfo();
            info.groupInfo = group.info.baseInfo;
            for (ZIMGroupMemberInfo member : group.members.values()) {
                if (c.isAlsoMatchGroupMemberUserName && hasAll(member.userName, c.keywords)
                        || c.isAlsoMatchGroupMemberNickname && hasAll(member.memberNickname, c.keywords)) {
                    info.userList.add(member);
                }
            }
            if (hasAll(info.groupInfo.groupName, c.keywords) || !info.userList.isEmpty()) {
                found.add(info);
            }
        }
        int next = cut(found, c.nextFlag, c.count);
        callback.onGroupsSearched(found, next, ok());
    }

    /** The members of a group of the logged-in user whose user name (or, with the flag, group nickname) matches. */
    public void searchLocalGroupMembers(String groupID, ZIMGroupMemberSearchConfig config, ZIMGroupMembersSearchedCallback callback) {
        ArrayList<ZIMGroupMemberInfo> found = new ArrayList<>();
        ZIMError error = notLoggedIn();
        Group group = groups.get(groupID);
        if (error == null && group == null) {
            error = error(ZIMErrorCode.DOES_NOT_EXIST);
        }
        if (error == null && !group.members.containsKey(userID)) {
            error = error(ZIMErrorCode.USER_IS_NOT_IN_THE_GROUP);
        }
        if (error != null) {
            callback.onGroupMembersSearched(groupID, found, 0, error);
            return;
        }
        ZIMGroupMemberSearchConfig c = config == null ? new ZIMGroupMemberSearchConfig() : config;
        for (ZIMGroupMemberInfo member : group.members.values()) {
            if (hasAll(member.userName, c.keywords) || c.isAlsoMatchGroupMemberNickname && hasAll(member.memberNickname, c.keywords)) {
                found.add(member);
            }
        }
        int next = cut(found, c.nextFlag, c.count);
        callback.onGroupMembersSearched(groupID, found, next, ok());
    }

    /** The file in the given folder that exportLocalMessages writes and importLocalMessages reads. */
    static File exportFile(String folderPath) {
        return new File(folderPath, "zim_messages.json");
    }

    /** A value as JSON for the export file: an entity as its class and fields, an enum as its class and name. */
    static Object pack(Object value) throws IllegalAccessException {
        if (value instanceof Enum) {
            com.alibaba.fastjson.JSONObject json = new com.alibaba.fastjson.JSONObject();
            json.put("@enum", ((Enum<?>) value).getDeclaringClass().getName());
            json.put("name", ((Enum<?>) value).name());
            return json;
        } else if (value instanceof List) {
            com.alibaba.fastjson.JSONArray json = new com.alibaba.fastjson.JSONArray();
            for (Object item : (List<?>) value) {
                json.add(pack(item));
            }
            return json;
        } else if (value instanceof Map) {
            com.alibaba.fastjson.JSONObject json = new com.alibaba.fastjson.JSONObject();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                json.put(String.valueOf(entry.getKey()), pack(entry.getValue()));
            }
            return json;
        } else if (value == null || value instanceof String || value instanceof Number || value instanceof Boolean
                || value instanceof byte[]) {
            return value;
        }
        com.alibaba.fastjson.JSONObject json = new com.alibaba.fastjson.JSONObject();
        json.put("@class", value.getClass().getName());
        for (Class<?> c = value.getClass(); c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    json.putIfAbsent(field.getName(), pack(field.get(value)));
                }
            }
        }
        return json;
    }

    /** The value that pack() wrote, as the given type. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static Object unpack(Object json, Class<?> type) throws ReflectiveOperationException {
        if (json instanceof com.alibaba.fastjson.JSONArray) {
            ArrayList<Object> list = new ArrayList<>();
            for (Object item : (com.alibaba.fastjson.JSONArray) json) {
                list.add(unpack(item, Object.class));
            }
            return list;
        } else if (!(json instanceof com.alibaba.fastjson.JSONObject)) {
            return type == Object.class ? json : com.alibaba.fastjson.util.TypeUtils.castToJavaBean(json, type);
        }
        com.alibaba.fastjson.JSONObject object = (com.alibaba.fastjson.JSONObject) json;
        if (object.containsKey("@enum")) {
            return Enum.valueOf((Class<Enum>) Class.forName(object.getString("@enum")), object.getString("name"));
        } else if (!object.containsKey("@class")) {
            HashMap<String, Object> map = new HashMap<>();
            for (Map.Entry<String, Object> entry : object.entrySet()) {
                map.put(entry.getKey(), unpack(entry.getValue(), Object.class));
            }
            return map;
        }
        Class<?> entityClass = Class.forName(object.getString("@class"));
        Object entity = sun.reflect.ReflectionFactory.getReflectionFactory()
                .newConstructorForSerialization(entityClass, Object.class.getDeclaredConstructor()).newInstance();
        for (Class<?> c = entityClass; c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && object.containsKey(field.getName())) {
                    field.setAccessible(true);
                    field.set(entity, unpack(object.get(field.getName()), field.getType()));
                }
            }
        }
        return entity;
    }

    /**
     * Writes the logged-in user's conversations with all their messages to one JSON file in the
     * folder, reporting progress once per message.
     */
    public void exportLocalMessages(String folderPath, ZIMMessageExportConfig config, ZIMMessageExportedCallback callback) {
        ZIMError error = notLoggedIn();
        if (error == null && (folderPath == null || folderPath.isEmpty())) {
            error = error(ZIMErrorCode.PARAM_INVALID);
        }
        if (error != null) {
            callback.onMessageExported(error);
            return;
        }
        Collection<Conversation> mine = conversationsOf(userID).values();
        int total = 0;
        for (Conversation conversation : mine) {
            total += conversation.messages.size();
        }
        int done = 0;
        com.alibaba.fastjson.JSONArray records = new com.alibaba.fastjson.JSONArray();
        try {
            for (Conversation conversation : mine) {
                com.alibaba.fastjson.JSONObject record = new com.alibaba.fastjson.JSONObject(true);
                record.put("conversationID", conversation.info.conversationID);
                record.put("conversationType", conversation.info.type.value());
                record.put("messages", pack(conversation.messages));
                records.add(record);
                for (int i = 0; i < conversation.messages.size(); i++) {
                    callback.onMessageExportingProgress(++done, total);
                }
            }
            com.alibaba.fastjson.JSONObject file = new com.alibaba.fastjson.JSONObject(true);
            file.put("userID", userID);
            file.put("exportTime", System.currentTimeMillis());
            file.put("conversations", records);
            folder(folderPath, null);
            java.nio.file.Files.write(exportFile(folderPath).toPath(),
                    file.toJSONString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
        } catch (java.io.IOException | IllegalAccessException e) {
            callback.onMessageExported(error(ZIMErrorCode.CACHE_FILE_EXPORT_FAILED));
            return;
        }
        callback.onMessageExported(ok());
    }

    /**
     * Reads back the export file in the folder when it is the logged-in user's: each message that
     * their conversation lacks goes back into it in order, and a conversation that is not there is
     * made. Reports progress once per message in the file.
     */
    public void importLocalMessages(String folderPath, ZIMMessageImportConfig config, ZIMMessageImportedCallback callback) {
        ZIMError error = notLoggedIn();
        if (error == null && (folderPath == null || folderPath.isEmpty())) {
            error = error(ZIMErrorCode.PARAM_INVALID);
        }
        if (error != null) {
            callback.onMessageImported(error);
            return;
        }
        try {
            com.alibaba.fastjson.JSONObject file = com.alibaba.fastjson.JSON.parseObject(new String(
                    java.nio.file.Files.readAllBytes(exportFile(folderPath).toPath()), java.nio.charset.StandardCharsets.UTF_8));
            if (!userID.equals(file.getString("userID"))) {
                callback.onMessageImported(error(ZIMErrorCode.CACHE_FILE_ONLY_CAN_IMPORT_CACHE_OF_ONESELF));
                return;
            }
            List<com.alibaba.fastjson.JSONObject> records =
                    file.getJSONArray("conversations").toJavaList(com.alibaba.fastjson.JSONObject.class);
            int total = 0;
            for (com.alibaba.fastjson.JSONObject record : records) {
                total += record.getJSONArray("messages").size();
            }
            int done = 0;
            for (com.alibaba.fastjson.JSONObject record : records) {
                String conversationID = record.getString("conversationID");
                ZIMConversationType type = ZIMConversationType.getZIMConversationType(record.getIntValue("conversationType"));
                boolean added = conversation(userID, conversationID, type, false) == null;
                Conversation conversation = conversation(userID, conversationID, type, true);
                boolean changed = added;
                for (Object saved : record.getJSONArray("messages")) {
                    ZIMMessage message = (ZIMMessage) unpack(saved, ZIMMessage.class);
                    if (findMessage(userID, conversationID, type, message.getMessageID()) == null) {
                        int at = conversation.messages.size();
                        while (at > 0 && conversation.messages.get(at - 1).getOrderKey() > message.getOrderKey()) {
                            at--;
                        }
                        conversation.messages.add(at, message);
                        changed = true;
                    }
                    callback.onMessageImportingProgress(++done, total);
                }
                if (changed && !conversation.messages.isEmpty()) {
                    conversation.info.lastMessage = conversation.messages.get(conversation.messages.size() - 1);
                    conversation.info.orderKey = conversation.info.lastMessage.getOrderKey();
                }
                if (changed) {
                    fireConversationChanged(added ? ZIMConversationEvent.ADDED : ZIMConversationEvent.UPDATED, conversation.info);
                }
            }
        } catch (java.io.IOException e) {
            callback.onMessageImported(error(ZIMErrorCode.CACHE_FILE_OPEN_FAILED));
            return;
        } catch (RuntimeException | ReflectiveOperationException e) {
            callback.onMessageImported(error(ZIMErrorCode.CACHE_FILE_JSON_PARSE_FAILED));
            return;
        }
        callback.onMessageImported(ok());
    }

    /** Adds to found the files under the folder whose last change is not after endTime (any when 0). */
    static void cachedFiles(File folder, long endTime, List<File> found) {
        File[] children = folder.listFiles();
        for (File child : children == null ? new File[0] : children) {
            if (child.isDirectory()) {
                cachedFiles(child, endTime, found);
            } else if (endTime == 0 || child.lastModified() <= endTime) {
                found.add(child);
            }
        }
    }

    /** The total size of the files in the local file cache, up to the config's end time. */
    public void queryLocalFileCache(ZIMFileCacheQueryConfig config, ZIMFileCacheQueriedCallback callback) {
        ZIMFileCacheInfo info = new ZIMFileCacheInfo();
        ZIMError error = notLoggedIn();
        if (error == null) {
            List<File> files = new ArrayList<>();
            cachedFiles(cacheFolder(), config == null ? 0 : config.endTime, files);
            for (File file : files) {
                info.totalFileSize += file.length();
            }
        }
        callback.onFileCacheQueried(info, error == null ? ok() : error);
    }

    /** Deletes the files in the local file cache, up to the config's end time. */
    public void clearLocalFileCache(ZIMFileCacheClearConfig config, ZIMFileCacheClearedCallback callback) {
        ZIMError error = notLoggedIn();
        if (error == null) {
            List<File> files = new ArrayList<>();
            cachedFiles(cacheFolder(), config == null ? 0 : config.endTime, files);
            for (File file : files) {
                if (!file.delete()) {
                    error = error(ZIMErrorCode.FILE_ERROR);
                }
            }
        }
        callback.onFileCacheCleared(error == null ? ok() : error);
    }

    // end of part 10
}
