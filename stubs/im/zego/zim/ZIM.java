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

    /** The ID under which that user keeps the logged-in user's conversation. */
    private String holderConversationID(String user, String conversationID, ZIMConversationType type) {
        return type == ZIMConversationType.PEER && !user.equals(userID) ? userID : conversationID;
    }

    /** Each user's copy of a message that the logged-in user holds: theirs first, then the peer's or the group members'. */
    private LinkedHashMap<String, ZIMMessage> messageCopies(ZIMMessage stored) {
        String id = stored.getConversationID();
        ZIMConversationType type = stored.getConversationType();
        List<String> holders = new ArrayList<>(List.of(userID));
        if (type == ZIMConversationType.PEER) {
            holders.add(id);
        } else if (groups.containsKey(id)) {
            holders.addAll(groups.get(id).members.keySet());
        }
        LinkedHashMap<String, ZIMMessage> copies = new LinkedHashMap<>();
        for (String holder : holders) {
            ZIMMessage copy = findMessage(holder, holderConversationID(holder, id, type), type, stored.getMessageID());
            if (copy != null) {
                copies.putIfAbsent(holder, copy);
            }
        }
        return copies;
    }

    /** The users other than the sender who hold the message, each with whether they sent its read receipt. */
    private LinkedHashMap<String, Boolean> readReceipts(ZIMMessage stored) {
        LinkedHashMap<String, Boolean> read = new LinkedHashMap<>();
        messageCopies(stored).forEach((user, copy) -> {
            if (!user.equals(stored.getSenderUserID())) {
                read.put(user, copy.getReceiptStatus() == ZIMMessageReceiptStatus.DONE);
            }
        });
        return read;
    }

    /** The logged-in user's stored copy of the message, or null. */
    private ZIMMessage ownCopy(ZIMMessage message) {
        return findMessage(userID, message.getConversationID(), message.getConversationType(), message.getMessageID());
    }

    /** Why the logged-in user has no stored copy of the message, or null. */
    private ZIMError ownCopyError(ZIMMessage message) {
        ZIMError error = notLoggedIn();
        if (error == null && message == null) {
            error = error(ZIMErrorCode.PARAM_INVALID);
        }
        if (error == null && conversation(userID, message.getConversationID(), message.getConversationType(), false) == null) {
            error = error(ZIMErrorCode.CONVERSATION_DOES_NOT_EXIST);
        }
        if (error == null && ownCopy(message) == null) {
            error = error(ZIMErrorCode.MESSAGE_COMMON_ERROR);
        }
        return error;
    }

    /** The items from the offset on: count of them, or all when count is 0 or less. */
    private static <T> ArrayList<T> slice(List<T> items, long from, int count) {
        int start = (int) Math.min(Math.max(from, 0), items.size());
        return new ArrayList<>(items.subList(start, count <= 0 ? items.size() : Math.min(items.size(), start + count)));
    }

    /** The offset after a page, or 0 when it was the last. */
    private static long sliceNext(List<?> items, long from, List<?> page) {
        long end = Math.max(from, 0) + page.size();
        return end < items.size() ? end : 0;
    }

    /** Read and unread counts of the listed messages, from the other holders' receipts; messages with no receipt go to the error list. */
    public void queryMessageReceiptsInfo(ArrayList<ZIMMessage> messages, String conversationID, ZIMConversationType conversationType, ZIMMessageReceiptsInfoQueriedCallback callback) {
        ArrayList<ZIMMessageReceiptInfo> infos = new ArrayList<>();
        ArrayList<Long> errorMessageIDs = new ArrayList<>();
        ZIMError error = notLoggedIn();
        if (error == null && conversation(userID, conversationID, conversationType, false) == null) {
            error = error(ZIMErrorCode.CONVERSATION_DOES_NOT_EXIST);
        }
        if (error != null) {
            callback.onMessageReceiptsInfoQueried(infos, errorMessageIDs, error);
            return;
        }
        for (ZIMMessage message : messages) {
            ZIMMessage stored = findMessage(userID, conversationID, conversationType, message.getMessageID());
            ZIMMessageReceiptStatus status = stored == null ? null : stored.getReceiptStatus();
            if (status != ZIMMessageReceiptStatus.PROCESSING && status != ZIMMessageReceiptStatus.DONE) {
                errorMessageIDs.add(message.getMessageID());
                continue;
            }
            Collection<Boolean> read = readReceipts(stored).values();
            boolean sent = stored.getSenderUserID().equals(userID);
            ZIMMessageReceiptInfo info = new ZIMMessageReceiptInfo();
            info.conversationID = conversationID;
            info.conversationType = conversationType;
            info.messageID = stored.getMessageID();
            info.readMemberCount = Collections.frequency(read, true);
            info.unreadMemberCount = read.size() - info.readMemberCount;
            info.status = sent ? (info.unreadMemberCount == 0 ? ZIMMessageReceiptStatus.DONE : ZIMMessageReceiptStatus.PROCESSING) : status;
            info.isSelfOperated = !sent;
            infos.add(info);
        }
        callback.onMessageReceiptsInfoQueried(infos, errorMessageIDs, ok());
    }

    /** The group members who did (read) or did not send a read receipt for the group message. */
    private void receiptMembers(ZIMMessage message, String groupID, ZIMGroupMessageReceiptMemberQueryConfig config, boolean read, ZIMGroupMessageReceiptMemberListQueriedCallback callback) {
        ArrayList<ZIMGroupMemberInfo> members = new ArrayList<>();
        ZIMError error = notLoggedIn();
        Group group = groups.get(groupID);
        if (error == null && group == null) {
            error = error(ZIMErrorCode.DOES_NOT_EXIST);
        }
        ZIMMessage stored = error == null ? findMessage(userID, groupID, ZIMConversationType.GROUP, message.getMessageID()) : null;
        if (error == null && stored == null) {
            error = error(ZIMErrorCode.MESSAGE_COMMON_ERROR);
        }
        if (error != null) {
            callback.onGroupMessageReceiptMemberListQueried(groupID, members, 0, error);
            return;
        }
        readReceipts(stored).forEach((user, hasRead) -> {
            if (hasRead == read && group.members.containsKey(user)) {
                members.add(group.members.get(user));
            }
        });
        int from = config == null ? 0 : config.nextFlag;
        ArrayList<ZIMGroupMemberInfo> page = slice(members, from, config == null ? 0 : config.count);
        callback.onGroupMessageReceiptMemberListQueried(groupID, page, (int) sliceNext(members, from, page), ok());
    }

    public void queryGroupMessageReceiptReadMemberList(ZIMMessage message, String groupID, ZIMGroupMessageReceiptMemberQueryConfig config, ZIMGroupMessageReceiptMemberListQueriedCallback callback) {
        receiptMembers(message, groupID, config, true, callback);
    }

    public void queryGroupMessageReceiptUnreadMemberList(ZIMMessage message, String groupID, ZIMGroupMessageReceiptMemberQueryConfig config, ZIMGroupMessageReceiptMemberListQueriedCallback callback) {
        receiptMembers(message, groupID, config, false, callback);
    }

    /** The sender revokes the message: every stored copy becomes a revoke message in its place. */
    public void revokeMessage(ZIMMessage message, ZIMMessageRevokeConfig config, ZIMMessageRevokedCallback callback) {
        ZIMError error = ownCopyError(message);
        ZIMMessage stored = error == null ? ownCopy(message) : null;
        if (error == null && stored instanceof ZIMRevokeMessage) {
            error = error(ZIMErrorCode.MESSAGE_HAS_BEEN_REVOKED);
        }
        if (error == null && !userID.equals(stored.getSenderUserID())) {
            error = error(ZIMErrorCode.NO_CORRESPONDING_OPERATION_AUTHORITY);
        }
        if (error != null) {
            callback.onMessageRevoked(message, error);
            return;
        }
        ZIMRevokeMessage mine = null;
        for (Map.Entry<String, ZIMMessage> entry : messageCopies(stored).entrySet()) {
            ZIMMessage copy = entry.getValue();
            ZIMRevokeMessage revoked = new ZIMRevokeMessage();
            for (Field field : ZIMMessage.class.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && !field.getName().equals("type")) {
                    set(revoked, field.getName(), get(copy, field.getName()));
                }
            }
            set(revoked, "revokeType", ZIMRevokeType.TWO_WAY);
            set(revoked, "revokeTimestamp", System.currentTimeMillis());
            set(revoked, "operatedUserID", userID);
            set(revoked, "originalMessageType", copy.getType());
            set(revoked, "originalTextMessageContent", copy instanceof ZIMTextMessage ? ((ZIMTextMessage) copy).message : "");
            set(revoked, "revokeExtendedData", config == null ? "" : config.revokeExtendedData);
            set(revoked, "revokeStatus", ZIMMessageRevokeStatus.SELF_REVOKE);
            Conversation conversation = conversation(entry.getKey(), holderConversationID(entry.getKey(), copy.getConversationID(), copy.getConversationType()), copy.getConversationType(), false);
            conversation.messages.set(conversation.messages.indexOf(copy), revoked);
            if (conversation.info.lastMessage == copy) {
                conversation.info.lastMessage = revoked;
            }
            mine = mine == null ? revoked : mine;
        }
        fireConversationChanged(ZIMConversationEvent.UPDATED, conversation(userID, stored.getConversationID(), stored.getConversationType(), false).info);
        callback.onMessageRevoked(mine, ok());
    }

    /** The message's reaction of that type, or null. */
    private static ZIMMessageReaction reactionOf(ZIMMessage message, String reactionType) {
        for (ZIMMessageReaction reaction : message.getReactions()) {
            if (reaction.reactionType.equals(reactionType)) {
                return reaction;
            }
        }
        return null;
    }

    /** Adds or takes away the logged-in user's reaction on every copy of the message; returns the user's own view of it. */
    private ZIMMessageReaction applyReaction(ZIMMessage stored, String reactionType, boolean add) {
        ZIMMessageReaction current = reactionOf(stored, reactionType);
        ArrayList<ZIMMessageReactionUserInfo> users = current == null ? new ArrayList<>() : new ArrayList<>(current.userList);
        users.removeIf(user -> user.userID.equals(userID));
        if (add) {
            ZIMMessageReactionUserInfo me = new ZIMMessageReactionUserInfo();
            me.userID = userID;
            users.add(me);
        }
        ZIMMessageReaction mine = null;
        for (Map.Entry<String, ZIMMessage> entry : messageCopies(stored).entrySet()) {
            ZIMMessage copy = entry.getValue();
            ZIMMessageReaction reaction = new ZIMMessageReaction();
            reaction.conversationID = copy.getConversationID();
            reaction.conversationType = copy.getConversationType();
            reaction.messageID = copy.getMessageID();
            reaction.reactionType = reactionType;
            reaction.userList = new ArrayList<>(users);
            reaction.totalCount = users.size();
            reaction.isSelfIncluded = users.stream().anyMatch(user -> user.userID.equals(entry.getKey()));
            ArrayList<ZIMMessageReaction> reactions = copy.getReactions();
            int at = reactions.indexOf(reactionOf(copy, reactionType));
            if (at < 0 && !users.isEmpty()) {
                reactions.add(reaction);
            } else if (at >= 0 && users.isEmpty()) {
                reactions.remove(at);
            } else if (at >= 0) {
                reactions.set(at, reaction);
            }
            mine = mine == null ? reaction : mine;
        }
        return mine;
    }

    public void addMessageReaction(String reactionType, ZIMMessage message, ZIMMessageReactionAddedCallback callback) {
        ZIMError error = ownCopyError(message);
        if (error == null && (reactionType == null || reactionType.isEmpty())) {
            error = error(ZIMErrorCode.PARAM_INVALID);
        }
        ZIMMessageReaction current = error == null ? reactionOf(ownCopy(message), reactionType) : null;
        if (current != null && current.isSelfIncluded) {
            error = error(ZIMErrorCode.MESSAGE_REACTION_TYPE_EXISTED);
        }
        callback.onMessageReactionAdded(error == null ? applyReaction(ownCopy(message), reactionType, true) : null, error == null ? ok() : error);
    }

    /** Takes away the logged-in user's reaction of that type; a type they haven't given is refused. */
    public void deleteMessageReaction(String reactionType, ZIMMessage message, ZIMMessageReactionDeletedCallback callback) {
        ZIMError error = ownCopyError(message);
        ZIMMessageReaction current = error == null ? reactionOf(ownCopy(message), reactionType) : null;
        if (error == null && (current == null || !current.isSelfIncluded)) {
            error = error(ZIMErrorCode.PARAM_INVALID);
        }
        callback.onMessageReactionDeleted(error == null ? applyReaction(ownCopy(message), reactionType, false) : null, error == null ? ok() : error);
    }

    public void queryMessageReactionUserList(ZIMMessage message, ZIMMessageReactionUserQueryConfig config, ZIMMessageReactionUserListQueriedCallback callback) {
        ZIMError error = ownCopyError(message);
        if (error == null && config == null) {
            error = error(ZIMErrorCode.PARAM_INVALID);
        }
        if (error != null) {
            callback.onMessageReactionUserListQueried(message, new ArrayList<>(), config == null ? "" : config.reactionType, 0, 0, error);
            return;
        }
        ZIMMessage stored = ownCopy(message);
        ZIMMessageReaction reaction = reactionOf(stored, config.reactionType);
        List<ZIMMessageReactionUserInfo> users = reaction == null ? new ArrayList<>() : reaction.userList;
        ArrayList<ZIMMessageReactionUserInfo> page = slice(users, config.nextFlag, config.count);
        callback.onMessageReactionUserListQueried(stored, page, config.reactionType, sliceNext(users, config.nextFlag, page), users.size(), ok());
    }

    /** The stored combine message, with the messages it holds. */
    public void queryCombineMessageDetail(ZIMCombineMessage combineMessage, ZIMCombineMessageDetailQueriedCallback callback) {
        ZIMError error = ownCopyError(combineMessage);
        if (error == null && !(ownCopy(combineMessage) instanceof ZIMCombineMessage)) {
            error = error(ZIMErrorCode.MESSAGE_COMMON_ERROR);
        }
        callback.onCombineMessageDetailQueried(error == null ? (ZIMCombineMessage) ownCopy(combineMessage) : combineMessage, error == null ? ok() : error);
    }

    /**
     * Copies the uploaded file from its file: download address into the local file cache, as
     * fileUID for the original or fileUID-thumbnail and the like, and sets that local path on the
     * user's stored message.
     */
    public void downloadMediaFile(ZIMMediaMessage mediaMessage, ZIMMediaFileType fileType, ZIMMediaDownloadedCallback callback) {
        ZIMError error = ownCopyError(mediaMessage);
        ZIMMessage found = error == null ? ownCopy(mediaMessage) : null;
        ZIMMediaMessage stored = found instanceof ZIMMediaMessage ? (ZIMMediaMessage) found : null;
        if (error == null && stored == null) {
            error = error(found instanceof ZIMRevokeMessage ? ZIMErrorCode.MESSAGE_HAS_BEEN_REVOKED : ZIMErrorCode.MESSAGE_COMMON_ERROR);
        }
        String field = fileType == ZIMMediaFileType.ORIGINAL_FILE ? "fileLocalPath"
                : fileType == ZIMMediaFileType.THUMBNAIL && stored instanceof ZIMImageMessage ? "thumbnailLocalPath"
                : fileType == ZIMMediaFileType.LARGE_IMAGE && stored instanceof ZIMImageMessage ? "largeImageLocalPath"
                : fileType == ZIMMediaFileType.VIDEO_FIRST_FRAME && stored instanceof ZIMVideoMessage ? "videoFirstFrameLocalPath" : null;
        if (error == null && field == null) {
            error = error(ZIMErrorCode.PARAM_INVALID);
        }
        if (error == null && !String.valueOf(stored.getFileDownloadUrl()).startsWith("file:")) {
            error = error(ZIMErrorCode.FILE_DOWNLOAD_URL_NOT_FOUND);
        }
        File target = null;
        if (error == null) {
            File source = new File(java.net.URI.create(stored.getFileDownloadUrl()));
            String suffix = fileType == ZIMMediaFileType.ORIGINAL_FILE ? "" : "-" + fileType.name().toLowerCase(Locale.ROOT).replace('_', '-');
            target = new File(cacheFolder(), stored.getFileUID() + suffix);
            callback.onMediaDownloadingProgress(stored, 0, source.length());
            try {
                java.nio.file.Files.copy(source.toPath(), target.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            } catch (java.io.IOException e) {
                error = error(ZIMErrorCode.FILE_DOWNLOAD_FAILED);
            }
        }
        if (error != null) {
            callback.onMediaDownloaded(mediaMessage, error);
            return;
        }
        callback.onMediaDownloadingProgress(stored, target.length(), target.length());
        set(stored, field, target.getPath());
        callback.onMediaDownloaded(stored, ok());
    }

    /** Takes the logged-in user out of the room, drops the room when it empties, and fires its DISCONNECTED state. */
    private void quitRoom(Room room, ZIMRoomEvent event) {
        String roomID = room.info.baseInfo.roomID;
        room.members.remove(userID);
        if (room.members.isEmpty()) {
            rooms.remove(roomID);
        }
        fire(h -> h.onRoomStateChanged(this, ZIMRoomState.DISCONNECTED, event, new org.json.JSONObject(), roomID));
    }

    /** Why the logged-in user can't leave that room, or null. */
    private ZIMError roomLeaveError(String roomID) {
        ZIMError error = notLoggedIn();
        if (error == null && !rooms.containsKey(roomID)) {
            error = error(ZIMErrorCode.ROOM_DOES_NOT_EXIST);
        }
        if (error == null && !rooms.get(roomID).members.containsKey(userID)) {
            error = error(ZIMErrorCode.USER_IS_NOT_IN_THE_ROOM);
        }
        return error;
    }

    public void joinRoom(String roomID, ZIMRoomJoinedCallback callback) {
        ZIMError error = notLoggedIn();
        Room room = rooms.get(roomID);
        if (error == null && room == null) {
            error = error(ZIMErrorCode.ROOM_DOES_NOT_EXIST);
        }
        if (error != null) {
            callback.onRoomJoined(null, error);
            return;
        }
        enter(room, ZIMRoomEvent.SUCCESS);
        callback.onRoomJoined(room.info, ok());
    }

    public void leaveRoom(String roomID, ZIMRoomLeftCallback callback) {
        ZIMError error = roomLeaveError(roomID);
        if (error == null) {
            quitRoom(rooms.get(roomID), ZIMRoomEvent.SUCCESS);
        }
        callback.onRoomLeft(roomID, error == null ? ok() : error);
    }

    /** Leaves the one room and enters the other, making it first when it isn't there and creating is asked for. */
    public void switchRoom(String fromRoomID, ZIMRoomInfo toRoomInfo, boolean isCreateWhenRoomNotExisted, ZIMRoomAdvancedConfig config, ZIMRoomSwitchedCallback callback) {
        ZIMError error = roomLeaveError(fromRoomID);
        if (error == null && (toRoomInfo == null || toRoomInfo.roomID == null || toRoomInfo.roomID.isEmpty())) {
            error = error(ZIMErrorCode.PARAM_INVALID);
        }
        if (error == null && !isCreateWhenRoomNotExisted && !rooms.containsKey(toRoomInfo.roomID)) {
            error = error(ZIMErrorCode.ROOM_DOES_NOT_EXIST);
        }
        if (error != null) {
            callback.onRoomSwitched(null, error);
            return;
        }
        quitRoom(rooms.get(fromRoomID), ZIMRoomEvent.ACTIVE_SWITCH);
        Room room = rooms.containsKey(toRoomInfo.roomID) ? rooms.get(toRoomInfo.roomID) : openRoom(toRoomInfo, config);
        enter(room, ZIMRoomEvent.ACTIVE_SWITCH);
        callback.onRoomSwitched(room.info, ok());
    }

    /** The room's members in the order they came in, paged by a decimal offset ("" is the start, and the end). */
    public void queryRoomMemberList(String roomID, ZIMRoomMemberQueryConfig config, ZIMRoomMemberQueriedCallback callback) {
        ZIMError error = notLoggedIn();
        Room room = rooms.get(roomID);
        if (error == null && room == null) {
            error = error(ZIMErrorCode.ROOM_DOES_NOT_EXIST);
        }
        if (error != null) {
            callback.onRoomMemberQueried(roomID, new ArrayList<>(), "", error);
            return;
        }
        List<ZIMUserInfo> members = new ArrayList<>(room.members.values());
        long from = config == null || !config.nextFlag.matches("\\d{1,9}") ? 0 : Long.parseLong(config.nextFlag);
        ArrayList<ZIMUserInfo> page = slice(members, from, config == null ? 0 : config.count);
        long next = sliceNext(members, from, page);
        callback.onRoomMemberQueried(roomID, page, next == 0 ? "" : String.valueOf(next), ok());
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

    public void callEnd(String arg, ZIMCallEndConfig callEndConfig, ZIMCallEndSentCallback callback) {
        throw new UnsupportedOperationException("callEnd");
    }

    public void callJoin(String arg, ZIMCallJoinConfig callJoinConfig, ZIMCallJoinSentCallback callback) {
        throw new UnsupportedOperationException("callJoin");
    }

    public void callQuit(String arg, ZIMCallQuitConfig callQuitConfig, ZIMCallQuitSentCallback callback) {
        throw new UnsupportedOperationException("callQuit");
    }

    public void callingInvite(ArrayList<String> list, String arg, ZIMCallingInviteConfig callingInviteConfig, ZIMCallingInvitationSentCallback callback) {
        throw new UnsupportedOperationException("callingInvite");
    }

    public void clearLocalFileCache(ZIMFileCacheClearConfig fileCacheClearConfig, ZIMFileCacheClearedCallback callback) {
        throw new UnsupportedOperationException("clearLocalFileCache");
    }

    public void exportLocalMessages(String arg, ZIMMessageExportConfig messageExportConfig, ZIMMessageExportedCallback callback) {
        throw new UnsupportedOperationException("exportLocalMessages");
    }

    public void importLocalMessages(String arg, ZIMMessageImportConfig messageImportConfig, ZIMMessageImportedCallback callback) {
        throw new UnsupportedOperationException("importLocalMessages");
    }

    public void queryCallInvitationList(ZIMCallInvitationQueryConfig callInvitationQueryConfig, ZIMCallInvitationListQueriedCallback callback) {
        throw new UnsupportedOperationException("queryCallInvitationList");
    }

    public void queryLocalFileCache(ZIMFileCacheQueryConfig fileCacheQueryConfig, ZIMFileCacheQueriedCallback callback) {
        throw new UnsupportedOperationException("queryLocalFileCache");
    }

    public void searchGlobalLocalMessages(ZIMMessageSearchConfig messageSearchConfig, ZIMMessagesGlobalSearchedCallback callback) {
        throw new UnsupportedOperationException("searchGlobalLocalMessages");
    }

    public void searchLocalConversations(ZIMConversationSearchConfig conversationSearchConfig, ZIMConversationsSearchedCallback callback) {
        throw new UnsupportedOperationException("searchLocalConversations");
    }

    public void searchLocalGroupMembers(String arg, ZIMGroupMemberSearchConfig groupMemberSearchConfig, ZIMGroupMembersSearchedCallback callback) {
        throw new UnsupportedOperationException("searchLocalGroupMembers");
    }

    public void searchLocalGroups(ZIMGroupSearchConfig groupSearchConfig, ZIMGroupsSearchedCallback callback) {
        throw new UnsupportedOperationException("searchLocalGroups");
    }

    public void searchLocalMessages(String arg, ZIMConversationType conversationType, ZIMMessageSearchConfig messageSearchConfig, ZIMMessagesSearchedCallback callback) {
        throw new UnsupportedOperationException("searchLocalMessages");
    }

    // end of part 10
}
