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
        /** A ZIMGroupConversation for a group. */
        final ZIMConversation info;
        final ArrayList<ZIMMessage> messages = new ArrayList<>();
        /** The last sequence number given out; numbers of deleted messages are not reused. */
        long lastSeq;

        Conversation(ZIMConversationType type) {
            info = type == ZIMConversationType.GROUP ? new ZIMGroupConversation() : new ZIMConversation();
        }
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
    /** Set by destroy: an ended instance logs nobody in. */
    private boolean ended;

    private ZIM(ZIMAppConfig appConfig, Application application) {
        this.appConfig = appConfig;
        this.application = application;
    }

    // ---------------------------------------------------------------------------------------
    // Helpers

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

    /** USER_IS_NOT_LOGGED when no one is logged in on this instance, else null. */
    ZIMError notLoggedIn() {
        return userID == null ? error(ZIMErrorCode.USER_IS_NOT_LOGGED) : null;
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
            conversation = new Conversation(type);
            conversation.info.conversationID = conversationID;
            conversation.info.type = type;
            if (type == ZIMConversationType.GROUP && groups.containsKey(conversationID)) {
                conversation.info.conversationName = groups.get(conversationID).info.baseInfo.groupName;
                conversation.info.conversationAvatarUrl = groups.get(conversationID).info.baseInfo.groupAvatarUrl;
            } else if (type == ZIMConversationType.PEER && users.containsKey(conversationID)) {
                conversation.info.conversationName = users.get(conversationID).userFullInfo.baseInfo.userName;
                conversation.info.conversationAvatarUrl = users.get(conversationID).userFullInfo.baseInfo.userAvatarUrl;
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
        if (message instanceof ZIMCombineMessage) {
            set(message, "combineID", "combine-" + id);
        }
        return message;
    }

    /**
     * Keeps a stamped message: marks it sent, stores it in the sender's conversation and a copy in
     * each recipient's (without the sender's local file path), where it counts as unread; records
     * the recipients of a receipt; fires the sender's conversationChanged. Room messages are not kept.
     */
    void store(ZIMMessage message) {
        set(message, "sentStatus", ZIMMessageSentStatus.SUCCESS);
        String conversationID = message.getConversationID();
        ZIMConversationType type = message.getConversationType();
        if (type == ZIMConversationType.ROOM) {
            return;
        }
        appendOwn(message);
        boolean receipt = message.getReceiptStatus() == ZIMMessageReceiptStatus.PROCESSING;
        for (String recipient : recipients(conversationID, type)) {
            if (receipt) {
                receipts.computeIfAbsent(message.getMessageID(), id -> new LinkedHashMap<>()).put(recipient, false);
            }
            ZIMMessage received = copy(message);
            set(received, "direction", ZIMMessageDirection.RECEIVE);
            if (type == ZIMConversationType.PEER) {
                set(received, "conversationID", userID);
            }
            if (received instanceof ZIMMediaMessage) {
                set(received, "fileLocalPath", "");
            }
            Conversation theirs = conversation(recipient, type == ZIMConversationType.PEER ? userID : conversationID, type, true);
            append(theirs, received);
            theirs.info.unreadMessageCount++;
        }
    }

    /** Adds a message at the end of a conversation, with the next sequence number. */
    static void append(Conversation conversation, ZIMMessage message) {
        long seq = ++conversation.lastSeq;
        set(message, "messageSeq", seq);
        set(message, "conversationSeq", seq);
        conversation.messages.add(message);
        conversation.info.lastMessage = message;
        conversation.info.orderKey = message.getOrderKey();
    }

    /** Adds the message at the end of the logged-in user's conversation, made when it is not there; fires conversationChanged. */
    void appendOwn(ZIMMessage message) {
        String conversationID = message.getConversationID();
        ZIMConversationType type = message.getConversationType();
        boolean added = conversation(userID, conversationID, type, false) == null;
        Conversation mine = conversation(userID, conversationID, type, true);
        append(mine, message);
        fireConversationChanged(added ? ZIMConversationEvent.ADDED : ZIMConversationEvent.UPDATED, mine.info);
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

    /** USER_IS_NOT_LOGGED or CONVERSATION_DOES_NOT_EXIST when the logged-in user has no such conversation, else null. */
    ZIMError missing(String conversationID, ZIMConversationType type) {
        ZIMError error = notLoggedIn();
        if (error == null && conversation(userID, conversationID, type, false) == null) {
            error = error(ZIMErrorCode.CONVERSATION_DOES_NOT_EXIST);
        }
        return error;
    }

    /** The logged-in user's stored copy of the message (by its conversation and message ID), or null. */
    ZIMMessage ownCopy(ZIMMessage message) {
        return message == null ? null : findMessage(userID, message.getConversationID(), message.getConversationType(), message.getMessageID());
    }

    /** Why the logged-in user has no stored copy of the message, or null. */
    ZIMError ownCopyError(ZIMMessage message) {
        ZIMError error = notLoggedIn();
        if (error == null && message == null) {
            error = error(ZIMErrorCode.PARAM_INVALID);
        }
        if (error == null) {
            error = missing(message.getConversationID(), message.getConversationType());
        }
        if (error == null && ownCopy(message) == null) {
            error = error(ZIMErrorCode.MESSAGE_COMMON_ERROR);
        }
        return error;
    }

    /** The ID under which that user keeps the logged-in user's conversation. */
    String holderConversationID(String user, String conversationID, ZIMConversationType type) {
        return type == ZIMConversationType.PEER && !user.equals(userID) ? userID : conversationID;
    }

    /**
     * Each user's copy of a message of the logged-in user's conversation, by user: the logged-in
     * user's first, then the peer's or the group members'.
     */
    LinkedHashMap<String, ZIMMessage> messageCopies(String conversationID, ZIMConversationType type, long messageID) {
        List<String> holders = new ArrayList<>(List.of(userID));
        if (type == ZIMConversationType.PEER) {
            holders.add(conversationID);
        } else if (groups.containsKey(conversationID)) {
            holders.addAll(groups.get(conversationID).members.keySet());
        }
        LinkedHashMap<String, ZIMMessage> copies = new LinkedHashMap<>();
        for (String holder : holders) {
            ZIMMessage copy = findMessage(holder, holderConversationID(holder, conversationID, type), type, messageID);
            if (copy != null) {
                copies.putIfAbsent(holder, copy);
            }
        }
        return copies;
    }

    /** Runs the action for each known user; unknown IDs come back as errors. */
    static ArrayList<ZIMErrorUserInfo> eachKnown(ArrayList<String> userIDs, Consumer<String> action) {
        ArrayList<ZIMErrorUserInfo> errors = new ArrayList<>();
        for (String id : userIDs) {
            if (users.containsKey(id)) {
                action.accept(id);
            } else {
                errors.add(errorUser(id, ZIMErrorCode.USER_NOT_EXIST));
            }
        }
        return errors;
    }

    /** One page of a list: count items from offset from (all when count <= 0); nextFlag is 0 at the end. */
    static final class OffsetPage<T> {
        final ArrayList<T> items;
        final int nextFlag;

        OffsetPage(Collection<T> all, long from, int count) {
            List<T> list = new ArrayList<>(all);
            int start = (int) Math.min(Math.max(from, 0), list.size());
            int end = count <= 0 ? list.size() : (int) Math.min(list.size(), (long) start + count);
            items = new ArrayList<>(list.subList(start, end));
            nextFlag = end < list.size() ? end : 0;
        }
    }

    /** True when the text holds every keyword, ignoring case. */
    static boolean holdsKeywords(String text, List<String> keywords) {
        String lower = text == null ? "" : text.toLowerCase(Locale.ROOT);
        for (String keyword : keywords) {
            if (!lower.contains(keyword.toLowerCase(Locale.ROOT))) {
                return false;
            }
        }
        return true;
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
        // In this stub this is always a fixed string, whereas the real SDK reports the version of
        // the build that is linked in.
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

    /** Makes the single instance; null when there is no config, its app ID is 0 or its app sign is null. */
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

    /**
     * Drops the handler first, so that no events go out, then takes the user offline. Unlike logout
     * it leaves them in their rooms: there is one instance at a time, and a host that plays several
     * users makes a new one for each, which destroys the one before.
     */
    public void destroy() {
        handler = null;
        ended = true;
        if (userID != null) {
            self().userStatus.onlineStatus = ZIMUserOnlineStatus.OFFLINE;
            self().userStatus.onlinePlatforms = new ArrayList<>();
            online.remove(userID);
            userID = null;
        }
        if (instance == this) {
            instance = null;
        }
    }

    public void setEventHandler(ZIMEventHandler handler) {
        this.handler = handler;
    }

    /** The service behind this stand-in keeps no copy of the log. */
    public void uploadLog(ZIMLogUploadedCallback callback) {
        callback.onLogUploaded(ok());
    }

    public void login(String userID, ZIMLoginConfig config, ZIMLoggedInCallback callback) {
        if (ended) {
            callback.onLoggedIn(error(ZIMErrorCode.NO_INIT));
            return;
        }
        if (userID == null || userID.isEmpty()) {
            callback.onLoggedIn(error(ZIMErrorCode.PARAM_INVALID));
            return;
        }
        if (this.userID != null) {
            callback.onLoggedIn(this.userID.equals(userID) ? ok() : error(ZIMErrorCode.USER_HAS_ALREADY_LOGGED));
            return;
        }
        fire(h -> h.onConnectionStateChanged(this, ZIMConnectionState.CONNECTING, ZIMConnectionEvent.ACTIVE_LOGIN, new org.json.JSONObject()));
        ZIMSelfUserInfo self = users.computeIfAbsent(userID, id -> new ZIMSelfUserInfo());
        self.userFullInfo.baseInfo.userID = userID;
        self.userStatus.userID = userID;
        self.userStatus.onlineStatus = ZIMUserOnlineStatus.ONLINE;
        self.userStatus.onlinePlatforms = new ArrayList<>(Collections.singletonList(ZIMPlatformType.ANDROID));
        self.userStatus.lastUpdateTime = System.currentTimeMillis();
        this.userID = userID;
        if (config != null && config.userName != null && !config.userName.isEmpty()) {
            self.userFullInfo.baseInfo.userName = config.userName;
            spreadUserInfo();
        }
        // In this stub the token is only stored and never checked, and any non-empty user ID logs
        // in, whereas the real service authenticates the login.
        this.token = config == null ? null : config.token;
        online.put(userID, this);
        fire(h -> h.onConnectionStateChanged(this, ZIMConnectionState.CONNECTED, ZIMConnectionEvent.SUCCESS, new org.json.JSONObject()));
        callback.onLoggedIn(ok());
    }

    /** Leaves every room that the user is in, and goes offline. */
    public void logout() {
        if (userID == null) {
            return;
        }
        ZIMSelfUserInfo self = users.get(userID);
        self.userStatus.onlineStatus = ZIMUserOnlineStatus.OFFLINE;
        self.userStatus.onlinePlatforms = new ArrayList<>();
        self.userStatus.lastUpdateTime = System.currentTimeMillis();
        online.remove(userID);
        for (Room room : roomsOf(userID)) {
            quitRoom(room, ZIMRoomEvent.SUCCESS);
        }
        userID = null;
        fire(h -> h.onConnectionStateChanged(this, ZIMConnectionState.DISCONNECTED, ZIMConnectionEvent.SUCCESS, new org.json.JSONObject()));
    }

    public void renewToken(String token, ZIMTokenRenewedCallback callback) {
        ZIMError error = notLoggedIn();
        if (error == null && (token == null || token.isEmpty())) {
            error = error(ZIMErrorCode.PARAM_INVALID);
        }
        if (error == null) {
            // Any non-empty token is taken as it is in this stub, whereas the real service checks
            // a renewed token before accepting it.
            this.token = token;
        }
        callback.onTokenRenewed(this.token, error == null ? ok() : error);
    }

    public void queryUsersInfo(ArrayList<String> userIDs, ZIMUsersInfoQueryConfig config, ZIMUsersInfoQueriedCallback callback) {
        ArrayList<ZIMUserFullInfo> found = new ArrayList<>();
        ZIMError error = notLoggedIn();
        ArrayList<ZIMErrorUserInfo> errors = error == null ? eachKnown(userIDs, id -> found.add(users.get(id).userFullInfo)) : new ArrayList<>();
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

    /** Copies the logged-in user's name and avatar into their group member entries, friend entries and the peer conversations with them. */
    void spreadUserInfo() {
        ZIMUserInfo me = userInfo(userID);
        for (Group group : groups.values()) {
            ZIMGroupMemberInfo member = group.members.get(userID);
            if (member != null) {
                member.userName = me.userName;
                member.userAvatarUrl = me.userAvatarUrl;
            }
        }
        for (LinkedHashMap<String, ZIMFriendInfo> list : friends.values()) {
            ZIMFriendInfo friend = list.get(userID);
            if (friend != null) {
                friend.userName = me.userName;
                friend.userAvatarUrl = me.userAvatarUrl;
            }
        }
        for (LinkedHashMap<String, Conversation> theirs : conversations.values()) {
            Conversation conversation = theirs.get(key(userID, ZIMConversationType.PEER));
            if (conversation != null) {
                conversation.info.conversationName = me.userName;
                conversation.info.conversationAvatarUrl = me.userAvatarUrl;
            }
        }
    }

    public void updateUserName(String userName, ZIMUserNameUpdatedCallback callback) {
        ZIMError error = notLoggedIn();
        if (error != null) {
            callback.onUserNameUpdated(userName, error);
            return;
        }
        self().userFullInfo.baseInfo.userName = userName;
        spreadUserInfo();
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
        spreadUserInfo();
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
        ZIMError error = notLoggedIn();
        ArrayList<ZIMErrorUserInfo> errors = error == null ? eachKnown(userIDs, id -> statuses.add(users.get(id).userStatus)) : new ArrayList<>();
        callback.onUsersStatusQueried(statuses, errors, error == null ? ok() : error);
    }

    // ---------------------------------------------------------------------------------------
    // Sending, rooms, groups, friends and calls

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

    /** The rooms that the user is in. */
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

    /** Why the logged-in user can't act on that room (no login, no such room, or, when member is true, not in it), or null. */
    ZIMError roomError(Room room, boolean member) {
        ZIMError error = notLoggedIn();
        if (error == null && room == null) {
            error = error(ZIMErrorCode.ROOM_DOES_NOT_EXIST);
        }
        if (error == null && member && !room.members.containsKey(userID)) {
            error = error(ZIMErrorCode.USER_IS_NOT_IN_THE_ROOM);
        }
        return error;
    }

    /** Why the logged-in user can't act on that group (no login, no such group, or, when member is true, not in it), or null. */
    ZIMError groupError(Group group, boolean member) {
        ZIMError error = notLoggedIn();
        if (error == null && group == null) {
            error = error(ZIMErrorCode.DOES_NOT_EXIST);
        }
        if (error == null && member && !group.members.containsKey(userID)) {
            error = error(ZIMErrorCode.USER_IS_NOT_IN_THE_GROUP);
        }
        return error;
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
            return groupError(groups.get(conversationID), true);
        } else if (type == ZIMConversationType.ROOM) {
            return roomError(rooms.get(conversationID), true);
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
        // In this stub progress is reported only twice, at 0 and at the full size, however large
        // the file is. The real SDK reports progress as the upload goes on.
        callback.onMediaUploadingProgress(message, 0, size);
        callback.onMediaUploadingProgress(message, size, size);
        store(message);
        callback.onMessageSent(message, ok());
    }

    /** Makes the room, with no one in it yet; the caller checks that it is not there. */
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

    /**
     * Adds the user to the group now as a member of that role (1 owner, 3 member), entered in that
     * way and let in by operatedUser (null when nobody let them in).
     */
    static ZIMGroupMemberInfo addMember(Group group, String userID, int role, ZIMGroupEnterType enterType, ZIMGroupMemberSimpleInfo operatedUser) {
        ZIMGroupMemberInfo member = new ZIMGroupMemberInfo();
        ZIMUserInfo user = userInfo(userID);
        member.userID = userID;
        member.userName = user.userName;
        member.userAvatarUrl = user.userAvatarUrl;
        member.memberNickname = "";
        member.memberRole = role;
        member.groupEnterInfo = new ZIMGroupEnterInfo();
        member.groupEnterInfo.enterTime = System.currentTimeMillis();
        member.groupEnterInfo.enterType = enterType;
        member.groupEnterInfo.operatedUser = operatedUser;
        group.members.put(userID, member);
        return member;
    }

    /** The logged-in user as a member of the group now, as the group events name the one who did it. */
    ZIMGroupOperatedInfo groupOperator(Group group) {
        ZIMGroupMemberInfo me = group.members.get(userID);
        ZIMGroupOperatedInfo operated = new ZIMGroupOperatedInfo();
        operated.operatedUserInfo = copy(me);
        operated.userID = userID;
        operated.userName = me.userName;
        operated.memberNickname = me.memberNickname;
        operated.memberRole = me.memberRole;
        return operated;
    }

    void fireGroupState(ZIMGroupState state, ZIMGroupEvent event, Group group) {
        ZIMGroupOperatedInfo operated = groupOperator(group);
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
        group.info.notificationStatus = ZIMGroupMessageNotificationStatus.NOTIFY;
        group.info.verifyInfo = new ZIMGroupVerifyInfo();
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
        ZIMGroupMemberInfo owner = addMember(group, userID, ZIMGroupMemberRole.OWNER, ZIMGroupEnterType.CREATED, null);
        members.add(owner);
        for (String id : new LinkedHashSet<>(userIDs)) {
            if (id.equals(userID)) {
                continue;
            }
            if (users.containsKey(id)) {
                members.add(addMember(group, id, ZIMGroupMemberRole.MEMBER, ZIMGroupEnterType.INVITED, simpleMember(owner)));
            } else {
                errors.add(errorUser(id, ZIMErrorCode.USER_NOT_EXIST));
            }
        }
        fireGroupState(ZIMGroupState.ENTER, ZIMGroupEvent.CREATED, group);
        callback.onGroupCreated(group.info, members, errors, ok());
    }

    /** Why the logged-in user can't join the group or ask to (no login, no such group, or already in it), or null. */
    ZIMError groupJoinError(Group group) {
        ZIMError error = groupError(group, false);
        return error == null && group.members.containsKey(userID) ? error(ZIMErrorCode.MEMBER_IS_ALREADY_IN_THE_GROUP) : error;
    }

    public void joinGroup(String groupID, ZIMGroupJoinedCallback callback) {
        Group group = groups.get(groupID);
        ZIMError error = groupJoinError(group);
        if (error != null) {
            callback.onGroupJoined(null, error);
            return;
        }
        addMember(group, userID, ZIMGroupMemberRole.MEMBER, ZIMGroupEnterType.JOINED, null);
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

    /** Why the logged-in user can't add that user as a friend or send them an application, or null. */
    ZIMError addFriendError(String friendID) {
        ZIMError error = notLoggedIn();
        if (error == null && userID.equals(friendID)) {
            error = error(ZIMErrorCode.CANNOT_ADD_SELF_TO_FRIEND_LIST);
        }
        if (error == null && !users.containsKey(friendID)) {
            error = error(ZIMErrorCode.FRIEND_ARE_UNREGISTERED);
        }
        if (error == null && friendsOf(userID).containsKey(friendID)) {
            error = error(ZIMErrorCode.IS_ALREADY_YOUR_FRIEND);
        }
        return error;
    }

    public void addFriend(String userID, ZIMFriendAddConfig config, ZIMFriendAddedCallback callback) {
        ZIMError error = addFriendError(userID);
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

    /** The user's entry in the call's user list, or null. */
    static ZIMCallUserInfo callMember(ZIMCallInfo call, String user) {
        for (ZIMCallUserInfo member : call.callUserList) {
            if (member.userID.equals(user)) {
                return member;
            }
        }
        return null;
    }

    /** True for an invitee who has not answered yet. */
    static boolean awaitsAnswer(ZIMCallUserInfo user) {
        return user.state == ZIMCallUserState.INVITING || user.state == ZIMCallUserState.RECEIVED;
    }

    /** Whether the user is still invited to the call or in it. */
    static boolean inCall(ZIMCallUserInfo member) {
        return member != null && (awaitsAnswer(member) || member.state == ZIMCallUserState.ACCEPTED);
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

    void fireCallUserStates(String callID, Collection<ZIMCallUserInfo> changed) {
        ZIMCallUserStateChangeInfo info = new ZIMCallUserStateChangeInfo();
        info.callUserList.addAll(changed);
        fire(h -> h.onCallUserStateChanged(this, info, callID));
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
        for (String invitee : new LinkedHashSet<>(invitees)) {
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
        // In this stub the timeout is only passed back in the answer and in the created event.
        // Nothing here ever times an invitation out, whereas the real SDK ends it for invitees who
        // have not answered when the timeout passes.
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

    /** Records the logged-in user's request to join the group, for its owner to answer; a waiting one is renewed. */
    public void sendGroupJoinApplication(String groupID, ZIMGroupJoinApplicationSendConfig config, ZIMGroupJoinApplicationSentCallback callback) {
        Group group = groups.get(groupID);
        ZIMError error = groupJoinError(group);
        if (error != null) {
            callback.onGroupJoinApplicationSent(groupID, error);
            return;
        }
        GroupApplication application = waitingApplication(groupID, ZIMGroupApplicationType.JOIN, userID, null);
        boolean added = application == null;
        if (added) {
            application = new GroupApplication();
            application.userID = userID;
            application.info.groupInfo = group.info.baseInfo;
            application.info.createTime = System.currentTimeMillis();
            application.info.applyUser = userInfo(userID);
            application.info.type = ZIMGroupApplicationType.JOIN;
            application.info.state = ZIMGroupApplicationState.WAITING;
            groupApplications.add(application);
        }
        application.info.wording = config == null ? "" : config.wording;
        application.info.updateTime = System.currentTimeMillis();
        if (added) {
            ArrayList<ZIMGroupApplicationInfo> list = new ArrayList<>();
            list.add(application.info);
            fire(h -> h.onGroupApplicationListChanged(this, list, ZIMGroupApplicationListChangeAction.ADDED));
        }
        callback.onGroupJoinApplicationSent(groupID, ok());
    }

    /** Records an application from the logged-in user to a known user who is not yet a friend; a waiting one is renewed. */
    public void sendFriendApplication(String userID, ZIMFriendApplicationSendConfig config, ZIMFriendApplicationSentCallback callback) {
        ZIMError error = addFriendError(userID);
        if (error != null) {
            callback.onFriendApplicationSentCallback(null, error);
            return;
        }
        FriendApplication application = waitingFriendApplication(this.userID, userID);
        boolean added = application == null;
        if (added) {
            application = new FriendApplication();
            application.from = this.userID;
            application.to = userID;
            application.createTime = System.currentTimeMillis();
            friendApplications.add(application);
        }
        application.wording = config == null ? "" : config.wording;
        application.updateTime = System.currentTimeMillis();
        application.config = config;
        ZIMFriendApplicationInfo info = application.info(this.userID);
        if (added) {
            ArrayList<ZIMFriendApplicationInfo> list = new ArrayList<>();
            list.add(info);
            fire(h -> h.onFriendApplicationListChanged(this, list, ZIMFriendApplicationListChangeAction.ADDED));
        }
        callback.onFriendApplicationSentCallback(info, ok());
    }

    // ---------------------------------------------------------------------------------------
    // Status subscriptions and conversations

    /** Each user's status subscriptions: subscriber, then subscribed user and the subscription's expiry time. */
    static final Map<String, LinkedHashMap<String, Long>> subscriptions = new HashMap<>();
    /** How long a subscription lasts when the call gives no duration, in seconds. */
    private static final int DEFAULT_SUBSCRIPTION_SECONDS = 86400;

    private static LinkedHashMap<String, Long> subscriptionsOf(String user) {
        return subscriptions.computeIfAbsent(user, u -> new LinkedHashMap<>());
    }

    /** Subscribes to known users for subscriptionDuration seconds. */
    public void subscribeUsersStatus(ArrayList<String> userIDs, ZIMUserStatusSubscribeConfig config, ZIMUsersStatusSubscribedCallback callback) {
        ZIMError error = notLoggedIn();
        int seconds = config == null || config.subscriptionDuration <= 0 ? DEFAULT_SUBSCRIPTION_SECONDS : config.subscriptionDuration;
        long expiry = System.currentTimeMillis() + seconds * 1000L;
        callback.onUsersStatusSubscribed(error == null ? eachKnown(userIDs, id -> subscriptionsOf(userID).put(id, expiry)) : new ArrayList<>(),
                error == null ? ok() : error);
    }

    public void unsubscribeUsersStatus(ArrayList<String> userIDs, ZIMUsersStatusUnsubscribedCallback callback) {
        ZIMError error = notLoggedIn();
        callback.onUsersStatusUnsubscribed(error == null ? eachKnown(userIDs, id -> subscriptionsOf(userID).remove(id)) : new ArrayList<>(),
                error == null ? ok() : error);
    }

    /** The logged-in user's subscriptions, or only those to config.userIDs when it lists any. */
    public void querySubscribedUserStatusList(ZIMSubscribedUserStatusQueryConfig config, ZIMSubscribedUserStatusListQueriedCallback callback) {
        ArrayList<ZIMUserStatusSubscription> list = new ArrayList<>();
        ZIMError error = notLoggedIn();
        if (error == null) {
            for (Map.Entry<String, Long> entry : subscriptionsOf(userID).entrySet()) {
                if (config == null || config.userIDs.isEmpty() || config.userIDs.contains(entry.getKey())) {
                    ZIMUserStatusSubscription subscription = new ZIMUserStatusSubscription();
                    subscription.userStatus = users.get(entry.getKey()).userStatus;
                    subscription.subscribeExpiredTime = entry.getValue();
                    list.add(subscription);
                }
            }
        }
        callback.onSubscribedUserStatusListQueried(list, error == null ? ok() : error);
    }

    /**
     * Changes the logged-in user's conversation and fires conversationChanged, and the total
     * unread count when it changed; answers with the error when the conversation is not there.
     */
    private ZIMError update(String conversationID, ZIMConversationType type, Consumer<ZIMConversation> change) {
        ZIMError error = missing(conversationID, type);
        if (error != null) {
            return error;
        }
        ZIMConversation info = conversation(userID, conversationID, type, false).info;
        int before = totalUnread(userID);
        change.accept(info);
        fireConversationChanged(ZIMConversationEvent.UPDATED, info);
        if (totalUnread(userID) != before) {
            fireTotalUnread();
        }
        return ok();
    }

    /** Whether the conversation has one of the types and one of the marks; an empty list lets all pass. */
    private static boolean matches(ZIMConversation conversation, List<ZIMConversationType> types, List<Integer> marks) {
        return (types.isEmpty() || types.contains(conversation.type))
                && (marks.isEmpty() || marks.stream().anyMatch(conversation.marks::contains));
    }

    private ZIMError pageError(ZIMConversationQueryConfig config) {
        ZIMError error = notLoggedIn();
        return error == null && config.count <= 0 ? error(ZIMErrorCode.PARAM_INVALID) : error;
    }

    /** The logged-in user's conversations that pass, newest first: count of them after config.nextConversation. */
    private ArrayList<ZIMConversation> page(ZIMConversationQueryConfig config, java.util.function.Predicate<ZIMConversation> filter) {
        List<ZIMConversation> all = new ArrayList<>();
        for (Conversation conversation : conversationsOf(userID).values()) {
            if (filter.test(conversation.info)) {
                all.add(conversation.info);
            }
        }
        all.sort((a, b) -> Long.compare(b.orderKey, a.orderKey));
        ZIMConversation next = config.nextConversation;
        int from = 0;
        if (next != null) {
            from = all.size();
            for (int i = 0; i < all.size(); i++) {
                ZIMConversation conversation = all.get(i);
                if (key(conversation.conversationID, conversation.type).equals(key(next.conversationID, next.type))
                        && conversation.orderKey == next.orderKey) {
                    from = i + 1;
                    break;
                } else if (conversation.orderKey < next.orderKey) {
                    from = i;
                    break;
                }
            }
        }
        return new ArrayList<>(all.subList(from, (int) Math.min(all.size(), (long) from + config.count)));
    }

    public void queryConversation(String conversationID, ZIMConversationType conversationType, ZIMConversationQueriedCallback callback) {
        ZIMError error = missing(conversationID, conversationType);
        callback.onConversationQueried(error == null ? conversation(userID, conversationID, conversationType, false).info : null, error == null ? ok() : error);
    }

    /** A page of the conversations that pass the option's types, marks and unread filters. */
    public void queryConversationList(ZIMConversationQueryConfig config, ZIMConversationFilterOption option, ZIMConversationListQueriedCallback callback) {
        ZIMError error = pageError(config);
        callback.onConversationListQueried(error != null ? new ArrayList<>() : page(config, conversation -> option == null
                || matches(conversation, option.conversationTypes, option.marks) && (!option.isOnlyUnreadConversation || conversation.unreadMessageCount > 0)),
                error == null ? ok() : error);
    }

    public void queryConversationPinnedList(ZIMConversationQueryConfig config, ZIMConversationPinnedListQueriedCallback callback) {
        ZIMError error = pageError(config);
        callback.onConversationPinnedListQueried(error != null ? new ArrayList<>() : page(config, conversation -> conversation.isPinned), error == null ? ok() : error);
    }

    /** The unread messages of the conversations of those types and marks that notify. */
    public void queryConversationTotalUnreadMessageCount(ZIMConversationTotalUnreadMessageCountQueryConfig config, ZIMConversationTotalUnreadMessageCountQueriedCallback callback) {
        ZIMError error = notLoggedIn();
        int total = 0;
        for (Conversation conversation : error == null ? conversationsOf(userID).values() : new ArrayList<Conversation>()) {
            if (conversation.info.notificationStatus != ZIMConversationNotificationStatus.DO_NOT_DISTURB
                    && (config == null || matches(conversation.info, config.conversationTypes, config.marks))) {
                total += conversation.info.unreadMessageCount;
            }
        }
        callback.onConversationTotalUnreadMessageCountQueried(total, error == null ? ok() : error);
    }

    /** Removes the conversation, with its messages, from the logged-in user's view. */
    public void deleteConversation(String conversationID, ZIMConversationType conversationType, ZIMConversationDeleteConfig config, ZIMConversationDeletedCallback callback) {
        ZIMError error = missing(conversationID, conversationType);
        if (error == null) {
            int before = totalUnread(userID);
            Conversation removed = conversationsOf(userID).remove(key(conversationID, conversationType));
            fireConversationChanged(ZIMConversationEvent.DELETED, removed.info);
            if (totalUnread(userID) != before) {
                fireTotalUnread();
            }
        }
        callback.onConversationDeleted(conversationID, conversationType, error == null ? ok() : error);
    }

    public void deleteAllConversations(ZIMConversationDeleteConfig config, ZIMConversationsAllDeletedCallback callback) {
        ZIMError error = notLoggedIn();
        if (error == null) {
            int before = totalUnread(userID);
            ZIMConversationsAllDeletedInfo info = new ZIMConversationsAllDeletedInfo();
            info.count = conversationsOf(userID).size();
            conversationsOf(userID).clear();
            fire(h -> h.onConversationsAllDeleted(this, info));
            if (before != 0) {
                fireTotalUnread();
            }
        }
        callback.onConversationsAllDeleted(error == null ? ok() : error);
    }

    public void setConversationNotificationStatus(ZIMConversationNotificationStatus status, String conversationID, ZIMConversationType conversationType, ZIMConversationNotificationStatusSetCallback callback) {
        ZIMError error = status == ZIMConversationNotificationStatus.UNKNOWN ? error(ZIMErrorCode.PARAM_INVALID)
                : update(conversationID, conversationType, conversation -> conversation.notificationStatus = status);
        callback.onConversationNotificationStatusSet(conversationID, conversationType, error);
    }

    public void updateConversationPinnedState(boolean isPinned, String conversationID, ZIMConversationType conversationType, ZIMConversationPinnedStateUpdatedCallback callback) {
        callback.onConversationPinnedStateUpdated(conversationID, conversationType, update(conversationID, conversationType, conversation -> conversation.isPinned = isPinned));
    }

    /** Adds the mark to, or takes it from, each listed conversation; those not there come back as failed. */
    public void setConversationMark(Integer markType, boolean enable, ArrayList<ZIMConversationBaseInfo> conversationInfos, ZIMConversationMarkSetCallback callback) {
        ArrayList<ZIMConversationBaseInfo> failed = new ArrayList<>();
        ZIMError error = notLoggedIn();
        if (error == null && markType == null) {
            error = error(ZIMErrorCode.PARAM_INVALID);
        }
        for (ZIMConversationBaseInfo info : error == null ? conversationInfos : new ArrayList<ZIMConversationBaseInfo>()) {
            ZIMError result = update(info.conversationID, info.conversationType, conversation -> {
                conversation.marks.remove(markType);
                if (enable) {
                    conversation.marks.add(markType);
                }
            });
            if (result.code != ZIMErrorCode.SUCCESS) {
                failed.add(info);
            }
        }
        callback.onConversationMarkSet(failed, error == null ? ok() : error);
    }

    public void clearConversationUnreadMessageCount(String conversationID, ZIMConversationType conversationType, ZIMConversationUnreadMessageCountClearedCallback callback) {
        callback.onConversationUnreadMessageCountCleared(conversationID, conversationType, update(conversationID, conversationType, conversation -> conversation.unreadMessageCount = 0));
    }

    public void clearConversationTotalUnreadMessageCount(ZIMConversationTotalUnreadMessageCountClearedCallback callback) {
        ZIMError error = notLoggedIn();
        if (error == null) {
            int before = totalUnread(userID);
            for (Conversation conversation : conversationsOf(userID).values()) {
                if (conversation.info.unreadMessageCount > 0) {
                    conversation.info.unreadMessageCount = 0;
                    fireConversationChanged(ZIMConversationEvent.UPDATED, conversation.info);
                }
            }
            if (before != 0) {
                fireTotalUnread();
            }
        }
        callback.onConversationTotalUnreadMessageCountCleared(error == null ? ok() : error);
    }

    // ---------------------------------------------------------------------------------------
    // Replies, history, local messages and read receipts

    /** Each reply's message ID, then the ID of the root message of its thread. */
    static final Map<Long, Long> replyRoots = new HashMap<>();
    /** Each message sent with a receipt, by message ID: its recipients in order, each with whether they read it. */
    static final Map<Long, LinkedHashMap<String, Boolean>> receipts = new HashMap<>();

    /** The lite info of a message: ZIMXxxMessageLiteInfo for ZIMXxxMessage, with the fields of the same names. */
    static ZIMMessageLiteInfo liteInfoOf(ZIMMessage message) {
        ZIMMessageLiteInfo info;
        try {
            info = (ZIMMessageLiteInfo) Class.forName(message.getClass().getName() + "LiteInfo").getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            info = new ZIMMessageLiteInfo();
        }
        for (Class<?> c = info.getClass(); c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                try {
                    set(info, field.getName(), get(message, field.getName()));
                } catch (IllegalArgumentException e) {
                    // the message has no field of that name
                }
            }
        }
        return info;
    }

    /**
     * Removes the messages from the user's conversation and fires conversationChanged and
     * messageDeleted. The last unread-count received messages are the unread ones; the count
     * loses those removed. Returns whether the unread count dropped.
     */
    boolean removeMessages(Conversation conversation, List<ZIMMessage> removed, ZIMMessageDeleteType type) {
        if (removed.isEmpty()) {
            return false;
        }
        int unread = conversation.info.unreadMessageCount;
        int received = 0;
        int removedUnread = 0;
        for (int i = conversation.messages.size() - 1; i >= 0 && received < unread; i--) {
            ZIMMessage message = conversation.messages.get(i);
            if (message.getDirection() == ZIMMessageDirection.RECEIVE) {
                received++;
                removedUnread += removed.contains(message) ? 1 : 0;
            }
        }
        conversation.messages.removeAll(removed);
        int size = conversation.messages.size();
        conversation.info.lastMessage = size == 0 ? null : conversation.messages.get(size - 1);
        conversation.info.unreadMessageCount = unread - removedUnread;
        fireConversationChanged(ZIMConversationEvent.UPDATED, conversation.info);
        ZIMMessageDeletedInfo info = new ZIMMessageDeletedInfo();
        info.conversationID = conversation.info.conversationID;
        info.conversationType = conversation.info.type;
        info.messageDeleteType = type;
        info.isDeleteConversationAllMessage = type != ZIMMessageDeleteType.MESSAGE_LIST_DELETED;
        info.messageList = new ArrayList<>(removed);
        fire(h -> h.onMessageDeleted(this, info));
        return conversation.info.unreadMessageCount != unread;
    }

    /**
     * Marks the logged-in user's received copy read, in its receipt record too. The sender's copy
     * is read once every recipient has read it. Returns the receipt as the logged-in user sees it.
     */
    ZIMMessageReceiptInfo markReceiptRead(ZIMMessage mine) {
        set(mine, "receiptStatus", ZIMMessageReceiptStatus.DONE);
        LinkedHashMap<String, Boolean> read = readReceipts(mine);
        read.replace(userID, true);
        ZIMMessageReceiptInfo info = new ZIMMessageReceiptInfo();
        info.readMemberCount = Collections.frequency(read.values(), true);
        info.unreadMemberCount = read.size() - info.readMemberCount;
        String sender = mine.getSenderUserID();
        ZIMMessage sent = findMessage(sender, holderConversationID(sender, mine.getConversationID(), mine.getConversationType()),
                mine.getConversationType(), mine.getMessageID());
        if (sent != null && info.unreadMemberCount == 0) {
            set(sent, "receiptStatus", ZIMMessageReceiptStatus.DONE);
        }
        info.status = ZIMMessageReceiptStatus.DONE;
        info.messageID = mine.getMessageID();
        info.conversationID = mine.getConversationID();
        info.conversationType = mine.getConversationType();
        info.isSelfOperated = true;
        return info;
    }

    public void deleteAllConversationMessages(ZIMMessageDeleteConfig config, ZIMConversationMessagesAllDeletedCallback callback) {
        ZIMError error = notLoggedIn();
        if (error != null) {
            callback.onConversationMessagesAllDeleted(error);
            return;
        }
        boolean unreadChanged = false;
        for (Conversation conversation : conversationsOf(userID).values()) {
            unreadChanged |= removeMessages(conversation, new ArrayList<>(conversation.messages), ZIMMessageDeleteType.ALL_CONVERSATION_MESSAGES_DELETED);
        }
        if (unreadChanged) {
            fireTotalUnread();
        }
        callback.onConversationMessagesAllDeleted(ok());
    }

    public void deleteAllMessage(String conversationID, ZIMConversationType conversationType, ZIMMessageDeleteConfig config, ZIMMessageDeletedCallback callback) {
        ZIMError error = missing(conversationID, conversationType);
        if (error != null) {
            callback.onMessageDeleted(conversationID, conversationType, error);
            return;
        }
        Conversation conversation = conversation(userID, conversationID, conversationType, false);
        if (removeMessages(conversation, new ArrayList<>(conversation.messages), ZIMMessageDeleteType.CONVERSATION_ALL_MESSAGES_DELETED)) {
            fireTotalUnread();
        }
        callback.onMessageDeleted(conversationID, conversationType, ok());
    }

    /** Deletes the listed messages of the conversation; one that is not stored there deletes nothing. */
    public void deleteMessages(ArrayList<ZIMMessage> messageList, String conversationID, ZIMConversationType conversationType, ZIMMessageDeleteConfig config, ZIMMessageDeletedCallback callback) {
        ZIMError error = missing(conversationID, conversationType);
        List<ZIMMessage> removed = new ArrayList<>();
        for (int i = 0; error == null && i < messageList.size(); i++) {
            ZIMMessage message = findMessage(userID, conversationID, conversationType, messageList.get(i).getMessageID());
            if (message == null) {
                error = error(ZIMErrorCode.MESSAGE_COMMON_ERROR);
            } else if (!removed.contains(message)) {
                removed.add(message);
            }
        }
        if (error != null) {
            callback.onMessageDeleted(conversationID, conversationType, error);
            return;
        }
        if (removeMessages(conversation(userID, conversationID, conversationType, false), removed, ZIMMessageDeleteType.MESSAGE_LIST_DELETED)) {
            fireTotalUnread();
        }
        callback.onMessageDeleted(conversationID, conversationType, ok());
    }

    /**
     * Stores the message in the logged-in user's conversation only, as sent by senderUserID
     * (the logged-in user when empty); a given timestamp is kept.
     */
    public void insertMessageToLocalDB(ZIMMessage message, String conversationID, ZIMConversationType conversationType, String senderUserID, ZIMMessageInsertedCallback callback) {
        ZIMError error = sendError(message, conversationID, conversationType);
        if (error == null && conversationType == ZIMConversationType.ROOM) {
            error = error(ZIMErrorCode.PARAM_INVALID);
        }
        if (error != null) {
            callback.onMessageInserted(message, error);
            return;
        }
        String sender = senderUserID == null || senderUserID.isEmpty() ? userID : senderUserID;
        long timestamp = message.getTimestamp();
        stamp(message, conversationID, conversationType, null);
        set(message, "senderUserID", sender);
        set(message, "direction", sender.equals(userID) ? ZIMMessageDirection.SEND : ZIMMessageDirection.RECEIVE);
        set(message, "sentStatus", ZIMMessageSentStatus.SUCCESS);
        set(message, "isUserInserted", true);
        if (timestamp != 0) {
            set(message, "timestamp", timestamp);
        }
        appendOwn(message);
        callback.onMessageInserted(message, ok());
    }

    /**
     * Pages from nextMessage (or from the newest message, or the oldest when reverse) towards
     * older messages (newer when reverse): at most count of them, oldest first.
     */
    public void queryHistoryMessage(String conversationID, ZIMConversationType conversationType, ZIMMessageQueryConfig config, ZIMMessageQueriedCallback callback) {
        ArrayList<ZIMMessage> page = new ArrayList<>();
        ZIMError error = missing(conversationID, conversationType);
        if (error == null && (config == null || config.count <= 0)) {
            error = error(ZIMErrorCode.PARAM_INVALID);
        }
        if (error == null) {
            Long from = config.nextMessage == null ? null : config.nextMessage.getMessageSeq();
            for (ZIMMessage message : conversation(userID, conversationID, conversationType, false).messages) {
                if (from == null || (config.reverse ? message.getMessageSeq() > from : message.getMessageSeq() < from)) {
                    page.add(message);
                }
            }
            int count = Math.min(config.count, page.size());
            page = new ArrayList<>(config.reverse ? page.subList(0, count) : page.subList(page.size() - count, page.size()));
        }
        callback.onMessageQueried(conversationID, conversationType, page, error == null ? ok() : error);
    }

    /**
     * The replies in the thread of the message (the replies to its root and to those replies),
     * oldest first, from the sequence number nextFlag on; nextFlag is 0 when none is left.
     */
    public void queryMessageRepliedList(ZIMMessage message, ZIMMessageRepliedListQueryConfig config, ZIMMessageRepliedListQueriedCallback callback) {
        ArrayList<ZIMMessage> replies = new ArrayList<>();
        ZIMError error = ownCopyError(message);
        if (error != null) {
            callback.onMessageRepliedListQueried(replies, 0, null, error);
            return;
        }
        ZIMMessage found = ownCopy(message);
        Long rootID = replyRoots.getOrDefault(found.getMessageID(), found.getMessageID());
        long from = config == null ? 0 : config.nextFlag;
        int count = config == null || config.count <= 0 ? Integer.MAX_VALUE : config.count;
        long nextFlag = 0;
        for (ZIMMessage reply : conversation(userID, found.getConversationID(), found.getConversationType(), false).messages) {
            if (rootID.equals(replyRoots.get(reply.getMessageID())) && reply.getMessageSeq() >= from) {
                if (replies.size() == count) {
                    nextFlag = reply.getMessageSeq();
                    break;
                }
                replies.add(reply);
            }
        }
        ZIMMessageRootRepliedInfo root = new ZIMMessageRootRepliedInfo();
        root.message = findMessage(userID, found.getConversationID(), found.getConversationType(), rootID);
        root.state = root.message == null ? ZIMMessageRepliedInfoState.DELETED : ZIMMessageRepliedInfoState.NORMAL;
        if (root.message != null) {
            root.senderUserID = root.message.getSenderUserID();
            root.sentTime = root.message.getTimestamp();
            root.repliedCount = root.message.getRootRepliedCount();
        }
        callback.onMessageRepliedListQueried(replies, nextFlag, root, ok());
    }

    /** The stored messages of the conversation whose sequence numbers are listed, oldest first. */
    public void queryMessages(ArrayList<Long> messageSeqs, String conversationID, ZIMConversationType conversationType, ZIMMessageQueriedCallback callback) {
        ArrayList<ZIMMessage> found = new ArrayList<>();
        ZIMError error = missing(conversationID, conversationType);
        if (error == null) {
            for (ZIMMessage message : conversation(userID, conversationID, conversationType, false).messages) {
                if (messageSeqs.contains(message.getMessageSeq())) {
                    found.add(message);
                }
            }
        }
        callback.onMessageQueried(conversationID, conversationType, found, error == null ? ok() : error);
    }

    /**
     * Sends the message to the stored original's conversation, as sendMessage or sendMediaMessage
     * does, with repliedInfo pointing at the original; the thread's root counts one more reply.
     */
    public void replyMessage(ZIMMessage message, ZIMMessage toOriginalMessage, ZIMMessageSendConfig config, ZIMMessageSentFullCallback callback) {
        ZIMError error = ownCopyError(toOriginalMessage);
        if (error == null && message == null) {
            error = error(ZIMErrorCode.PARAM_INVALID);
        }
        if (error != null) {
            callback.onMessageSent(message, error);
            return;
        }
        ZIMMessage original = ownCopy(toOriginalMessage);
        ZIMMessageRepliedInfo replied = new ZIMMessageRepliedInfo();
        replied.senderUserID = original.getSenderUserID();
        replied.messageID = original.getMessageID();
        replied.messageSeq = original.getMessageSeq();
        replied.sentTime = original.getTimestamp();
        replied.state = ZIMMessageRepliedInfoState.NORMAL;
        replied.messageInfo = liteInfoOf(original);
        set(message, "repliedInfo", replied);
        String conversationID = original.getConversationID();
        ZIMConversationType type = original.getConversationType();
        long rootID = replyRoots.getOrDefault(original.getMessageID(), original.getMessageID());
        Consumer<ZIMError> sent = result -> {
            if (result.code == ZIMErrorCode.SUCCESS) {
                replyRoots.put(message.getMessageID(), rootID);
                ZIMMessageRootRepliedCountInfo info = new ZIMMessageRootRepliedCountInfo();
                for (ZIMMessage root : messageCopies(conversationID, type, rootID).values()) {
                    set(root, "rootRepliedCount", root.getRootRepliedCount() + 1);
                    info.count = root.getRootRepliedCount();
                }
                info.conversationID = conversationID;
                info.conversationType = type;
                info.messageID = rootID;
                ArrayList<ZIMMessageRootRepliedCountInfo> infos = new ArrayList<>();
                infos.add(info);
                fire(h -> h.onMessageRepliedCountChanged(this, infos));
            }
            callback.onMessageSent(message, result);
        };
        if (message instanceof ZIMMediaMessage) {
            sendMediaMessage((ZIMMediaMessage) message, conversationID, type, config, new ZIMMediaMessageSentCallback() {
                @Override public void onMessageSent(ZIMMediaMessage media, ZIMError result) { sent.accept(result); }
                @Override public void onMediaUploadingProgress(ZIMMediaMessage media, long current, long total) { callback.onMediaUploadingProgress(media, current, total); }
                @Override public void onMessageAttached(ZIMMediaMessage media) { callback.onMessageAttached(media); }
            });
        } else {
            sendMessage(message, conversationID, type, config, new ZIMMessageSentCallback() {
                @Override public void onMessageSent(ZIMMessage sentMessage, ZIMError result) { sent.accept(result); }
                @Override public void onMessageAttached(ZIMMessage sentMessage) { callback.onMessageAttached(sentMessage); }
            });
        }
    }

    /** Marks read every received message of the conversation that asks for a receipt. */
    public void sendConversationMessageReceiptRead(String conversationID, ZIMConversationType conversationType, ZIMConversationMessageReceiptReadSentCallback callback) {
        ZIMError error = missing(conversationID, conversationType);
        if (error != null) {
            callback.onConversationMessageReceiptReadSent(conversationID, conversationType, error);
            return;
        }
        ArrayList<ZIMMessageReceiptInfo> infos = new ArrayList<>();
        for (ZIMMessage message : conversation(userID, conversationID, conversationType, false).messages) {
            if (message.getDirection() == ZIMMessageDirection.RECEIVE && message.getReceiptStatus() == ZIMMessageReceiptStatus.PROCESSING) {
                infos.add(markReceiptRead(message));
            }
        }
        if (!infos.isEmpty()) {
            ArrayList<ZIMMessageReceiptInfo> last = new ArrayList<>(infos.subList(infos.size() - 1, infos.size()));
            fire(h -> h.onConversationMessageReceiptChanged(this, last));
        }
        callback.onConversationMessageReceiptReadSent(conversationID, conversationType, ok());
    }

    /**
     * Marks the listed received messages read. The IDs of those that are not stored in the
     * conversation, or ask for no receipt, come back in the error list.
     */
    public void sendMessageReceiptsRead(ArrayList<ZIMMessage> messageList, String conversationID, ZIMConversationType conversationType, ZIMMessageReceiptsReadSentCallback callback) {
        ArrayList<Long> errorMessageIDs = new ArrayList<>();
        ZIMError error = missing(conversationID, conversationType);
        if (error != null) {
            callback.onMessageReceiptsReadSent(conversationID, conversationType, errorMessageIDs, error);
            return;
        }
        ArrayList<ZIMMessageReceiptInfo> infos = new ArrayList<>();
        for (ZIMMessage listed : messageList) {
            ZIMMessage message = findMessage(userID, conversationID, conversationType, listed.getMessageID());
            if (message == null || message.getDirection() != ZIMMessageDirection.RECEIVE || message.getReceiptStatus() == ZIMMessageReceiptStatus.NONE) {
                errorMessageIDs.add(listed.getMessageID());
            } else if (message.getReceiptStatus() == ZIMMessageReceiptStatus.PROCESSING) {
                infos.add(markReceiptRead(message));
            }
        }
        if (!infos.isEmpty()) {
            fire(h -> h.onMessageReceiptChanged(this, infos));
        }
        callback.onMessageReceiptsReadSent(conversationID, conversationType, errorMessageIDs, ok());
    }

    /** Sets the draft of a stored conversation. */
    public void setConversationDraft(String draft, String conversationID, ZIMConversationType conversationType, ZIMConversationDraftSetCallback callback) {
        ZIMError error = missing(conversationID, conversationType);
        if (error != null) {
            callback.onConversationDraftSet(conversationID, conversationType, error);
            return;
        }
        Conversation conversation = conversation(userID, conversationID, conversationType, false);
        conversation.info.draft = draft == null ? "" : draft;
        fireConversationChanged(ZIMConversationEvent.UPDATED, conversation.info);
        callback.onConversationDraftSet(conversationID, conversationType, ok());
    }

    /** Sets the local extended data of the logged-in user's stored copy of the message. */
    public void updateMessageLocalExtendedData(String localExtendedData, ZIMMessage message, ZIMMessageLocalExtendedDataUpdatedCallback callback) {
        ZIMError error = ownCopyError(message);
        if (error != null) {
            callback.onMessageExtendedDataUpdated(message, error);
            return;
        }
        ZIMMessage found = ownCopy(message);
        found.localExtendedData = localExtendedData == null ? "" : localExtendedData;
        callback.onMessageExtendedDataUpdated(found, ok());
    }

    // ---------------------------------------------------------------------------------------
    // Receipt info, revoke, reactions, combined messages, downloads and rooms

    /** The message's receipt record: its recipients, each with whether they sent its read receipt (empty when none). */
    static LinkedHashMap<String, Boolean> readReceipts(ZIMMessage stored) {
        return receipts.getOrDefault(stored.getMessageID(), new LinkedHashMap<>());
    }

    /** Read and unread counts of the listed messages, from their receipt records; messages with no receipt go to the error list. */
    public void queryMessageReceiptsInfo(ArrayList<ZIMMessage> messages, String conversationID, ZIMConversationType conversationType, ZIMMessageReceiptsInfoQueriedCallback callback) {
        ArrayList<ZIMMessageReceiptInfo> infos = new ArrayList<>();
        ArrayList<Long> errorMessageIDs = new ArrayList<>();
        ZIMError error = missing(conversationID, conversationType);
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
        Group group = groups.get(groupID);
        ZIMError error = groupError(group, false);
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
        OffsetPage<ZIMGroupMemberInfo> page = new OffsetPage<>(members, config == null ? 0 : config.nextFlag, config == null ? 0 : config.count);
        callback.onGroupMessageReceiptMemberListQueried(groupID, page.items, page.nextFlag, ok());
    }

    public void queryGroupMessageReceiptReadMemberList(ZIMMessage message, String groupID, ZIMGroupMessageReceiptMemberQueryConfig config, ZIMGroupMessageReceiptMemberListQueriedCallback callback) {
        receiptMembers(message, groupID, config, true, callback);
    }

    public void queryGroupMessageReceiptUnreadMemberList(ZIMMessage message, String groupID, ZIMGroupMessageReceiptMemberQueryConfig config, ZIMGroupMessageReceiptMemberListQueriedCallback callback) {
        receiptMembers(message, groupID, config, false, callback);
    }

    /**
     * The sender revokes the message: every stored copy becomes a revoke message in its place, and
     * the stored replies to it show the revoke message; fires messageRepliedInfoChanged with the
     * logged-in user's replies.
     */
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
        ArrayList<ZIMMessage> replies = new ArrayList<>();
        for (Map.Entry<String, ZIMMessage> entry : messageCopies(stored.getConversationID(), stored.getConversationType(), stored.getMessageID()).entrySet()) {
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
            for (ZIMMessage reply : conversation.messages) {
                if (reply.getRepliedInfo() != null && reply.getRepliedInfo().messageID == revoked.getMessageID()) {
                    reply.getRepliedInfo().messageInfo = liteInfoOf(revoked);
                    if (entry.getKey().equals(userID)) {
                        replies.add(reply);
                    }
                }
            }
            mine = mine == null ? revoked : mine;
        }
        fireConversationChanged(ZIMConversationEvent.UPDATED, conversation(userID, stored.getConversationID(), stored.getConversationType(), false).info);
        if (!replies.isEmpty()) {
            fire(h -> h.onMessageRepliedInfoChanged(this, replies));
        }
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
        for (Map.Entry<String, ZIMMessage> entry : messageCopies(stored.getConversationID(), stored.getConversationType(), stored.getMessageID()).entrySet()) {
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
        OffsetPage<ZIMMessageReactionUserInfo> page = new OffsetPage<>(users, config.nextFlag, config.count);
        callback.onMessageReactionUserListQueried(stored, page.items, config.reactionType, page.nextFlag, users.size(), ok());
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
            // As with uploads, this stub reports download progress only at 0 and then at the full
            // length after the copy, not as the data arrives.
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

    /**
     * Takes the logged-in user out of the room and fires its DISCONNECTED state. Their member
     * attributes and owned room attributes that were set to go when they leave go too, and so does
     * a room left empty.
     */
    private void quitRoom(Room room, ZIMRoomEvent event) {
        String roomID = room.info.baseInfo.roomID;
        RoomRecords records = records(room);
        room.members.remove(userID);
        records.batches.remove(userID);
        if (records.deleteAfterMemberLeft.remove(userID)) {
            records.memberAttributes.remove(userID);
        }
        for (String key : new ArrayList<>(records.deleteAfterOwnerLeft)) {
            if (userID.equals(records.owners.get(key))) {
                records.deleteAfterOwnerLeft.remove(key);
                records.owners.remove(key);
                room.attributes.remove(key);
            }
        }
        if (room.members.isEmpty()) {
            rooms.remove(roomID);
            roomRecords.remove(room);
        }
        fire(h -> h.onRoomStateChanged(this, ZIMRoomState.DISCONNECTED, event, new org.json.JSONObject(), roomID));
    }

    public void joinRoom(String roomID, ZIMRoomJoinedCallback callback) {
        Room room = rooms.get(roomID);
        ZIMError error = roomError(room, false);
        if (error != null) {
            callback.onRoomJoined(null, error);
            return;
        }
        enter(room, ZIMRoomEvent.SUCCESS);
        callback.onRoomJoined(room.info, ok());
    }

    public void leaveRoom(String roomID, ZIMRoomLeftCallback callback) {
        ZIMError error = roomError(rooms.get(roomID), true);
        if (error == null) {
            quitRoom(rooms.get(roomID), ZIMRoomEvent.SUCCESS);
        }
        callback.onRoomLeft(roomID, error == null ? ok() : error);
    }

    /** Leaves the one room and enters the other, making it first when it isn't there and creating is asked for. */
    public void switchRoom(String fromRoomID, ZIMRoomInfo toRoomInfo, boolean isCreateWhenRoomNotExisted, ZIMRoomAdvancedConfig config, ZIMRoomSwitchedCallback callback) {
        ZIMError error = roomError(rooms.get(fromRoomID), true);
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
        Room room = rooms.get(roomID);
        ZIMError error = roomError(room, false);
        if (error != null) {
            callback.onRoomMemberQueried(roomID, new ArrayList<>(), "", error);
            return;
        }
        long from = config == null || !config.nextFlag.matches("\\d{1,9}") ? 0 : Long.parseLong(config.nextFlag);
        OffsetPage<ZIMUserInfo> page = new OffsetPage<>(room.members.values(), from, config == null ? 0 : config.count);
        callback.onRoomMemberQueried(roomID, page.items, page.nextFlag == 0 ? "" : String.valueOf(page.nextFlag), ok());
    }

    // ---------------------------------------------------------------------------------------
    // Room attributes and members, groups

    /** What a room keeps beside its attributes: their owners, member attributes, open batches. */
    static final class RoomRecords {
        /** Each room attribute's owner, by key. */
        final HashMap<String, String> owners = new HashMap<>();
        /** Room attribute keys that go when their owner leaves. */
        final HashSet<String> deleteAfterOwnerLeft = new HashSet<>();
        /** Each member's attributes, by user ID. */
        final HashMap<String, HashMap<String, String>> memberAttributes = new HashMap<>();
        /** Users whose member attributes go when they leave. */
        final HashSet<String> deleteAfterMemberLeft = new HashSet<>();
        /** Each user's open batch, by user ID. */
        final HashMap<String, Batch> batches = new HashMap<>();
    }

    /** An open room attributes batch: the config its sets and deletes use, the updates it holds. */
    static final class Batch {
        final ZIMRoomAttributesSetConfig config = new ZIMRoomAttributesSetConfig();
        final ArrayList<ZIMRoomAttributesUpdateInfo> updates = new ArrayList<>();
    }

    /** Each room's records, keyed by the room itself, so a new room of the same ID starts clean. */
    static final Map<Room, RoomRecords> roomRecords = new HashMap<>();

    static RoomRecords records(Room room) {
        return roomRecords.computeIfAbsent(room, r -> new RoomRecords());
    }

    /** Fires the update of the room's attributes, or holds it for the user's open batch. */
    private void roomAttributesUpdated(Room room, ZIMRoomAttributesUpdateAction action, HashMap<String, String> changed) {
        if (changed.isEmpty()) {
            return;
        }
        ZIMRoomAttributesUpdateInfo info = new ZIMRoomAttributesUpdateInfo();
        info.action = action;
        info.roomAttributes = changed;
        Batch batch = records(room).batches.get(userID);
        String roomID = room.info.baseInfo.roomID;
        if (batch != null) {
            batch.updates.add(info);
        } else {
            fire(h -> h.onRoomAttributesUpdated(this, info, roomID));
        }
    }

    /** Until the batch ends, sets and deletes on the room use its config, and their updates go out together. */
    public void beginRoomAttributesBatchOperation(String roomID, ZIMRoomAttributesBatchOperationConfig config) {
        Room room = rooms.get(roomID);
        if (roomError(room, true) != null) {
            return;
        }
        Batch batch = new Batch();
        if (config != null) {
            batch.config.isForce = config.isForce;
            batch.config.isDeleteAfterOwnerLeft = config.isDeleteAfterOwnerLeft;
            batch.config.isUpdateOwner = config.isUpdateOwner;
        }
        records(room).batches.put(userID, batch);
    }

    public void endRoomAttributesBatchOperation(String roomID, ZIMRoomAttributesBatchOperatedCallback callback) {
        Room room = rooms.get(roomID);
        ZIMError error = roomError(room, true);
        Batch batch = error == null ? records(room).batches.remove(userID) : null;
        if (error == null && batch == null) {
            error = error(ZIMErrorCode.ROOM_ATTRIBUTES_COMMON_ERROR);
        }
        if (error != null) {
            callback.onRoomAttributesBatchOperated(roomID, error);
            return;
        }
        if (!batch.updates.isEmpty()) {
            fire(h -> h.onRoomAttributesBatchUpdated(this, batch.updates, roomID));
        }
        callback.onRoomAttributesBatchOperated(roomID, ok());
    }

    /** Another user's keys are errorKeys unless forced; a key with no owner, or isUpdateOwner, becomes the user's. */
    public void setRoomAttributes(HashMap<String, String> roomAttributes, String roomID, ZIMRoomAttributesSetConfig config, ZIMRoomAttributesOperatedCallback callback) {
        ArrayList<String> errorKeys = new ArrayList<>();
        Room room = rooms.get(roomID);
        ZIMError error = roomError(room, true);
        if (error != null) {
            callback.onRoomAttributesOperated(roomID, errorKeys, error);
            return;
        }
        RoomRecords records = records(room);
        Batch batch = records.batches.get(userID);
        ZIMRoomAttributesSetConfig use = batch != null ? batch.config : config != null ? config : new ZIMRoomAttributesSetConfig();
        HashMap<String, String> changed = new HashMap<>();
        for (Map.Entry<String, String> entry : roomAttributes.entrySet()) {
            String key = entry.getKey();
            String owner = records.owners.get(key);
            if (owner != null && !owner.equals(userID) && !use.isForce) {
                errorKeys.add(key);
                continue;
            }
            room.attributes.put(key, entry.getValue());
            changed.put(key, entry.getValue());
            if (owner == null || use.isUpdateOwner) {
                records.owners.put(key, userID);
            }
            if (use.isDeleteAfterOwnerLeft) {
                records.deleteAfterOwnerLeft.add(key);
            } else {
                records.deleteAfterOwnerLeft.remove(key);
            }
        }
        roomAttributesUpdated(room, ZIMRoomAttributesUpdateAction.SET, changed);
        callback.onRoomAttributesOperated(roomID, errorKeys, ok());
    }

    /** Absent keys, and keys owned by another user unless forced, are errorKeys. */
    public void deleteRoomAttributes(ArrayList<String> keys, String roomID, ZIMRoomAttributesDeleteConfig config, ZIMRoomAttributesOperatedCallback callback) {
        ArrayList<String> errorKeys = new ArrayList<>();
        Room room = rooms.get(roomID);
        ZIMError error = roomError(room, true);
        if (error != null) {
            callback.onRoomAttributesOperated(roomID, errorKeys, error);
            return;
        }
        RoomRecords records = records(room);
        Batch batch = records.batches.get(userID);
        boolean force = batch != null ? batch.config.isForce : config != null && config.isForce;
        HashMap<String, String> changed = new HashMap<>();
        for (String key : keys) {
            String owner = records.owners.get(key);
            if (!room.attributes.containsKey(key) || owner != null && !owner.equals(userID) && !force) {
                errorKeys.add(key);
                continue;
            }
            changed.put(key, room.attributes.remove(key));
            records.owners.remove(key);
            records.deleteAfterOwnerLeft.remove(key);
        }
        roomAttributesUpdated(room, ZIMRoomAttributesUpdateAction.DELETE, changed);
        callback.onRoomAttributesOperated(roomID, errorKeys, ok());
    }

    public void queryRoomAllAttributes(String roomID, ZIMRoomAttributesQueriedCallback callback) {
        Room room = rooms.get(roomID);
        ZIMError error = roomError(room, true);
        callback.onRoomAttributesQueried(roomID, error == null ? new HashMap<>(room.attributes) : new HashMap<>(), error == null ? ok() : error);
    }

    public void queryRoomOnlineMemberCount(String roomID, ZIMRoomOnlineMemberCountQueriedCallback callback) {
        Room room = rooms.get(roomID);
        ZIMError error = roomError(room, true);
        callback.onRoomOnlineMemberCountQueried(roomID, error == null ? room.members.size() : 0, error == null ? ok() : error);
    }

    /** Members of the room come back as members; other users as errors. */
    public void queryRoomMembers(ArrayList<String> userIDs, String roomID, ZIMRoomMembersQueriedCallback callback) {
        ArrayList<ZIMRoomMemberInfo> members = new ArrayList<>();
        ArrayList<ZIMErrorUserInfo> errors = new ArrayList<>();
        Room room = rooms.get(roomID);
        ZIMError error = roomError(room, true);
        if (error == null) {
            for (String id : userIDs) {
                ZIMUserInfo user = room.members.get(id);
                if (user == null) {
                    errors.add(errorUser(id, ZIMErrorCode.USER_IS_NOT_IN_THE_ROOM));
                    continue;
                }
                ZIMRoomMemberInfo member = new ZIMRoomMemberInfo();
                member.userID = user.userID;
                member.userName = user.userName;
                member.userAvatarUrl = user.userAvatarUrl;
                members.add(member);
            }
        }
        callback.onRoomMembersQueried(roomID, members, errors, error == null ? ok() : error);
    }

    /** Leaves every room that the user is in, as leaveRoom leaves one. */
    public void leaveAllRoom(ZIMRoomAllLeftCallback callback) {
        ArrayList<String> roomIDs = new ArrayList<>();
        ZIMError error = notLoggedIn();
        if (error == null) {
            for (Room room : roomsOf(userID)) {
                roomIDs.add(room.info.baseInfo.roomID);
                quitRoom(room, ZIMRoomEvent.SUCCESS);
            }
        }
        callback.onRoomAllLeft(roomIDs, error == null ? ok() : error);
    }

    static ZIMRoomMemberAttributesInfo memberAttributesInfo(String userID, HashMap<String, String> attributes) {
        ZIMRoomMemberAttributesInfo info = new ZIMRoomMemberAttributesInfo();
        info.userID = userID;
        info.attributes = new HashMap<>(attributes);
        return info;
    }

    /** Merges the attributes into each listed member's; users not in the room go to errorUserList. */
    public void setRoomMembersAttributes(HashMap<String, String> attributes, ArrayList<String> userIDs, String roomID, ZIMRoomMemberAttributesSetConfig config, ZIMRoomMembersAttributesOperatedCallback callback) {
        ArrayList<ZIMRoomMemberAttributesOperatedInfo> infos = new ArrayList<>();
        ArrayList<String> errorUsers = new ArrayList<>();
        Room room = rooms.get(roomID);
        ZIMError error = roomError(room, true);
        if (error != null) {
            callback.onRoomMembersAttributesOperated(roomID, infos, errorUsers, error);
            return;
        }
        RoomRecords records = records(room);
        ArrayList<ZIMRoomMemberAttributesUpdateInfo> updates = new ArrayList<>();
        for (String id : userIDs) {
            if (!room.members.containsKey(id)) {
                errorUsers.add(id);
                continue;
            }
            HashMap<String, String> theirs = records.memberAttributes.computeIfAbsent(id, u -> new HashMap<>());
            theirs.putAll(attributes);
            if (config != null && config.isDeleteAfterOwnerLeft) {
                records.deleteAfterMemberLeft.add(id);
            } else {
                records.deleteAfterMemberLeft.remove(id);
            }
            ZIMRoomMemberAttributesOperatedInfo info = new ZIMRoomMemberAttributesOperatedInfo();
            info.attributesInfo = memberAttributesInfo(id, theirs);
            info.errorKeys = new ArrayList<>();
            infos.add(info);
            ZIMRoomMemberAttributesUpdateInfo update = new ZIMRoomMemberAttributesUpdateInfo();
            update.attributesInfo = info.attributesInfo;
            updates.add(update);
        }
        if (!updates.isEmpty()) {
            ZIMRoomOperatedInfo operated = new ZIMRoomOperatedInfo();
            operated.userID = userID;
            fire(h -> h.onRoomMemberAttributesUpdated(this, updates, operated, roomID));
        }
        callback.onRoomMembersAttributesOperated(roomID, infos, errorUsers, ok());
    }

    /** The attributes of each listed user who is in the room (empty when they have none). */
    public void queryRoomMembersAttributes(ArrayList<String> userIDs, String roomID, ZIMRoomMembersAttributesQueriedCallback callback) {
        ArrayList<ZIMRoomMemberAttributesInfo> infos = new ArrayList<>();
        Room room = rooms.get(roomID);
        ZIMError error = roomError(room, true);
        if (error == null) {
            for (String id : userIDs) {
                if (room.members.containsKey(id)) {
                    infos.add(memberAttributesInfo(id, records(room).memberAttributes.getOrDefault(id, new HashMap<>())));
                }
            }
        }
        callback.onRoomMembersAttributesQueried(roomID, infos, error == null ? ok() : error);
    }

    /** The members that have attributes, in join order, by pages; nextFlag is the next offset, "" at the end. */
    public void queryRoomMemberAttributesList(String roomID, ZIMRoomMemberAttributesQueryConfig config, ZIMRoomMemberAttributesListQueriedCallback callback) {
        ArrayList<ZIMRoomMemberAttributesInfo> infos = new ArrayList<>();
        Room room = rooms.get(roomID);
        ZIMError error = roomError(room, true);
        String flag = config == null || config.nextFlag == null ? "" : config.nextFlag;
        if (error == null && !flag.matches("\\d{0,9}")) {
            error = error(ZIMErrorCode.PARAM_INVALID);
        }
        String nextFlag = "";
        if (error == null) {
            ArrayList<ZIMRoomMemberAttributesInfo> all = new ArrayList<>();
            for (String id : room.members.keySet()) {
                HashMap<String, String> attributes = records(room).memberAttributes.get(id);
                if (attributes != null && !attributes.isEmpty()) {
                    all.add(memberAttributesInfo(id, attributes));
                }
            }
            OffsetPage<ZIMRoomMemberAttributesInfo> page = new OffsetPage<>(all, flag.isEmpty() ? 0 : Integer.parseInt(flag), config == null ? 0 : config.count);
            infos.addAll(page.items);
            nextFlag = page.nextFlag == 0 ? "" : String.valueOf(page.nextFlag);
        }
        callback.onRoomMemberAttributesListQueried(roomID, infos, nextFlag, error == null ? ok() : error);
    }

    public void leaveGroup(String groupID, ZIMGroupLeftCallback callback) {
        Group group = groups.get(groupID);
        ZIMError error = groupError(group, true);
        if (error == null) {
            fireGroupState(ZIMGroupState.QUIT, ZIMGroupEvent.LEFT, group);
            group.members.remove(userID);
        }
        callback.onGroupLeft(groupID, error == null ? ok() : error);
    }

    /** Ends the group for all its members. */
    public void dismissGroup(String groupID, ZIMGroupDismissedCallback callback) {
        Group group = groups.get(groupID);
        ZIMError error = groupError(group, true);
        if (error == null) {
            groups.remove(groupID);
            fireGroupState(ZIMGroupState.QUIT, ZIMGroupEvent.DISMISSED, group);
        }
        callback.onGroupDismissed(groupID, error == null ? ok() : error);
    }

    /** The logged-in user's notification status for the group: DO_NOT_DISTURB when their group conversation has it, else NOTIFY. */
    ZIMGroupMessageNotificationStatus groupNotificationStatus(String groupID) {
        Conversation conversation = conversation(userID, groupID, ZIMConversationType.GROUP, false);
        return conversation != null && conversation.info.notificationStatus == ZIMConversationNotificationStatus.DO_NOT_DISTURB
                ? ZIMGroupMessageNotificationStatus.DO_NOT_DISTURB : ZIMGroupMessageNotificationStatus.NOTIFY;
    }

    /** The groups that the user is in; do-not-disturb comes from the user's group conversation. */
    public void queryGroupList(ZIMGroupListQueriedCallback callback) {
        ArrayList<ZIMGroup> list = new ArrayList<>();
        ZIMError error = notLoggedIn();
        if (error == null) {
            for (Group group : groups.values()) {
                if (!group.members.containsKey(userID)) {
                    continue;
                }
                ZIMGroup item = new ZIMGroup();
                item.baseInfo = group.info.baseInfo;
                item.groupAlias = groupAliases.getOrDefault(userID, new HashMap<>()).get(group.info.baseInfo.groupID);
                item.notificationStatus = groupNotificationStatus(group.info.baseInfo.groupID);
                list.add(item);
            }
        }
        callback.onGroupListQueried(list, error == null ? ok() : error);
    }

    public void updateGroupNotice(String groupNotice, String groupID, ZIMGroupNoticeUpdatedCallback callback) {
        Group group = groups.get(groupID);
        ZIMError error = groupError(group, true);
        if (error == null) {
            group.info.groupNotice = groupNotice;
            fire(h -> h.onGroupNoticeUpdated(this, groupNotice, groupOperator(group), groupID));
        }
        callback.onGroupNoticeUpdated(groupID, groupNotice, error == null ? ok() : error);
    }

    // ---------------------------------------------------------------------------------------
    // Group info, attributes and members

    /** Each user's own alias for a group: user ID, then group ID. */
    static final Map<String, HashMap<String, String>> groupAliases = new HashMap<>();

    /** As groupError for a member, and USER_IS_NOT_IN_THE_GROUP when that member is not in the group. */
    ZIMError groupMemberError(Group group, String memberID) {
        ZIMError error = groupError(group, true);
        return error == null && !group.members.containsKey(memberID) ? error(ZIMErrorCode.USER_IS_NOT_IN_THE_GROUP) : error;
    }

    /** Changes each member's conversation of the group; fires conversationChanged for the logged-in user's. */
    void updateGroupConversations(Group group, Consumer<ZIMConversation> change) {
        for (String member : group.members.keySet()) {
            Conversation conversation = conversation(member, group.info.baseInfo.groupID, ZIMConversationType.GROUP, false);
            if (conversation != null) {
                change.accept(conversation.info);
                if (member.equals(userID)) {
                    fireConversationChanged(ZIMConversationEvent.UPDATED, conversation.info);
                }
            }
        }
    }

    public void updateGroupName(String groupName, String groupID, ZIMGroupNameUpdatedCallback callback) {
        Group group = groups.get(groupID);
        ZIMError error = groupError(group, true);
        if (error != null) {
            callback.onGroupNameUpdated(groupID, groupName, error);
            return;
        }
        group.info.baseInfo.groupName = groupName;
        updateGroupConversations(group, conversation -> conversation.conversationName = groupName);
        fire(h -> h.onGroupNameUpdated(this, groupName, groupOperator(group), groupID));
        callback.onGroupNameUpdated(groupID, groupName, ok());
    }

    public void updateGroupAvatarUrl(String groupAvatarUrl, String groupID, ZIMGroupAvatarUrlUpdatedCallback callback) {
        Group group = groups.get(groupID);
        ZIMError error = groupError(group, true);
        if (error != null) {
            callback.onGroupAvatarUrlUpdated(groupID, groupAvatarUrl, error);
            return;
        }
        group.info.baseInfo.groupAvatarUrl = groupAvatarUrl;
        updateGroupConversations(group, conversation -> conversation.conversationAvatarUrl = groupAvatarUrl);
        fire(h -> h.onGroupAvatarUrlUpdated(this, groupAvatarUrl, groupOperator(group), groupID));
        callback.onGroupAvatarUrlUpdated(groupID, groupAvatarUrl, ok());
    }

    /** The alias is the logged-in user's own name for the group; others don't see it. */
    public void updateGroupAlias(String groupAlias, String groupID, ZIMGroupAliasUpdatedCallback callback) {
        ZIMError error = groupError(groups.get(groupID), true);
        if (error != null) {
            callback.onGroupAliasUpdated(groupID, groupAlias, error);
            return;
        }
        groupAliases.computeIfAbsent(userID, u -> new HashMap<>()).put(groupID, groupAlias);
        fire(h -> h.onGroupAliasUpdated(this, groupAlias, userID, groupID));
        callback.onGroupAliasUpdated(groupID, groupAlias, ok());
    }

    /** The group as the logged-in user sees it, with their own alias and notification status. */
    public void queryGroupInfo(String groupID, ZIMGroupInfoQueriedCallback callback) {
        Group group = groups.get(groupID);
        ZIMError error = groupError(group, true);
        if (error != null) {
            callback.onGroupInfoQueried(null, error);
            return;
        }
        ZIMGroupFullInfo info = copy(group.info);
        info.groupAlias = groupAliases.getOrDefault(userID, new HashMap<>()).get(groupID);
        info.notificationStatus = groupNotificationStatus(groupID);
        callback.onGroupInfoQueried(info, ok());
    }

    void fireGroupAttributesUpdated(Group group, ZIMGroupAttributesUpdateAction action, HashMap<String, String> attributes) {
        ZIMGroupAttributesUpdateInfo info = new ZIMGroupAttributesUpdateInfo();
        info.action = action;
        info.groupAttributes = new HashMap<>(attributes);
        ArrayList<ZIMGroupAttributesUpdateInfo> infos = new ArrayList<>();
        infos.add(info);
        fire(h -> h.onGroupAttributesUpdated(this, infos, groupOperator(group), group.info.baseInfo.groupID));
    }

    public void setGroupAttributes(HashMap<String, String> groupAttributes, String groupID, ZIMGroupAttributesOperatedCallback callback) {
        Group group = groups.get(groupID);
        ZIMError error = groupError(group, true);
        if (error != null) {
            callback.onGroupAttributesOperated(groupID, new ArrayList<>(), error);
            return;
        }
        group.info.groupAttributes.putAll(groupAttributes);
        fireGroupAttributesUpdated(group, ZIMGroupAttributesUpdateAction.SET, groupAttributes);
        callback.onGroupAttributesOperated(groupID, new ArrayList<>(), ok());
    }

    /** Keys that the group doesn't have come back in errorKeys. */
    public void deleteGroupAttributes(ArrayList<String> keys, String groupID, ZIMGroupAttributesOperatedCallback callback) {
        ArrayList<String> errorKeys = new ArrayList<>();
        Group group = groups.get(groupID);
        ZIMError error = groupError(group, true);
        if (error != null) {
            callback.onGroupAttributesOperated(groupID, errorKeys, error);
            return;
        }
        HashMap<String, String> deleted = new HashMap<>();
        for (String key : keys) {
            String value = group.info.groupAttributes.remove(key);
            if (value == null) {
                errorKeys.add(key);
            } else {
                deleted.put(key, value);
            }
        }
        if (!deleted.isEmpty()) {
            fireGroupAttributesUpdated(group, ZIMGroupAttributesUpdateAction.DELETE, deleted);
        }
        callback.onGroupAttributesOperated(groupID, errorKeys, ok());
    }

    /** The attributes of those keys that the group has. */
    public void queryGroupAttributes(ArrayList<String> keys, String groupID, ZIMGroupAttributesQueriedCallback callback) {
        HashMap<String, String> found = new HashMap<>();
        Group group = groups.get(groupID);
        ZIMError error = groupError(group, true);
        if (error == null) {
            HashMap<String, String> attributes = group.info.groupAttributes;
            for (String key : keys) {
                if (attributes.containsKey(key)) {
                    found.put(key, attributes.get(key));
                }
            }
        }
        callback.onGroupAttributesQueried(groupID, found, error == null ? ok() : error);
    }

    public void queryGroupAllAttributes(String groupID, ZIMGroupAttributesQueriedCallback callback) {
        Group group = groups.get(groupID);
        ZIMError error = groupError(group, true);
        HashMap<String, String> all = error == null ? new HashMap<>(group.info.groupAttributes) : new HashMap<>();
        callback.onGroupAttributesQueried(groupID, all, error == null ? ok() : error);
    }

    public void setGroupMemberNickname(String nickname, String forUserID, String groupID, ZIMGroupMemberNicknameUpdatedCallback callback) {
        Group group = groups.get(groupID);
        ZIMError error = groupMemberError(group, forUserID);
        if (error != null) {
            callback.onGroupMemberNicknameUpdated(groupID, forUserID, nickname, error);
            return;
        }
        ZIMGroupMemberInfo member = group.members.get(forUserID);
        member.memberNickname = nickname;
        ArrayList<ZIMGroupMemberInfo> changed = new ArrayList<>(Collections.singletonList(member));
        fire(h -> h.onGroupMemberInfoUpdated(this, changed, groupOperator(group), groupID));
        callback.onGroupMemberNicknameUpdated(groupID, forUserID, nickname, ok());
    }

    public void setGroupMemberRole(int role, String forUserID, String groupID, ZIMGroupMemberRoleUpdatedCallback callback) {
        Group group = groups.get(groupID);
        ZIMError error = groupMemberError(group, forUserID);
        if (error != null) {
            callback.onGroupMemberRoleUpdated(groupID, forUserID, role, error);
            return;
        }
        ZIMGroupMemberInfo member = group.members.get(forUserID);
        member.memberRole = role;
        ArrayList<ZIMGroupMemberInfo> changed = new ArrayList<>(Collections.singletonList(member));
        fire(h -> h.onGroupMemberInfoUpdated(this, changed, groupOperator(group), groupID));
        callback.onGroupMemberRoleUpdated(groupID, forUserID, role, ok());
    }

    /** The member becomes the owner; whoever owned the group becomes a plain member. */
    public void transferGroupOwner(String toUserID, String groupID, ZIMGroupOwnerTransferredCallback callback) {
        Group group = groups.get(groupID);
        ZIMError error = groupMemberError(group, toUserID);
        if (error != null) {
            callback.onGroupOwnerTransferred(groupID, toUserID, error);
            return;
        }
        ZIMGroupOperatedInfo operator = groupOperator(group);
        ArrayList<ZIMGroupMemberInfo> changed = new ArrayList<>();
        for (ZIMGroupMemberInfo member : group.members.values()) {
            if (member.memberRole == ZIMGroupMemberRole.OWNER) {
                member.memberRole = ZIMGroupMemberRole.MEMBER;
                changed.add(member);
            }
        }
        ZIMGroupMemberInfo owner = group.members.get(toUserID);
        owner.memberRole = ZIMGroupMemberRole.OWNER;
        changed.remove(owner);
        changed.add(owner);
        fire(h -> h.onGroupMemberInfoUpdated(this, changed, operator, groupID));
        callback.onGroupOwnerTransferred(groupID, toUserID, ok());
    }

    public void queryGroupMemberInfo(String userID, String groupID, ZIMGroupMemberInfoQueriedCallback callback) {
        Group group = groups.get(groupID);
        ZIMError error = groupMemberError(group, userID);
        callback.onGroupMemberInfoQueried(groupID, error == null ? group.members.get(userID) : null, error == null ? ok() : error);
    }

    /** Known users who are not in the group become members; the others come back in errorUserList. */
    public void inviteUsersIntoGroup(ArrayList<String> userIDs, String groupID, ZIMGroupUsersInvitedCallback callback) {
        ArrayList<ZIMGroupMemberInfo> invited = new ArrayList<>();
        ArrayList<ZIMErrorUserInfo> errors = new ArrayList<>();
        Group group = groups.get(groupID);
        ZIMError error = groupError(group, true);
        if (error != null) {
            callback.onGroupUsersInvited(groupID, invited, errors, error);
            return;
        }
        for (String id : userIDs) {
            if (group.members.containsKey(id)) {
                errors.add(errorUser(id, ZIMErrorCode.MEMBER_IS_ALREADY_IN_THE_GROUP));
            } else if (!users.containsKey(id)) {
                errors.add(errorUser(id, ZIMErrorCode.USER_NOT_EXIST));
            } else {
                invited.add(addMember(group, id, ZIMGroupMemberRole.MEMBER, ZIMGroupEnterType.INVITED, simpleMember(group.members.get(userID))));
            }
        }
        if (!invited.isEmpty()) {
            fire(h -> h.onGroupMemberStateChanged(this, ZIMGroupMemberState.ENTER, ZIMGroupMemberEvent.INVITED, invited, groupOperator(group), groupID));
        }
        callback.onGroupUsersInvited(groupID, invited, errors, ok());
    }

    /** Members leave the group; IDs that are not in it come back in errorUserList. */
    public void kickGroupMembers(ArrayList<String> userIDs, String groupID, ZIMGroupMemberKickedCallback callback) {
        ArrayList<String> kicked = new ArrayList<>();
        ArrayList<ZIMErrorUserInfo> errors = new ArrayList<>();
        Group group = groups.get(groupID);
        ZIMError error = groupError(group, true);
        if (error != null) {
            callback.onGroupMemberKicked(groupID, kicked, errors, error);
            return;
        }
        ZIMGroupOperatedInfo operator = groupOperator(group);
        ArrayList<ZIMGroupMemberInfo> left = new ArrayList<>();
        for (String id : userIDs) {
            ZIMGroupMemberInfo member = group.members.remove(id);
            if (member == null) {
                errors.add(errorUser(id, ZIMErrorCode.USER_IS_NOT_IN_THE_GROUP));
            } else {
                kicked.add(id);
                left.add(member);
            }
        }
        if (!left.isEmpty()) {
            fire(h -> h.onGroupMemberStateChanged(this, ZIMGroupMemberState.QUIT, ZIMGroupMemberEvent.KICKED_OUT, left, operator, groupID));
        }
        callback.onGroupMemberKicked(groupID, kicked, errors, ok());
    }

    /**
     * Members in the order they joined, one page at a time: nextFlag is the offset of the page
     * (0 first) and comes back as the next page's offset, or 0 after the last one. No count, or
     * no config, means pages of 100.
     */
    public void queryGroupMemberList(String groupID, ZIMGroupMemberQueryConfig config, ZIMGroupMemberListQueriedCallback callback) {
        Group group = groups.get(groupID);
        ZIMError error = groupError(group, true);
        if (error != null) {
            callback.onGroupMemberListQueried(groupID, new ArrayList<>(), 0, error);
            return;
        }
        int count = config == null || config.count <= 0 ? 100 : config.count;
        OffsetPage<ZIMGroupMemberInfo> page = new OffsetPage<>(group.members.values(), config == null ? 0 : config.nextFlag, count);
        callback.onGroupMemberListQueried(groupID, page.items, page.nextFlag, ok());
    }

    public void queryGroupMemberCount(String groupID, ZIMGroupMemberCountQueriedCallback callback) {
        Group group = groups.get(groupID);
        ZIMError error = groupError(group, true);
        callback.onGroupMemberCountQueried(groupID, error == null ? group.members.size() : 0, error == null ? ok() : error);
    }

    // ---------------------------------------------------------------------------------------
    // Group applications, group modes, muting and friends

    static ZIMGroupMemberSimpleInfo simpleMember(ZIMGroupMemberInfo member) {
        ZIMGroupMemberSimpleInfo simple = new ZIMGroupMemberSimpleInfo();
        simple.userID = member.userID;
        simple.userName = member.userName;
        simple.userAvatarUrl = member.userAvatarUrl;
        simple.memberNickname = member.memberNickname;
        simple.memberRole = member.memberRole;
        return simple;
    }

    /** The waiting application of that type for the joiner to join the group; for an invite, from that inviter. */
    static GroupApplication waitingApplication(String groupID, ZIMGroupApplicationType type, String joiner, String inviter) {
        for (GroupApplication application : groupApplications) {
            ZIMGroupApplicationInfo info = application.info;
            if (info.state == ZIMGroupApplicationState.WAITING && info.type == type && application.userID.equals(joiner)
                    && info.groupInfo.groupID.equals(groupID)
                    && (inviter == null || info.operatedUser != null && inviter.equals(info.operatedUser.userID))) {
                return application;
            }
        }
        return null;
    }

    /**
     * Why the logged-in user can't answer the application (a join one as a member of the group), or
     * accept it when its user is in the group already; or null.
     */
    ZIMError answerError(Group group, GroupApplication application, boolean join, boolean accept) {
        ZIMError error = groupError(group, join);
        if (error == null && application == null) {
            error = error(ZIMErrorCode.GROUP_COMMON_ERROR);
        }
        if (error == null && accept && group.members.containsKey(application.userID)) {
            error = error(ZIMErrorCode.MEMBER_IS_ALREADY_IN_THE_GROUP);
        }
        return error;
    }

    /**
     * Marks the application accepted or rejected and fires groupApplicationUpdated. Accepted, its
     * user becomes a member: a join fires groupMemberStateChanged for the member who accepted, an
     * invitation fires groupStateChanged for the invitee who accepted.
     */
    private void answer(GroupApplication application, Group group, boolean accept) {
        ZIMGroupApplicationInfo info = application.info;
        boolean join = info.type == ZIMGroupApplicationType.JOIN;
        info.state = accept ? ZIMGroupApplicationState.ACCEPTED : ZIMGroupApplicationState.REJECTED;
        info.updateTime = System.currentTimeMillis();
        if (join) {
            info.operatedUser = simpleMember(group.members.get(userID));
        }
        ArrayList<ZIMGroupApplicationInfo> list = new ArrayList<>();
        list.add(info);
        fire(h -> h.onGroupApplicationUpdated(this, list));
        if (!accept) {
            return;
        }
        ZIMGroupMemberInfo member = addMember(group, application.userID, ZIMGroupMemberRole.MEMBER, join ? ZIMGroupEnterType.JOIN_APPLY : ZIMGroupEnterType.INVITE_APPLY, info.operatedUser);
        if (join) {
            ArrayList<ZIMGroupMemberInfo> joined = new ArrayList<>();
            joined.add(member);
            fire(h -> h.onGroupMemberStateChanged(this, ZIMGroupMemberState.ENTER, ZIMGroupMemberEvent.JOINED, joined, groupOperator(group), info.groupInfo.groupID));
        } else {
            fireGroupState(ZIMGroupState.ENTER, ZIMGroupEvent.INVITED, group);
        }
    }

    /**
     * Records, for each known user not in the group, an invitation from the logged-in member (their
     * waiting one, renewed, when there is one); others go to the error list.
     */
    public void sendGroupInviteApplications(ArrayList<String> userIDs, String groupID, ZIMGroupInviteApplicationSendConfig config, ZIMGroupInviteApplicationsSentCallback callback) {
        Group group = groups.get(groupID);
        ArrayList<ZIMErrorUserInfo> errors = new ArrayList<>();
        ZIMError error = groupError(group, true);
        if (error != null) {
            callback.onGroupInviteApplicationsSent(groupID, errors, error);
            return;
        }
        ArrayList<ZIMGroupApplicationInfo> added = new ArrayList<>();
        for (String invitee : userIDs) {
            if (!users.containsKey(invitee)) {
                errors.add(errorUser(invitee, ZIMErrorCode.USER_NOT_EXIST));
            } else if (group.members.containsKey(invitee)) {
                errors.add(errorUser(invitee, ZIMErrorCode.MEMBER_IS_ALREADY_IN_THE_GROUP));
            } else {
                GroupApplication application = waitingApplication(groupID, ZIMGroupApplicationType.INVITE, invitee, userID);
                if (application == null) {
                    application = new GroupApplication();
                    application.userID = invitee;
                    application.info.groupInfo = group.info.baseInfo;
                    application.info.applyUser = userInfo(invitee);
                    application.info.operatedUser = simpleMember(group.members.get(userID));
                    application.info.type = ZIMGroupApplicationType.INVITE;
                    application.info.state = ZIMGroupApplicationState.WAITING;
                    application.info.createTime = System.currentTimeMillis();
                    groupApplications.add(application);
                    added.add(application.info);
                }
                application.info.wording = config == null ? "" : config.wording;
                application.info.updateTime = System.currentTimeMillis();
            }
        }
        if (!added.isEmpty()) {
            fire(h -> h.onGroupApplicationListChanged(this, added, ZIMGroupApplicationListChangeAction.ADDED));
        }
        callback.onGroupInviteApplicationsSent(groupID, errors, ok());
    }

    /** A member accepts the user's waiting request to join: the user becomes a member. */
    public void acceptGroupJoinApplication(String applicantID, String groupID, ZIMGroupJoinApplicationAcceptConfig config, ZIMGroupJoinApplicationAcceptedCallback callback) {
        Group group = groups.get(groupID);
        GroupApplication application = waitingApplication(groupID, ZIMGroupApplicationType.JOIN, applicantID, null);
        ZIMError error = answerError(group, application, true, true);
        if (error == null) {
            answer(application, group, true);
        }
        callback.onGroupJoinApplicationAccepted(groupID, applicantID, error == null ? ok() : error);
    }

    /** The logged-in user accepts the inviter's waiting invitation and enters the group. */
    public void acceptGroupInviteApplication(String inviterID, String groupID, ZIMGroupInviteApplicationAcceptConfig config, ZIMGroupInviteApplicationAcceptedCallback callback) {
        Group group = groups.get(groupID);
        GroupApplication application = waitingApplication(groupID, ZIMGroupApplicationType.INVITE, userID, inviterID);
        ZIMError error = answerError(group, application, false, true);
        if (error != null) {
            callback.onGroupInviteApplicationAccepted(null, inviterID, error);
            return;
        }
        answer(application, group, true);
        callback.onGroupInviteApplicationAccepted(group.info, inviterID, ok());
    }

    public void rejectGroupJoinApplication(String applicantID, String groupID, ZIMGroupJoinApplicationRejectConfig config, ZIMGroupJoinApplicationRejectedCallback callback) {
        Group group = groups.get(groupID);
        GroupApplication application = waitingApplication(groupID, ZIMGroupApplicationType.JOIN, applicantID, null);
        ZIMError error = answerError(group, application, true, false);
        if (error == null) {
            answer(application, group, false);
        }
        callback.onGroupJoinApplicationRejected(groupID, applicantID, error == null ? ok() : error);
    }

    public void rejectGroupInviteApplication(String inviterID, String groupID, ZIMGroupInviteApplicationRejectConfig config, ZIMGroupInviteApplicationRejectedCallback callback) {
        Group group = groups.get(groupID);
        GroupApplication application = waitingApplication(groupID, ZIMGroupApplicationType.INVITE, userID, inviterID);
        ZIMError error = answerError(group, application, false, false);
        if (error == null) {
            answer(application, group, false);
        }
        callback.onGroupInviteApplicationRejected(groupID, inviterID, error == null ? ok() : error);
    }

    /**
     * The applications of the logged-in user (to join, or invited) and those to groups they are in,
     * newest first; nextFlag is the offset of the next page (0 at the end), a count of 0 means all.
     */
    public void queryGroupApplicationList(ZIMGroupApplicationListQueryConfig config, ZIMGroupApplicationListQueriedCallback callback) {
        ZIMError error = notLoggedIn();
        if (error != null) {
            callback.onGroupApplicationListQueried(new ArrayList<>(), 0, error);
            return;
        }
        List<ZIMGroupApplicationInfo> mine = new ArrayList<>();
        for (int i = groupApplications.size() - 1; i >= 0; i--) {
            GroupApplication application = groupApplications.get(i);
            Group group = groups.get(application.info.groupInfo.groupID);
            if (application.userID.equals(userID) || group != null && group.members.containsKey(userID)) {
                mine.add(application.info);
            }
        }
        OffsetPage<ZIMGroupApplicationInfo> page = new OffsetPage<>(mine, config == null ? 0 : config.nextFlag, config == null ? 0 : config.count);
        callback.onGroupApplicationListQueried(page.items, page.nextFlag, ok());
    }

    /** A member changes the group's verify info (PARAM_INVALID for an unknown mode); fires groupVerifyInfoUpdated. */
    private ZIMError updateVerifyInfo(String groupID, boolean knownMode, Consumer<ZIMGroupVerifyInfo> change) {
        Group group = groups.get(groupID);
        ZIMError error = groupError(group, true);
        if (error == null && !knownMode) {
            error = error(ZIMErrorCode.PARAM_INVALID);
        }
        if (error != null) {
            return error;
        }
        change.accept(group.info.verifyInfo);
        fire(h -> h.onGroupVerifyInfoUpdated(this, group.info.verifyInfo, groupOperator(group), groupID));
        return ok();
    }

    public void updateGroupJoinMode(ZIMGroupJoinMode mode, String groupID, ZIMGroupJoinModeUpdatedCallback callback) {
        ZIMError error = updateVerifyInfo(groupID, mode != null && mode != ZIMGroupJoinMode.UNKNOWN, info -> info.joinMode = mode);
        callback.onGroupJoinModeUpdated(groupID, mode, error);
    }

    public void updateGroupInviteMode(ZIMGroupInviteMode mode, String groupID, ZIMGroupInviteModeUpdatedCallback callback) {
        ZIMError error = updateVerifyInfo(groupID, mode != null && mode != ZIMGroupInviteMode.UNKNOWN, info -> info.inviteMode = mode);
        callback.onGroupInviteModeUpdated(groupID, mode, error);
    }

    public void updateGroupBeInviteMode(ZIMGroupBeInviteMode mode, String groupID, ZIMGroupBeInviteModeUpdatedCallback callback) {
        ZIMError error = updateVerifyInfo(groupID, mode != null, info -> info.beInviteMode = mode);
        callback.onGroupBeInviteModeUpdated(groupID, mode, error);
    }

    /** When a mute of that many seconds ends: -1 for no end (duration 0 or less), 0 when unmuting. */
    static long muteExpiry(boolean isMute, int duration) {
        return !isMute ? 0 : duration > 0 ? System.currentTimeMillis() + duration * 1000L : -1;
    }

    /**
     * A member mutes the group (mode from the config, ALL when it gives none) or unmutes it (mode
     * NONE); fires groupMutedInfoUpdated.
     */
    public void muteGroup(boolean isMute, String groupID, ZIMGroupMuteConfig config, ZIMGroupMutedCallback callback) {
        Group group = groups.get(groupID);
        ZIMError error = groupError(group, true);
        if (error != null) {
            callback.onGroupMuted(groupID, isMute, null, error);
            return;
        }
        ZIMGroupMuteInfo muteInfo = new ZIMGroupMuteInfo();
        boolean withMode = isMute && config != null && config.mode != null && config.mode.value() > 0;
        muteInfo.mode = !isMute ? ZIMGroupMuteMode.NONE : withMode ? config.mode : ZIMGroupMuteMode.ALL;
        muteInfo.roles = isMute && config != null && config.roles != null ? new ArrayList<>(config.roles) : new ArrayList<>();
        muteInfo.expiredTime = muteExpiry(isMute, config == null ? 0 : config.duration);
        group.info.mutedInfo = muteInfo;
        fire(h -> h.onGroupMutedInfoUpdated(this, muteInfo, groupOperator(group), groupID));
        callback.onGroupMuted(groupID, isMute, muteInfo, ok());
    }

    /** A member mutes or unmutes the listed members; users not in the group go to the error list. Fires groupMemberInfoUpdated. */
    public void muteGroupMembers(boolean isMute, ArrayList<String> userIDs, String groupID, ZIMGroupMemberMuteConfig config, ZIMGroupMembersMutedCallback callback) {
        Group group = groups.get(groupID);
        int duration = config == null ? 0 : config.duration;
        ArrayList<String> muted = new ArrayList<>();
        ArrayList<ZIMErrorUserInfo> errors = new ArrayList<>();
        ZIMError error = groupError(group, true);
        if (error != null) {
            callback.onGroupMembersMuted(groupID, isMute, duration, muted, errors, error);
            return;
        }
        long expiry = muteExpiry(isMute, duration);
        ArrayList<ZIMGroupMemberInfo> changed = new ArrayList<>();
        for (String id : userIDs) {
            ZIMGroupMemberInfo member = group.members.get(id);
            if (member == null) {
                errors.add(errorUser(id, ZIMErrorCode.USER_IS_NOT_IN_THE_GROUP));
            } else {
                member.muteExpiredTime = expiry;
                muted.add(id);
                changed.add(member);
            }
        }
        if (!changed.isEmpty()) {
            fire(h -> h.onGroupMemberInfoUpdated(this, changed, groupOperator(group), groupID));
        }
        callback.onGroupMembersMuted(groupID, isMute, duration, muted, errors, ok());
    }

    /** Removes the friends from the logged-in user's list, and (type BOTH) the user from theirs; non-friends go to the error list. */
    public void deleteFriends(ArrayList<String> userIDs, ZIMFriendDeleteConfig config, ZIMFriendsDeletedCallback callback) {
        ArrayList<ZIMErrorUserInfo> errors = new ArrayList<>();
        ZIMError error = notLoggedIn();
        if (error != null) {
            callback.onFriendsDeletedCallback(errors, error);
            return;
        }
        boolean both = config == null || config.type != ZIMFriendDeleteType.SINGLE;
        ArrayList<ZIMFriendInfo> deleted = new ArrayList<>();
        for (String id : userIDs) {
            ZIMFriendInfo friend = friendsOf(userID).remove(id);
            if (friend == null) {
                errors.add(errorUser(id, ZIMErrorCode.NOT_YOUR_FRIEND));
                continue;
            }
            deleted.add(friend);
            if (both) {
                friendsOf(id).remove(userID);
            }
        }
        if (!deleted.isEmpty()) {
            fire(h -> h.onFriendListChanged(this, deleted, ZIMFriendListChangeAction.DELETED));
        }
        callback.onFriendsDeletedCallback(errors, ok());
    }

    /** Whether each user is in the logged-in user's friend list (SINGLE) or which of the two lists hold the other (BOTH). */
    public void checkFriendsRelation(ArrayList<String> userIDs, ZIMFriendRelationCheckConfig config, ZIMFriendsRelationCheckedCallback callback) {
        ArrayList<ZIMFriendRelationInfo> relations = new ArrayList<>();
        ZIMError error = notLoggedIn();
        if (error != null) {
            callback.onFriendsChecked(relations, new ArrayList<>(), error);
            return;
        }
        boolean single = config != null && config.type == ZIMFriendRelationCheckType.SINGLE;
        ArrayList<ZIMErrorUserInfo> errors = eachKnown(userIDs, id -> {
            boolean mine = friendsOf(userID).containsKey(id);
            boolean theirs = friendsOf(id).containsKey(userID);
            ZIMFriendRelationInfo relation = new ZIMFriendRelationInfo();
            relation.userID = id;
            if (single) {
                relation.type = mine ? ZIMUserRelationType.SINGLE_HAVE : ZIMUserRelationType.SINGLE_NO;
            } else {
                relation.type = mine && theirs ? ZIMUserRelationType.BOTH_ALL_HAVE : mine ? ZIMUserRelationType.BOTH_SELF_HAVE
                        : theirs ? ZIMUserRelationType.BOTH_OTHER_HAVE : ZIMUserRelationType.BOTH_ALL_NO;
            }
            relations.add(relation);
        });
        callback.onFriendsChecked(relations, errors, ok());
    }

    // ---------------------------------------------------------------------------------------
    // Friends, blacklist and call invitations

    /** Each user's blacklist: user ID, then the listed users by ID, in the order they were added. */
    static final Map<String, LinkedHashMap<String, ZIMUserInfo>> blacklists = new HashMap<>();

    static LinkedHashMap<String, ZIMUserInfo> blacklistOf(String user) {
        return blacklists.computeIfAbsent(user, u -> new LinkedHashMap<>());
    }

    /** Why the logged-in user can't change that friend's entry, or null. */
    private ZIMError friendError(String friendID) {
        ZIMError error = notLoggedIn();
        return error == null && !friendsOf(userID).containsKey(friendID) ? error(ZIMErrorCode.NOT_YOUR_FRIEND) : error;
    }

    private void fireFriendInfoUpdated(ZIMFriendInfo friend) {
        ArrayList<ZIMFriendInfo> list = new ArrayList<>();
        list.add(friend);
        fire(h -> h.onFriendInfoUpdated(this, list));
    }

    public void updateFriendAlias(String friendAlias, String friendID, ZIMFriendAliasUpdatedCallback callback) {
        ZIMError error = friendError(friendID);
        if (error != null) {
            callback.onFriendAliasUpdated(null, error);
            return;
        }
        ZIMFriendInfo friend = friendsOf(userID).get(friendID);
        friend.friendAlias = friendAlias;
        fireFriendInfoUpdated(friend);
        callback.onFriendAliasUpdated(friend, ok());
    }

    /** Merges the attributes into the friend's. */
    public void updateFriendAttributes(HashMap<String,String> friendAttributes, String friendID, ZIMFriendAttributesUpdatedCallback callback) {
        ZIMError error = friendError(friendID);
        if (error != null) {
            callback.onFriendAttributesUpdated(null, error);
            return;
        }
        ZIMFriendInfo friend = friendsOf(userID).get(friendID);
        if (friendAttributes != null) {
            friend.friendAttributes.putAll(friendAttributes);
        }
        fireFriendInfoUpdated(friend);
        callback.onFriendAttributesUpdated(friend, ok());
    }

    /** Why the logged-in user can't answer an application from that user, or null. */
    private ZIMError friendApplicationError(String applicantID) {
        ZIMError error = notLoggedIn();
        if (error == null && waitingFriendApplication(applicantID, userID) == null) {
            error = error(ZIMErrorCode.FRIEND_APPLICATION_STATUS_ERROR);
        }
        if (error == null && friendsOf(userID).containsKey(applicantID)) {
            error = error(ZIMErrorCode.IS_ALREADY_YOUR_FRIEND);
        }
        return error;
    }

    /** The waiting application from the one user to the other, or null. */
    private static FriendApplication waitingFriendApplication(String from, String to) {
        for (FriendApplication application : friendApplications) {
            if (application.from.equals(from) && application.to.equals(to) && application.state == ZIMFriendApplicationState.WAITING) {
                return application;
            }
        }
        return null;
    }

    /** Marks the waiting application from that user answered; fires friendApplicationUpdated. */
    private FriendApplication answerFriendApplication(String applicantID, ZIMFriendApplicationState state) {
        FriendApplication application = waitingFriendApplication(applicantID, userID);
        application.state = state;
        application.updateTime = System.currentTimeMillis();
        ArrayList<ZIMFriendApplicationInfo> list = new ArrayList<>();
        list.add(application.info(userID));
        fire(h -> h.onFriendApplicationUpdated(this, list));
        return application;
    }

    /** Makes the applicant a friend: each side gets the alias and attributes that it chose. */
    public void acceptFriendApplication(String applicantID, ZIMFriendApplicationAcceptConfig config, ZIMFriendApplicationAcceptedCallback callback) {
        ZIMError error = friendApplicationError(applicantID);
        if (error != null) {
            callback.onFriendApplicationAccepted(null, error);
            return;
        }
        FriendApplication application = answerFriendApplication(applicantID, ZIMFriendApplicationState.ACCEPTED);
        ZIMFriendAddConfig mine = new ZIMFriendAddConfig();
        mine.wording = application.wording;
        if (config != null) {
            mine.friendAlias = config.friendAlias;
            mine.friendAttributes = config.friendAttributes;
        }
        ZIMFriendInfo friend = befriend(userID, applicantID, mine);
        if (application.config != null) {
            ZIMFriendInfo theirs = friendsOf(applicantID).get(userID);
            theirs.friendAlias = application.config.friendAlias;
            if (application.config.friendAttributes != null) {
                theirs.friendAttributes.putAll(application.config.friendAttributes);
            }
        }
        ArrayList<ZIMFriendInfo> added = new ArrayList<>();
        added.add(friend);
        fire(h -> h.onFriendListChanged(this, added, ZIMFriendListChangeAction.ADDED));
        callback.onFriendApplicationAccepted(friend, ok());
    }

    public void rejectFriendApplication(String applicantID, ZIMFriendApplicationRejectConfig config, ZIMFriendApplicationRejectedCallback callback) {
        ZIMError error = friendApplicationError(applicantID);
        if (error != null) {
            callback.onFriendApplicationRejected(null, error);
            return;
        }
        answerFriendApplication(applicantID, ZIMFriendApplicationState.REJECTED);
        callback.onFriendApplicationRejected(userInfo(applicantID), ok());
    }

    /** The logged-in user's friend entries; IDs that are not friends go to the error list. */
    public void queryFriendsInfo(ArrayList<String> friendIDs, ZIMFriendsInfoQueriedCallback callback) {
        ArrayList<ZIMFriendInfo> found = new ArrayList<>();
        ArrayList<ZIMErrorUserInfo> errors = new ArrayList<>();
        ZIMError error = notLoggedIn();
        if (error == null) {
            for (String id : friendIDs) {
                ZIMFriendInfo friend = friendsOf(userID).get(id);
                if (friend != null) {
                    found.add(friend);
                } else {
                    errors.add(errorUser(id, ZIMErrorCode.NOT_YOUR_FRIEND));
                }
            }
        }
        callback.onFriendsInfoQueried(found, errors, error == null ? ok() : error);
    }

    /** The logged-in user's friends in the order they were added, one page. */
    public void queryFriendList(ZIMFriendListQueryConfig config, ZIMFriendListQueriedCallback callback) {
        ZIMError error = notLoggedIn();
        if (error != null) {
            callback.onFriendListQueried(new ArrayList<>(), 0, error);
            return;
        }
        OffsetPage<ZIMFriendInfo> page = new OffsetPage<>(friendsOf(userID).values(), config == null ? 0 : config.nextFlag, config == null ? 0 : config.count);
        callback.onFriendListQueried(page.items, page.nextFlag, ok());
    }

    /** The applications that the logged-in user sent or received, newest first, one page. */
    public void queryFriendApplicationList(ZIMFriendApplicationListQueryConfig config, ZIMFriendApplicationListQueriedCallback callback) {
        ZIMError error = notLoggedIn();
        if (error != null) {
            callback.onFriendApplicationListQueried(new ArrayList<>(), 0, error);
            return;
        }
        ArrayList<ZIMFriendApplicationInfo> mine = new ArrayList<>();
        for (int i = friendApplications.size() - 1; i >= 0; i--) {
            FriendApplication application = friendApplications.get(i);
            if (application.from.equals(userID) || application.to.equals(userID)) {
                mine.add(application.info(userID));
            }
        }
        OffsetPage<ZIMFriendApplicationInfo> page = new OffsetPage<>(mine, config == null ? 0 : config.nextFlag, config == null ? 0 : config.count);
        callback.onFriendApplicationListQueried(page.items, page.nextFlag, ok());
    }

    /** Friends whose name (or alias, when asked) holds every keyword, one page. */
    public void searchLocalFriends(ZIMFriendSearchConfig config, ZIMFriendsSearchedCallback callback) {
        ZIMError error = notLoggedIn();
        if (error != null) {
            callback.onFriendsSearched(new ArrayList<>(), 0, error);
            return;
        }
        List<String> keywords = config == null ? new ArrayList<>() : config.keywords;
        ArrayList<ZIMFriendInfo> matched = new ArrayList<>();
        for (ZIMFriendInfo friend : friendsOf(userID).values()) {
            if (holdsKeywords(friend.userName, keywords) || config != null && config.isAlsoMatchFriendAlias && holdsKeywords(friend.friendAlias, keywords)) {
                matched.add(friend);
            }
        }
        OffsetPage<ZIMFriendInfo> page = new OffsetPage<>(matched, config == null ? 0 : config.nextFlag, config == null ? 0 : config.count);
        callback.onFriendsSearched(page.items, page.nextFlag, ok());
    }

    /** Lists known users; the logged-in user, unknown and already listed IDs go to the error list. */
    public void addUsersToBlacklist(ArrayList<String> userIDs, ZIMBlacklistUsersAddedCallback callback) {
        ArrayList<ZIMErrorUserInfo> errors = new ArrayList<>();
        ZIMError error = notLoggedIn();
        if (error != null) {
            callback.onBlacklistUsersAdded(errors, error);
            return;
        }
        LinkedHashMap<String, ZIMUserInfo> blacklist = blacklistOf(userID);
        ArrayList<ZIMUserInfo> added = new ArrayList<>();
        for (String id : userIDs) {
            if (userID.equals(id)) {
                errors.add(errorUser(id, ZIMErrorCode.CANNOT_ADD_SELF_TO_BLACKLIST));
            } else if (!users.containsKey(id)) {
                errors.add(errorUser(id, ZIMErrorCode.USER_NOT_EXIST));
            } else if (blacklist.containsKey(id)) {
                errors.add(errorUser(id, ZIMErrorCode.ALREADY_ADD_TO_BLACKLIST));
            } else {
                blacklist.put(id, userInfo(id));
                added.add(userInfo(id));
            }
        }
        if (!added.isEmpty()) {
            fire(h -> h.onBlacklistChanged(this, added, ZIMBlacklistChangeAction.ADDED));
        }
        callback.onBlacklistUsersAdded(errors, ok());
    }

    /** IDs that are not listed go to the error list. */
    public void removeUsersFromBlacklist(ArrayList<String> userIDs, ZIMBlacklistUsersRemovedCallback callback) {
        ArrayList<ZIMErrorUserInfo> errors = new ArrayList<>();
        ZIMError error = notLoggedIn();
        if (error != null) {
            callback.onBlacklistUsersRemoved(errors, error);
            return;
        }
        ArrayList<ZIMUserInfo> removed = new ArrayList<>();
        for (String id : userIDs) {
            ZIMUserInfo user = blacklistOf(userID).remove(id);
            if (user != null) {
                removed.add(user);
            } else {
                errors.add(errorUser(id, ZIMErrorCode.USER_NOT_IN_BLACKLIST));
            }
        }
        if (!removed.isEmpty()) {
            fire(h -> h.onBlacklistChanged(this, removed, ZIMBlacklistChangeAction.REMOVED));
        }
        callback.onBlacklistUsersRemoved(errors, ok());
    }

    /** The logged-in user's blacklist in the order it was added to, one page. */
    public void queryBlacklist(ZIMBlacklistQueryConfig config, ZIMBlacklistQueriedCallback callback) {
        ZIMError error = notLoggedIn();
        if (error != null) {
            callback.onBlacklistQueried(new ArrayList<>(), 0, error);
            return;
        }
        OffsetPage<ZIMUserInfo> page = new OffsetPage<>(blacklistOf(userID).values(), config == null ? 0 : config.nextFlag, config == null ? 0 : config.count);
        callback.onBlacklistQueried(page.items, page.nextFlag, ok());
    }

    public void checkUserIsInBlacklist(String checkedUserID, ZIMBlacklistCheckedCallback callback) {
        ZIMError error = notLoggedIn();
        callback.onBlacklistChecked(error == null && blacklistOf(userID).containsKey(checkedUserID), error == null ? ok() : error);
    }

    /** Ends the call: it, and everyone still invited or in it, becomes ENDED. Returns those members. */
    static ArrayList<ZIMCallUserInfo> endCall(ZIMCallInfo call) {
        call.state = ZIMCallState.ENDED;
        call.endTime = System.currentTimeMillis();
        ArrayList<ZIMCallUserInfo> ended = new ArrayList<>();
        for (ZIMCallUserInfo member : call.callUserList) {
            if (inCall(member)) {
                member.state = ZIMCallUserState.ENDED;
                ended.add(member);
            }
        }
        return ended;
    }

    /** Ends the call when no one but its caller waits in it or is in it; returns the members that it ended. */
    private static ArrayList<ZIMCallUserInfo> endCallWhenAlone(ZIMCallInfo call) {
        for (ZIMCallUserInfo user : call.callUserList) {
            if (!user.userID.equals(call.caller) && inCall(user)) {
                return new ArrayList<>();
            }
        }
        return endCall(call);
    }

    /** The logged-in invitee answers the call: null, or why it can't. */
    private ZIMError answerCall(String callID, ZIMCallUserState state, String extendedData) {
        ZIMCallInfo call = calls.get(callID);
        ZIMError error = callError(call, false);
        if (error != null) {
            return error;
        }
        for (ZIMCallUserInfo user : call.callUserList) {
            if (user.userID.equals(userID) && awaitsAnswer(user)) {
                user.state = state;
                user.extendedData = extendedData == null ? "" : extendedData;
                if (state == ZIMCallUserState.ACCEPTED) {
                    callJoinTimes.put(callID + "/" + userID, System.currentTimeMillis());
                }
                ArrayList<ZIMCallUserInfo> changed = new ArrayList<>(Collections.singletonList(user));
                changed.addAll(endCallWhenAlone(call));
                fireCallUserStates(callID, changed);
                return null;
            }
        }
        return error(ZIMErrorCode.NOT_INVITEE);
    }

    /**
     * The caller cancels the listed invitees who have not answered (all of them when the list is
     * empty); the others go to the error list. The call ends when no one is left in it.
     */
    public void callCancel(ArrayList<String> invitees, String callID, ZIMCallCancelConfig config, ZIMCallCancelSentCallback callback) {
        ArrayList<String> errorInvitees = new ArrayList<>();
        ZIMCallInfo call = calls.get(callID);
        ZIMError error = callError(call, false);
        if (error == null && !userID.equals(call.inviter)) {
            error = error(ZIMErrorCode.NOT_INVITOR);
        }
        if (error != null) {
            callback.onCallCancelSent(callID, errorInvitees, error);
            return;
        }
        boolean all = invitees == null || invitees.isEmpty();
        ArrayList<ZIMCallUserInfo> cancelled = new ArrayList<>();
        Set<String> cancelledIDs = new HashSet<>();
        for (ZIMCallUserInfo user : call.callUserList) {
            if (awaitsAnswer(user) && (all || invitees.contains(user.userID))) {
                user.state = ZIMCallUserState.CANCELLED;
                user.extendedData = config == null || config.extendedData == null ? "" : config.extendedData;
                cancelled.add(user);
                cancelledIDs.add(user.userID);
            }
        }
        if (!all) {
            for (String invitee : invitees) {
                if (!cancelledIDs.contains(invitee)) {
                    errorInvitees.add(invitee);
                }
            }
        }
        cancelled.addAll(endCallWhenAlone(call));
        if (!cancelled.isEmpty()) {
            fireCallUserStates(callID, cancelled);
        }
        callback.onCallCancelSent(callID, errorInvitees, ok());
    }

    public void callAccept(String callID, ZIMCallAcceptConfig config, ZIMCallAcceptanceSentCallback callback) {
        ZIMError error = answerCall(callID, ZIMCallUserState.ACCEPTED, config == null ? "" : config.extendedData);
        callback.onCallAcceptanceSent(callID, error == null ? ok() : error);
    }

    public void callReject(String callID, ZIMCallRejectConfig config, ZIMCallRejectionSentCallback callback) {
        ZIMError error = answerCall(callID, ZIMCallUserState.REJECTED, config == null ? "" : config.extendedData);
        callback.onCallRejectionSent(callID, error == null ? ok() : error);
    }

    // ---------------------------------------------------------------------------------------
    // Calls, local search, export and import, file cache

    /** When a user accepted or joined a call, by callID + "/" + userID. */
    static final Map<String, Long> callJoinTimes = new HashMap<>();

    /** When the user accepted the call: their join time, or the call's creation for its caller; 0 when not kept. */
    static long acceptTime(ZIMCallInfo call, String user) {
        return callJoinTimes.getOrDefault(call.callID + "/" + user, user.equals(call.caller) ? call.createTime : 0L);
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
        ArrayList<ZIMCallUserInfo> ended = endCall(call);
        info.createTime = call.createTime;
        info.acceptTime = acceptTime(call, userID);
        info.endTime = call.endTime;
        callback.onCallEndSent(callID, info, ok());
        fireCallUserStates(callID, ended);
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
        fireCallUserStates(callID, Collections.singletonList(me));
    }

    /** The logged-in user leaves a running call that they are in; it goes on for the others, and ends when no one is left in it. */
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
        if (call.callUserList.stream().noneMatch(ZIM::inCall)) {
            endCall(call);
        }
        callback.onCallQuitSent(callID, info, ok());
        fireCallUserStates(callID, Collections.singletonList(me));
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
            fireCallUserStates(callID, invited);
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
        OffsetPage<ZIMCallInfo> page = new OffsetPage<>(mine, config == null ? 0 : config.nextFlag, config == null ? 0 : config.count);
        callback.onCallInvitationListQueried(page.items, page.nextFlag, ok());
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
        return holdsKeywords(searchedText(message), keywords)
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
        OffsetPage<ZIMMessage> page = new OffsetPage<>(found, 0, c.count);
        answer.accept(page.items, page.nextFlag != 0 ? page.items.get(page.items.size() - 1) : null);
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
                info.messageList = new OffsetPage<>(info.messageList, 0, c.conversationMessageCount).items;
                found.add(info);
            }
        }
        OffsetPage<ZIMConversationSearchInfo> page = new OffsetPage<>(found, c.nextFlag, c.totalConversationCount);
        callback.onConversationsSearched(page.items, page.nextFlag, ok());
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
        ZIMError error = missing(conversationID, conversationType);
        if (error != null) {
            callback.onMessagesSearched(conversationID, conversationType, new ArrayList<>(), null, error);
            return;
        }
        searchMessages(Collections.singletonList(conversation(userID, conversationID, conversationType, false)), config,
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
                if (c.isAlsoMatchGroupMemberUserName && holdsKeywords(member.userName, c.keywords)
                        || c.isAlsoMatchGroupMemberNickname && holdsKeywords(member.memberNickname, c.keywords)) {
                    info.userList.add(member);
                }
            }
            if (holdsKeywords(info.groupInfo.groupName, c.keywords) || !info.userList.isEmpty()) {
                found.add(info);
            }
        }
        OffsetPage<ZIMGroupSearchInfo> page = new OffsetPage<>(found, c.nextFlag, c.count);
        callback.onGroupsSearched(page.items, page.nextFlag, ok());
    }

    /** The members of a group of the logged-in user whose user name (or, with the flag, group nickname) matches. */
    public void searchLocalGroupMembers(String groupID, ZIMGroupMemberSearchConfig config, ZIMGroupMembersSearchedCallback callback) {
        ArrayList<ZIMGroupMemberInfo> found = new ArrayList<>();
        Group group = groups.get(groupID);
        ZIMError error = groupError(group, true);
        if (error != null) {
            callback.onGroupMembersSearched(groupID, found, 0, error);
            return;
        }
        ZIMGroupMemberSearchConfig c = config == null ? new ZIMGroupMemberSearchConfig() : config;
        for (ZIMGroupMemberInfo member : group.members.values()) {
            if (holdsKeywords(member.userName, c.keywords) || c.isAlsoMatchGroupMemberNickname && holdsKeywords(member.memberNickname, c.keywords)) {
                found.add(member);
            }
        }
        OffsetPage<ZIMGroupMemberInfo> page = new OffsetPage<>(found, c.nextFlag, c.count);
        callback.onGroupMembersSearched(groupID, page.items, page.nextFlag, ok());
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
                        conversation.lastSeq = Math.max(conversation.lastSeq, message.getMessageSeq());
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
}
