/*
 * Converts data in both directions between fastjson JSON objects and the ZIM SDK's entity, config
 * and enum types. The o-prefixed static methods read JSON into SDK objects: most return null for a
 * null object, give "" for missing strings, and give 0 or false for missing numbers and flags. The
 * m-prefixed methods write SDK objects back into JSON. They write enums as their value() codes,
 * except mEnumArrayToJSONArray, and they write 64-bit message IDs as decimal strings. Message
 * reading picks a subclass from the type code, then writes fields that have no public setter
 * through the reflection helper dynamicAccessField. The class holds no state, so calls can happen
 * in any order.
 */
package im.zego.zim_uniapp_sdk;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import im.zego.zim.entity.ZIMAudioMessage;
import im.zego.zim.entity.ZIMAudioMessageLiteInfo;
import im.zego.zim.entity.ZIMBarrageMessage;
import im.zego.zim.entity.ZIMBlacklistQueryConfig;
import im.zego.zim.entity.ZIMCacheConfig;
import im.zego.zim.entity.ZIMCallAcceptConfig;
import im.zego.zim.entity.ZIMCallCancelConfig;
import im.zego.zim.entity.ZIMCallEndConfig;
import im.zego.zim.entity.ZIMCallInfo;
import im.zego.zim.entity.ZIMCallInvitationQueryConfig;
import im.zego.zim.entity.ZIMCallInviteConfig;
import im.zego.zim.entity.ZIMCallJoinConfig;
import im.zego.zim.entity.ZIMCallQuitConfig;
import im.zego.zim.entity.ZIMCallRejectConfig;
import im.zego.zim.entity.ZIMCallUserInfo;
import im.zego.zim.entity.ZIMCallingInviteConfig;
import im.zego.zim.entity.ZIMCombineMessage;
import im.zego.zim.entity.ZIMCombineMessageLiteInfo;
import im.zego.zim.entity.ZIMCommandMessage;
import im.zego.zim.entity.ZIMConversation;
import im.zego.zim.entity.ZIMConversationBaseInfo;
import im.zego.zim.entity.ZIMConversationChangeInfo;
import im.zego.zim.entity.ZIMConversationDeleteConfig;
import im.zego.zim.entity.ZIMConversationFilterOption;
import im.zego.zim.entity.ZIMConversationSearchConfig;
import im.zego.zim.entity.ZIMConversationSearchInfo;
import im.zego.zim.entity.ZIMConversationTotalUnreadMessageCountQueryConfig;
import im.zego.zim.entity.ZIMCustomMessage;
import im.zego.zim.entity.ZIMCustomMessageLiteInfo;
import im.zego.zim.entity.ZIMErrorUserInfo;
import im.zego.zim.entity.ZIMFileCacheClearConfig;
import im.zego.zim.entity.ZIMFileCacheInfo;
import im.zego.zim.entity.ZIMFileCacheQueryConfig;
import im.zego.zim.entity.ZIMFileMessage;
import im.zego.zim.entity.ZIMFileMessageLiteInfo;
import im.zego.zim.entity.ZIMFriendAddConfig;
import im.zego.zim.entity.ZIMFriendApplicationAcceptConfig;
import im.zego.zim.entity.ZIMFriendApplicationInfo;
import im.zego.zim.entity.ZIMFriendApplicationListQueryConfig;
import im.zego.zim.entity.ZIMFriendApplicationRejectConfig;
import im.zego.zim.entity.ZIMFriendApplicationSendConfig;
import im.zego.zim.entity.ZIMFriendDeleteConfig;
import im.zego.zim.entity.ZIMFriendInfo;
import im.zego.zim.entity.ZIMFriendListQueryConfig;
import im.zego.zim.entity.ZIMFriendRelationCheckConfig;
import im.zego.zim.entity.ZIMFriendRelationInfo;
import im.zego.zim.entity.ZIMFriendSearchConfig;
import im.zego.zim.entity.ZIMGroup;
import im.zego.zim.entity.ZIMGroupAdvancedConfig;
import im.zego.zim.entity.ZIMGroupApplicationInfo;
import im.zego.zim.entity.ZIMGroupApplicationListQueryConfig;
import im.zego.zim.entity.ZIMGroupAttributesUpdateInfo;
import im.zego.zim.entity.ZIMGroupConversation;
import im.zego.zim.entity.ZIMGroupEnterInfo;
import im.zego.zim.entity.ZIMGroupFullInfo;
import im.zego.zim.entity.ZIMGroupInfo;
import im.zego.zim.entity.ZIMGroupInviteApplicationAcceptConfig;
import im.zego.zim.entity.ZIMGroupInviteApplicationRejectConfig;
import im.zego.zim.entity.ZIMGroupInviteApplicationSendConfig;
import im.zego.zim.entity.ZIMGroupJoinApplicationAcceptConfig;
import im.zego.zim.entity.ZIMGroupJoinApplicationRejectConfig;
import im.zego.zim.entity.ZIMGroupJoinApplicationSendConfig;
import im.zego.zim.entity.ZIMGroupMemberInfo;
import im.zego.zim.entity.ZIMGroupMemberMuteConfig;
import im.zego.zim.entity.ZIMGroupMemberQueryConfig;
import im.zego.zim.entity.ZIMGroupMemberSearchConfig;
import im.zego.zim.entity.ZIMGroupMemberSimpleInfo;
import im.zego.zim.entity.ZIMGroupMessageReceiptMemberQueryConfig;
import im.zego.zim.entity.ZIMGroupMuteConfig;
import im.zego.zim.entity.ZIMGroupMuteInfo;
import im.zego.zim.entity.ZIMGroupOperatedInfo;
import im.zego.zim.entity.ZIMGroupSearchConfig;
import im.zego.zim.entity.ZIMGroupSearchInfo;
import im.zego.zim.entity.ZIMGroupVerifyInfo;
import im.zego.zim.entity.ZIMImageMessage;
import im.zego.zim.entity.ZIMImageMessageLiteInfo;
import im.zego.zim.entity.ZIMLogConfig;
import im.zego.zim.entity.ZIMMediaMessage;
import im.zego.zim.entity.ZIMMediaMessageLiteInfo;
import im.zego.zim.entity.ZIMMessage;
import im.zego.zim.entity.ZIMMessageDeleteConfig;
import im.zego.zim.entity.ZIMMessageLiteInfo;
import im.zego.zim.entity.ZIMMessageMentionedInfo;
import im.zego.zim.entity.ZIMMessageReaction;
import im.zego.zim.entity.ZIMMessageReactionUserInfo;
import im.zego.zim.entity.ZIMMessageReactionUserQueryConfig;
import im.zego.zim.entity.ZIMMessageReceiptInfo;
import im.zego.zim.entity.ZIMMessageReceivedInfo;
import im.zego.zim.entity.ZIMMessageRepliedInfo;
import im.zego.zim.entity.ZIMMessageRepliedListQueryConfig;
import im.zego.zim.entity.ZIMMessageRevokeConfig;
import im.zego.zim.entity.ZIMMessageRootRepliedCountInfo;
import im.zego.zim.entity.ZIMMessageRootRepliedInfo;
import im.zego.zim.entity.ZIMMessageSearchConfig;
import im.zego.zim.entity.ZIMMessageSendConfig;
import im.zego.zim.entity.ZIMMessageSentStatusChangeInfo;
import im.zego.zim.entity.ZIMPushConfig;
import im.zego.zim.entity.ZIMRevokeMessage;
import im.zego.zim.entity.ZIMRevokeMessageLiteInfo;
import im.zego.zim.entity.ZIMRoomAdvancedConfig;
import im.zego.zim.entity.ZIMRoomAttributesBatchOperationConfig;
import im.zego.zim.entity.ZIMRoomAttributesDeleteConfig;
import im.zego.zim.entity.ZIMRoomAttributesSetConfig;
import im.zego.zim.entity.ZIMRoomAttributesUpdateInfo;
import im.zego.zim.entity.ZIMRoomFullInfo;
import im.zego.zim.entity.ZIMRoomInfo;
import im.zego.zim.entity.ZIMRoomMemberAttributesInfo;
import im.zego.zim.entity.ZIMRoomMemberAttributesOperatedInfo;
import im.zego.zim.entity.ZIMRoomMemberAttributesQueryConfig;
import im.zego.zim.entity.ZIMRoomMemberAttributesSetConfig;
import im.zego.zim.entity.ZIMRoomMemberAttributesUpdateInfo;
import im.zego.zim.entity.ZIMRoomMemberInfo;
import im.zego.zim.entity.ZIMRoomMemberQueryConfig;
import im.zego.zim.entity.ZIMRoomOperatedInfo;
import im.zego.zim.entity.ZIMSelfUserInfo;
import im.zego.zim.entity.ZIMSubscribedUserStatusQueryConfig;
import im.zego.zim.entity.ZIMSystemMessage;
import im.zego.zim.entity.ZIMTextMessage;
import im.zego.zim.entity.ZIMTextMessageLiteInfo;
import im.zego.zim.entity.ZIMTipsMessage;
import im.zego.zim.entity.ZIMTipsMessageChangeInfo;
import im.zego.zim.entity.ZIMTipsMessageGroupChangeInfo;
import im.zego.zim.entity.ZIMTipsMessageGroupMemberChangeInfo;
import im.zego.zim.entity.ZIMUserFullInfo;
import im.zego.zim.entity.ZIMUserInfo;
import im.zego.zim.entity.ZIMUserOfflinePushRule;
import im.zego.zim.entity.ZIMUserRule;
import im.zego.zim.entity.ZIMUserStatus;
import im.zego.zim.entity.ZIMUserStatusSubscribeConfig;
import im.zego.zim.entity.ZIMUserStatusSubscription;
import im.zego.zim.entity.ZIMVideoMessage;
import im.zego.zim.entity.ZIMVideoMessageLiteInfo;
import im.zego.zim.entity.ZIMVoIPConfig;
import im.zego.zim.enums.ZIMCXHandleType;
import im.zego.zim.enums.ZIMCallInvitationMode;
import im.zego.zim.enums.ZIMConversationNotificationStatus;
import im.zego.zim.enums.ZIMConversationType;
import im.zego.zim.enums.ZIMFriendDeleteType;
import im.zego.zim.enums.ZIMFriendRelationCheckType;
import im.zego.zim.enums.ZIMGroupMuteMode;
import im.zego.zim.enums.ZIMMessageDirection;
import im.zego.zim.enums.ZIMMessageMentionedType;
import im.zego.zim.enums.ZIMMessageOrder;
import im.zego.zim.enums.ZIMMessagePriority;
import im.zego.zim.enums.ZIMMessageReceiptStatus;
import im.zego.zim.enums.ZIMMessageRepliedInfoState;
import im.zego.zim.enums.ZIMMessageRevokeStatus;
import im.zego.zim.enums.ZIMMessageSentStatus;
import im.zego.zim.enums.ZIMMessageType;
import im.zego.zim.enums.ZIMRevokeType;
import im.zego.zim.enums.ZIMTipsMessageChangeInfoType;
import im.zego.zim.enums.ZIMTipsMessageEvent;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * A holder of static methods only, with no fields, so calls on any thread share nothing here. The
 * unchecked suppression covers the raw Iterable cast in oZIMMessage's mention loop.
 */
@SuppressWarnings("unchecked")
public class ZIMUniConverter {

    /**
     * Turns null into "", so string fields on SDK objects are not null when a key is missing.
     * fastjson's getString returns null both for an absent key and for a JSON null, so {} and
     * {"title":null} both give "". Any non-null string, including "", comes back unchanged.
     */
    private static String getNotNullString(String originStr) {
        if (originStr == null) {
            return "";
        }
        return originStr;
    }

    // Writes a field that the SDK does not expose, via reflection
    private static void dynamicAccessField(Class declaringClass, Object obj, String key, Object value) {
        // getDeclaredField only sees fields that declaringClass itself declares, not inherited ones. The
        // caller must therefore pass the declaring class, which is why base-message fields are
        // written with ZIMMessage.class even when obj is a subclass. A missing field or denied
        // access is printed and swallowed, so the field keeps its old value and the caller is not
        // told. The value must fit the field's type after unboxing and widening: an Integer may go
        // into a long field, but a Long may not go into an int field. A mismatch makes Field.set
        // throw IllegalArgumentException, which is not caught here and reaches the caller.
        try {
            Field field = declaringClass.getDeclaredField(key);
            field.setAccessible(true);
            field.set(obj, value);
            field.setAccessible(false);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies only the elements held as String. Numbers, nested objects and null elements are
     * dropped, so ["a", 3, null, "b"] gives ["a", "b"]. A null array gives an empty list rather
     * than null, so a config field filled from it is never null even when the key is absent.
     */
    public static ArrayList<String> oStringNotNullList(JSONArray jsonArray) {
        ArrayList<String> list = new ArrayList<>();
        if (jsonArray != null) {
            Object[] objects = jsonArray.toArray();
            for (Object object : objects) {
                if (object instanceof String) {
                    list.add((String) object);
                }
            }
        }
        return list;
    }

    /**
     * Keeps only the elements fastjson holds as Integer. A whole number above 2147483647 is read
     * as Long and a number with a fraction as BigDecimal, so [1, 2, 3000000000, 1.5] gives [1, 2].
     * Duplicates and order are kept, and a null array gives an empty list.
     */
    public static ArrayList<Integer> oIntegerNotNullList(JSONArray jsonArray) {
        ArrayList<Integer> list = new ArrayList<>();
        if (jsonArray != null) {
            Object[] objects = jsonArray.toArray();
            for (Object object : objects) {
                if (object instanceof Integer) {
                    list.add((Integer) object);
                }
            }
        }
        return list;
    }

    /**
     * Keeps the elements held as Long or Integer, widening each Integer, because fastjson reads
     * every number below 2^31 as Integer. An array holding an Integer 7 and a Long 9000000000 gives
     * [7, 9000000000]; other elements (BigDecimal, String, null) are dropped. A null array gives an
     * empty list.
     */
    public static ArrayList<Long> oLongNotNullList(JSONArray jsonArray) {
        ArrayList<Long> list = new ArrayList<>();
        if (jsonArray != null) {
            Object[] objects = jsonArray.toArray();
            for (Object object : objects) {
                if (object instanceof Long || object instanceof Integer) {
                    list.add(((Number) object).longValue());
                }
            }
        }
        return list;
    }

    /**
     * Copies every entry and turns each value into text with toString. A string stays as it is,
     * the number 5 becomes "5", true becomes "true", and a nested object becomes its JSON text.
     * The object and each value are dereferenced without a check, so both must be non-null.
     */
    public static HashMap<String, String> oJsonObjectToHashMap(JSONObject jsonObject) {
        HashMap<String, String> hashMap = new HashMap<>();
        for (Map.Entry<String, Object> entry : jsonObject.entrySet()) {
            hashMap.put(entry.getKey(), entry.getValue().toString());
        }
        return hashMap;
    }

    /**
     * Maps each Integer element through the conversation type lookup and skips elements of other
     * types, including null. Order and duplicates are kept, so [2, 2] gives two entries. A null
     * array gives an empty list, never null.
     */
    public static ArrayList<ZIMConversationType> oZIMConversationTypeNotNullList(JSONArray jsonArray) {
        ArrayList<ZIMConversationType> list = new ArrayList<>();
        if (jsonArray != null) {
            Object[] objects = jsonArray.toArray();
            for (Object object : objects) {
                if (object instanceof Integer) {
                    list.add(ZIMConversationType.getZIMConversationType((Integer) object));
                }
            }
        }
        return list;
    }

    /**
     * Works the same way as the conversation type list, but through the message type lookup. An
     * element sent as a string, such as "1", is dropped rather than parsed, because only Integer
     * instances pass the check.
     */
    public static ArrayList<ZIMMessageType> oZIMMessageTypeNotNullList(JSONArray jsonArray) {
        ArrayList<ZIMMessageType> list = new ArrayList<>();
        if (jsonArray != null) {
            Object[] objects = jsonArray.toArray();
            for (Object object : objects) {
                if (object instanceof Integer) {
                    list.add(ZIMMessageType.getZIMMessageType((Integer) object));
                }
            }
        }
        return list;
    }

    /**
     * A missing logPath becomes "" and a missing logSize becomes 0, because getLongValue returns 0
     * for an absent key. A null object gives null rather than a config full of defaults.
     */
    public static ZIMLogConfig oZIMLogConfig(JSONObject jsonObject) {
        if (jsonObject != null) {
            ZIMLogConfig config = new ZIMLogConfig();
            config.logPath = getNotNullString(jsonObject.getString("logPath"));
            config.logSize = jsonObject.getLongValue("logSize");
            return config;
        }
        return null;
    }

    public static ZIMCacheConfig oZIMCacheConfig(JSONObject jsonObject) {
        if (jsonObject != null) {
            ZIMCacheConfig config = new ZIMCacheConfig();
            config.cachePath = getNotNullString(jsonObject.getString("cachePath"));
            return config;
        }
        return null;
    }

    /**
     * Builds a ZIMGroupMemberSimpleInfo only when both memberRole and memberNickname are present
     * as keys. With only one of them, a plain ZIMUserInfo is built and that member key is ignored.
     * mZIMUserInfo writes both keys for this subclass, so its output is read back here as the same
     * class.
     */
    public static ZIMUserInfo oZIMUserInfo(JSONObject jsonObject) {
        if (jsonObject != null) {
            ZIMUserInfo info;
            if (jsonObject.containsKey("memberRole") && jsonObject.containsKey("memberNickname")) {
                info = new ZIMGroupMemberSimpleInfo();
            } else {
                info = new ZIMUserInfo();
            }

            info.userID = getNotNullString(jsonObject.getString("userID"));
            info.userName = getNotNullString(jsonObject.getString("userName"));
            info.userAvatarUrl = getNotNullString(jsonObject.getString("userAvatarUrl"));

            // memberRole is read with getIntValue, so a key that is present but holds a JSON null
            // gives 0. A missing nickname value falls back to "".
            if (info instanceof ZIMGroupMemberSimpleInfo) {
                ZIMGroupMemberSimpleInfo simpleInfo = (ZIMGroupMemberSimpleInfo) info;
                simpleInfo.memberRole = jsonObject.getIntValue("memberRole");
                simpleInfo.memberNickname = getNotNullString(jsonObject.getString("memberNickname"));
            }

            return info;

        }
        return null;
    }

    /**
     * Unlike the NotNull list readers, this returns null for a null array, not an empty list. Each
     * element is cast to JSONObject, so a string or number element throws ClassCastException. A
     * null element passes the cast and becomes a null entry, because oZIMUserInfo returns null for
     * null.
     */
    public static ArrayList<ZIMUserInfo> oZIMUserInfoList(JSONArray jsonArray) {
        if (jsonArray == null) {
            return null;
        }
        ArrayList<ZIMUserInfo> list = new ArrayList<>();
        Object[] objects = jsonArray.toArray();
        for (Object object : objects) {
            list.add(oZIMUserInfo((JSONObject) object));
        }
        return list;
    }

    /**
     * Both platform lists go through oIntegerNotNullList, so a missing key gives an empty list and
     * only Integer codes are kept.
     */
    public static ZIMUserOfflinePushRule oZIMUserOfflinePushRule(JSONObject jsonObject) {
        if (jsonObject != null) {
            ZIMUserOfflinePushRule rule = new ZIMUserOfflinePushRule();
            rule.onlinePlatforms = oIntegerNotNullList(jsonObject.getJSONArray("onlinePlatforms"));
            rule.notToReceiveOfflinePushPlatforms = oIntegerNotNullList(jsonObject.getJSONArray("notToReceiveOfflinePushPlatforms"));
            return rule;
        }
        return null;
    }

    /**
     * subscriptionDuration is read with getIntValue and is 0 when the key is absent.
     */
    public static ZIMUserStatusSubscribeConfig oZIMUserStatusSubscribeConfig(JSONObject jsonObject) {
        if (jsonObject != null) {
            ZIMUserStatusSubscribeConfig config = new ZIMUserStatusSubscribeConfig();
            config.subscriptionDuration = jsonObject.getIntValue("subscriptionDuration");
            return config;
        }
        return null;
    }

    /**
     * userIDs is never null: an absent or non-array key gives an empty list, and non-string
     * entries are dropped.
     */
    public static ZIMSubscribedUserStatusQueryConfig oZIMSubscribedUserStatusQueryConfig(JSONObject jsonObject) {
        if (jsonObject != null) {
            ZIMSubscribedUserStatusQueryConfig config = new ZIMSubscribedUserStatusQueryConfig();
            config.userIDs = oStringNotNullList(jsonObject.getJSONArray("userIDs"));
            return config;
        }
        return null;
    }

    /**
     * priority and hasReceipt are always written; when their keys are absent they become code 0
     * and false.
     */
    public static ZIMMessageSendConfig oZIMMessageSendConfig(JSONObject jsonObject) {
        if (jsonObject != null) {
            ZIMMessageSendConfig config = new ZIMMessageSendConfig();
            config.priority = ZIMMessagePriority.getZIMMessagePriority(jsonObject.getIntValue("priority"));
            config.hasReceipt = jsonObject.getBooleanValue("hasReceipt");
            // isNotifyMentionedUsers is written only when its key exists, so an absent key leaves
            // whatever the ZIMMessageSendConfig constructor set instead of forcing false. The
            // delete configs and room attribute configs below use the same containsKey pattern.
            if (jsonObject.containsKey("isNotifyMentionedUsers")) {
                config.isNotifyMentionedUsers = jsonObject.getBooleanValue("isNotifyMentionedUsers");
            }
            // pushConfig stays null when its key is missing, because oZIMPushConfig returns null
            // for null.
            config.pushConfig = oZIMPushConfig(jsonObject.getJSONObject("pushConfig"));
            return config;
        }
        return null;
    }

    /**
     * The four strings default to "", enableBadge defaults to false and badgeIncrement defaults to
     * 0. voIPConfig goes one level deeper and is null when its key is absent.
     */
    public static ZIMPushConfig oZIMPushConfig(JSONObject jsonObject) {
        if (jsonObject != null) {
            ZIMPushConfig config = new ZIMPushConfig();
            config.title = getNotNullString(jsonObject.getString("title"));
            config.content = getNotNullString(jsonObject.getString("content"));
            config.payload = getNotNullString(jsonObject.getString("payload"));
            config.resourcesID = getNotNullString(jsonObject.getString("resourcesID"));
            config.enableBadge = jsonObject.getBooleanValue("enableBadge");
            config.badgeIncrement = jsonObject.getIntValue("badgeIncrement");
            config.voIPConfig = oZIMVoIPConfig(jsonObject.getJSONObject("voIPConfig"));
            return config;
        }
        return null;
    }

    /**
     * The handle type comes from its integer code (0 when absent), the handle value defaults to
     * "", and the video flag defaults to false.
     */
    public static ZIMVoIPConfig oZIMVoIPConfig(JSONObject jsonObject) {
        if (jsonObject != null) {
            ZIMVoIPConfig config = new ZIMVoIPConfig();
            config.iOSVoIPHandleType = ZIMCXHandleType.getZIMCXHandleType(jsonObject.getIntValue("iOSVoIPHandleType"));
            config.iOSVoIPHandleValue = getNotNullString(jsonObject.getString("iOSVoIPHandleValue"));
            config.iOSVoIPHasVideo = jsonObject.getBooleanValue("iOSVoIPHasVideo");
            return config;
        }
        return null;
    }

    /**
     * Only one flag is read, and only when its key exists. {} therefore keeps the constructor's
     * default, while {"isAlsoDeleteServerConversation": false} sets it to false explicitly.
     */
    public static ZIMConversationDeleteConfig oZIMConversationDeleteConfig(JSONObject jsonObject) {
        if (jsonObject != null) {
            ZIMConversationDeleteConfig config = new ZIMConversationDeleteConfig();
            if (jsonObject.containsKey("isAlsoDeleteServerConversation")) {
                config.isAlsoDeleteServerConversation = jsonObject.getBooleanValue("isAlsoDeleteServerConversation");
            }
            return config;
        }
        return null;
    }

    /**
     * nextFlag is read as a long and count as an int; both are 0 when absent.
     */
    public static ZIMMessageRepliedListQueryConfig oZIMMessageRepliedListQueryConfig(JSONObject jsonObject) {
        if (jsonObject != null) {
            ZIMMessageRepliedListQueryConfig config = new ZIMMessageRepliedListQueryConfig();
            config.nextFlag = jsonObject.getLongValue("nextFlag");
            config.count = jsonObject.getIntValue("count");
            return config;
        }
        return null;
    }

    /**
     * Reads the type code first and picks the subclass from it. The five group-level change types
     * get group fields, the three member-level types get member fields, and any other type gets a
     * bare ZIMTipsMessageChangeInfo that carries only its type. mZIMTipsMessageChangeInfo picks
     * which fields to write by the same subclasses, so its output maps back to the same class
     * here.
     */
    public static ZIMTipsMessageChangeInfo oZIMTipsMessageChangeInfo(JSONObject jsonObject) {
        if (jsonObject != null) {
            ZIMTipsMessageChangeInfoType changeInfoType = ZIMTipsMessageChangeInfoType.getZIMTipsMessageChangeInfoType(jsonObject.getIntValue("type"));
            ZIMTipsMessageChangeInfo info;
            switch (changeInfoType) {
                case GROUP_MUTE_CHANGED:
                case GROUP_DATA_CHANGED:
                case GROUP_NOTICE_CHANGED:
                case GROUP_NAME_CHANGED:
                case GROUP_AVATAR_URL_CHANGED:
                    ZIMTipsMessageGroupChangeInfo groupChangeInfo = new ZIMTipsMessageGroupChangeInfo();
                    groupChangeInfo.groupDataFlag = jsonObject.getIntValue("groupDataFlag");
                    // These three group strings are read without getNotNullString, so a missing
                    // key leaves null here rather than "".
                    groupChangeInfo.groupName = jsonObject.getString("groupName");
                    groupChangeInfo.groupNotice = jsonObject.getString("groupNotice");
                    groupChangeInfo.groupAvatarUrl = jsonObject.getString("groupAvatarUrl");
                    // groupMutedInfo is built only when the nested object is present. Once built,
                    // its roles list is never null, because oIntegerNotNullList returns an empty
                    // list.
                    JSONObject mutedInfo = jsonObject.getJSONObject("groupMutedInfo");
                    if (mutedInfo != null) {
                        groupChangeInfo.groupMutedInfo = new ZIMGroupMuteInfo();
                        groupChangeInfo.groupMutedInfo.mode = ZIMGroupMuteMode.getZIMGroupMuteMode(mutedInfo.getIntValue("mode"));
                        groupChangeInfo.groupMutedInfo.expiredTime = mutedInfo.getLongValue("expiredTime");
                        groupChangeInfo.groupMutedInfo.roles = oIntegerNotNullList(mutedInfo.getJSONArray("roles"));
                    }
                    info = groupChangeInfo;
                    break;
                case GROUP_OWNER_TRANSFERRED:
                case GROUP_MEMBER_MUTE_CHANGED:
                case GROUP_MEMBER_ROLE_CHANGED:
                    ZIMTipsMessageGroupMemberChangeInfo memberChangeInfo = new ZIMTipsMessageGroupMemberChangeInfo();
                    memberChangeInfo.memberRole = jsonObject.getIntValue("memberRole");
                    memberChangeInfo.muteExpiredTime = jsonObject.getLongValue("muteExpiredTime");
                    info = memberChangeInfo;
                    break;
                default:
                    info = new ZIMTipsMessageChangeInfo();
                    break;
            }
            // The type is set after the switch, so every branch, the default included, carries the
            // code that was read.
            info.type = changeInfoType;
            return info;
        }
        return null;
    }

    /**
     * Rebuilds a message in three stages. The type code picks the subclass and fills its own
     * fields, media fields are added for media subclasses, and then every base ZIMMessage field is
     * written through reflection. The keys mirror those mZIMMessage writes, so its output can be
     * fed back here unchanged. A null object gives null.
     */
    public static ZIMMessage oZIMMessage(JSONObject jsonObject) {
        if (jsonObject != null) {
            ZIMMessageType messageType = ZIMMessageType.getZIMMessageType(jsonObject.getIntValue("type"));
            ZIMMessage message;
            switch (messageType) {
                case TEXT:
                    // TEXT and BARRAGE pass their text to the constructor, and a missing message
                    // key gives an empty string.
                    message = new ZIMTextMessage(getNotNullString(jsonObject.getString("message")));
                    break;
                case COMMAND:
                    // Command payload arrives as an object keyed by byte index
                    JSONObject byteObject = jsonObject.getJSONObject("message");
                    byte[] bytes = null;
                    if (byteObject != null) {
                        // The array length is the number of keys, and keys "0" to size-1 are read
                        // in order, so every index in that range must be present. {"0":72,"1":200}
                        // gives two bytes: getByte narrows each number to a signed byte, so 200
                        // comes back as -56, which undoes the +256 mapping in mZIMMessage.
                        bytes = new byte[byteObject.size()];
                        for (int i = 0; i < byteObject.size(); i++) {
                            bytes[i] = byteObject.getByte(i + "");
                        }
                    }
                    // With no message object the bytes stay null, and the constructor receives
                    // null.
                    message = new ZIMCommandMessage(bytes);
                    break;
                case BARRAGE:
                    message = new ZIMBarrageMessage(getNotNullString(jsonObject.getString("message")));
                    break;
                case FILE:
                    // FILE gets only the local path here. The download URL, file UID, name and
                    // size are added by the media block after the switch.
                    message = new ZIMFileMessage(getNotNullString(jsonObject.getString("fileLocalPath")));
                    break;
                case AUDIO:
                    // audioDuration is read as a long and is 0 when absent; the local path goes to
                    // the constructor, like the other media types.
                    message = new ZIMAudioMessage(getNotNullString(jsonObject.getString("fileLocalPath")),
                            jsonObject.getLongValue("audioDuration"));
                    break;
                case VIDEO:
                    message = new ZIMVideoMessage(getNotNullString(jsonObject.getString("fileLocalPath")),
                            jsonObject.getLongValue("videoDuration"));

                    // Each optional video field is set only when its key is present, so absent
                    // keys keep the constructor's values. The download URL has a public setter.
                    // The local path and the frame size are written by reflection, looked up on
                    // ZIMVideoMessage.class.
                    if (jsonObject.containsKey("videoFirstFrameDownloadUrl")) {
                        ((ZIMVideoMessage) message).setVideoFirstFrameDownloadUrl(jsonObject.getString("videoFirstFrameDownloadUrl"));
                    }

                    if (jsonObject.containsKey("videoFirstFrameLocalPath")) {
                        dynamicAccessField(ZIMVideoMessage.class, message, "videoFirstFrameLocalPath", jsonObject.getString("videoFirstFrameLocalPath"));
                    }

                    if (jsonObject.containsKey("videoFirstFrameWidth")) {
                        dynamicAccessField(ZIMVideoMessage.class, message, "videoFirstFrameWidth", jsonObject.getIntValue("videoFirstFrameWidth"));
                    }

                    if (jsonObject.containsKey("videoFirstFrameHeight")) {
                        dynamicAccessField(ZIMVideoMessage.class, message, "videoFirstFrameHeight", jsonObject.getIntValue("videoFirstFrameHeight"));
                    }
                    break;
                case CUSTOM:
                    // subType defaults to 0. searchedContent is always written, as "" when absent,
                    // unlike the optional video and image fields, which are written only when
                    // present.
                    ZIMCustomMessage customMessage = new ZIMCustomMessage(getNotNullString(jsonObject.getString("message")),
                            jsonObject.getIntValue("subType"));
                    dynamicAccessField(ZIMCustomMessage.class, customMessage, "searchedContent", getNotNullString(jsonObject.getString("searchedContent")));
                    message = customMessage;
                    break;
                case IMAGE:
                    // The two download URLs use public setters. The other eight fields, two local
                    // paths and six dimensions, go through reflection on ZIMImageMessage.class.
                    // Each is written only when its key exists.
                    message = new ZIMImageMessage(getNotNullString(jsonObject.getString("fileLocalPath")));

                    if (jsonObject.containsKey("thumbnailDownloadUrl")) {
                        ((ZIMImageMessage) message).setThumbnailDownloadUrl(jsonObject.getString("thumbnailDownloadUrl"));
                    }
                    if (jsonObject.containsKey("largeImageDownloadUrl")) {
                        ((ZIMImageMessage) message).setLargeImageDownloadUrl(jsonObject.getString("largeImageDownloadUrl"));
                    }

                    if (jsonObject.containsKey("thumbnailLocalPath")) {
                        dynamicAccessField(ZIMImageMessage.class, message, "thumbnailLocalPath", jsonObject.getString("thumbnailLocalPath"));
                    }
                    if (jsonObject.containsKey("largeImageLocalPath")) {
                        dynamicAccessField(ZIMImageMessage.class, message, "largeImageLocalPath", jsonObject.getString("largeImageLocalPath"));
                    }
                    // Dimensions are read with getIntValue, so a key that is present but holds a
                    // JSON null writes 0 instead of leaving the field alone.
                    if (jsonObject.containsKey("originalImageWidth")) {
                        dynamicAccessField(ZIMImageMessage.class, message, "originalImageWidth", jsonObject.getIntValue("originalImageWidth"));
                    }
                    if (jsonObject.containsKey("originalImageHeight")) {
                        dynamicAccessField(ZIMImageMessage.class, message, "originalImageHeight", jsonObject.getIntValue("originalImageHeight"));
                    }
                    if (jsonObject.containsKey("largeImageWidth")) {
                        dynamicAccessField(ZIMImageMessage.class, message, "largeImageWidth", jsonObject.getIntValue("largeImageWidth"));
                    }
                    if (jsonObject.containsKey("largeImageHeight")) {
                        dynamicAccessField(ZIMImageMessage.class, message, "largeImageHeight", jsonObject.getIntValue("largeImageHeight"));
                    }
                    if (jsonObject.containsKey("thumbnailWidth")) {
                        dynamicAccessField(ZIMImageMessage.class, message, "thumbnailWidth", jsonObject.getIntValue("thumbnailWidth"));
                    }
                    if (jsonObject.containsKey("thumbnailHeight")) {
                        dynamicAccessField(ZIMImageMessage.class, message, "thumbnailHeight", jsonObject.getIntValue("thumbnailHeight"));
                    }
                    break;
                case COMBINE:
                    // Each nested element is converted by a recursive call, so combined messages
                    // inside combined messages are rebuilt at any depth. Elements must be JSON
                    // objects, and a null element becomes a null entry. A missing messageList
                    // gives an empty list, not null.
                    JSONArray array = jsonObject.getJSONArray("messageList");
                    ArrayList<ZIMMessage> list = new ArrayList<>();
                    if (array != null) {
                        Object[] objects = array.toArray();
                        for (Object object : objects) {
                            list.add(oZIMMessage((JSONObject) object));
                        }
                    }
                    message = new ZIMCombineMessage(getNotNullString(jsonObject.getString("title")),
                            getNotNullString(jsonObject.getString("summary")), list);
                    // combineID has no setter and is written by reflection only when the key
                    // exists.
                    if (jsonObject.containsKey("combineID")) {
                        dynamicAccessField(ZIMCombineMessage.class, message, "combineID", jsonObject.getString("combineID"));
                    }
                    break;
                case TIPS:
                    // event defaults to code 0. operatedUser, targetUserList and changeInfo stay
                    // null when their keys are missing, because their readers return null for null
                    // input.
                    message = new ZIMTipsMessage();
                    ((ZIMTipsMessage) message).event = ZIMTipsMessageEvent.getZIMTipsMessageEvent(jsonObject.getIntValue("event"));
                    ((ZIMTipsMessage) message).operatedUser = oZIMUserInfo(jsonObject.getJSONObject("operatedUser"));
                    ((ZIMTipsMessage) message).targetUserList = oZIMUserInfoList(jsonObject.getJSONArray("targetUserList"));
                    ((ZIMTipsMessage) message).changeInfo = oZIMTipsMessageChangeInfo(jsonObject.getJSONObject("changeInfo"));
                    break;
                case SYSTEM:
                    // A system message keeps only its text, which is "" when absent.
                    message = new ZIMSystemMessage();
                    ((ZIMSystemMessage) message).message = getNotNullString(jsonObject.getString("message"));
                    break;
                case REVOKE:
                    message = new ZIMRevokeMessage();
                    // The revoke fields are declared by ZIMRevokeMessage, so they are looked up
                    // there: getDeclaredField does not look at other classes. Every field is
                    // written even when its key is absent: strings become "", numbers 0, and enum
                    // codes 0.
                    dynamicAccessField(ZIMRevokeMessage.class, message, "revokeType", ZIMRevokeType.getZIMRevokeType(jsonObject.getIntValue("revokeType")));
                    dynamicAccessField(ZIMRevokeMessage.class, message, "revokeTimestamp", jsonObject.getLongValue("revokeTimestamp"));
                    dynamicAccessField(ZIMRevokeMessage.class, message, "operatedUserID", getNotNullString(jsonObject.getString("operatedUserID")));
                    dynamicAccessField(ZIMRevokeMessage.class, message, "originalMessageType", ZIMMessageType.getZIMMessageType(jsonObject.getIntValue("originalMessageType")));
                    dynamicAccessField(ZIMRevokeMessage.class, message, "originalTextMessageContent", getNotNullString(jsonObject.getString("originalTextMessageContent")));
                    dynamicAccessField(ZIMRevokeMessage.class, message, "revokeExtendedData", getNotNullString(jsonObject.getString("revokeExtendedData")));
                    dynamicAccessField(ZIMRevokeMessage.class, message, "revokeStatus", ZIMMessageRevokeStatus.getZIMMessageRevokeStatus(jsonObject.getIntValue("revokeStatus")));
                    break;
                default:
                    // Any type without its own case becomes a base ZIMMessage of type UNKNOWN,
                    // whatever code was sent, and only the base fields below are filled.
                    message = new ZIMMessage(ZIMMessageType.UNKNOWN);
                    break;
            }

            // Runs after the switch so it applies to whichever chosen subclass extends
            // ZIMMediaMessage, after its constructor has set the local path. The reflective fields
            // here are looked up on ZIMMediaMessage.class. Each field is written only when its key
            // exists.
            if (message instanceof ZIMMediaMessage) {
                if (jsonObject.containsKey("fileDownloadUrl")) {
                    ((ZIMMediaMessage) message).setFileDownloadUrl(jsonObject.getString("fileDownloadUrl"));
                }
                if (jsonObject.containsKey("fileUID")) {
                    dynamicAccessField(ZIMMediaMessage.class, message, "fileUID", jsonObject.getString("fileUID"));
                }
                if (jsonObject.containsKey("fileName")) {
                    dynamicAccessField(ZIMMediaMessage.class, message, "fileName", jsonObject.getString("fileName"));
                }
                if (jsonObject.containsKey("fileSize")) {
                    // fileSize is passed as a Long, which fits a long field; an absent key leaves
                    // the field as the constructor set it.
                    dynamicAccessField(ZIMMediaMessage.class, message, "fileSize", jsonObject.getLongValue("fileSize"));
                }
            }


            // The ID arrives as text, because mZIMMessage writes it as a decimal string. A
            // JavaScript number is exact only up to 2^53, so an ID such as 9007199254740993 would
            // change if sent as a number. When the key is present its text must be a decimal
            // integer, or parseLong throws NumberFormatException. An absent key gives 0.
            long mappedValue = jsonObject.containsKey("messageID") ? Long.parseLong(jsonObject.getString("messageID")) : 0L;
            dynamicAccessField(ZIMMessage.class, message, "messageID", mappedValue);

            // Each base field from here on is written on every call. An absent key gives "", 0 or
            // an UNKNOWN constant. A key that is present with a JSON null still writes null to the
            // string fields, because getString returns null.
            String mappedString = jsonObject.containsKey("conversationID") ? jsonObject.getString("conversationID") : "";
            dynamicAccessField(ZIMMessage.class, message, "conversationID", mappedString);

            mappedString = jsonObject.containsKey("extendedData") ? jsonObject.getString("extendedData") : "";
            dynamicAccessField(ZIMMessage.class, message, "extendedData", mappedString);

            mappedString = jsonObject.containsKey("localExtendedData") ? jsonObject.getString("localExtendedData") : "";
            dynamicAccessField(ZIMMessage.class, message, "localExtendedData", mappedString);

            // Sequence numbers, timestamp and orderKey are passed as Long values into long fields.
            // Numbers sent from JavaScript above 2^53 have already lost precision before they
            // reach here.
            mappedValue = jsonObject.containsKey("conversationSeq") ? jsonObject.getLongValue("conversationSeq") : 0L;
            dynamicAccessField(ZIMMessage.class, message, "conversationSeq", mappedValue);

            mappedValue = jsonObject.containsKey("messageSeq") ? jsonObject.getLongValue("messageSeq") : 0L;
            dynamicAccessField(ZIMMessage.class, message, "messageSeq", mappedValue);

            mappedString = jsonObject.containsKey("senderUserID") ? jsonObject.getString("senderUserID") : "";
            dynamicAccessField(ZIMMessage.class, message, "senderUserID", mappedString);

            mappedValue = jsonObject.containsKey("timestamp") ? jsonObject.getLongValue("timestamp") : 0L;
            dynamicAccessField(ZIMMessage.class, message, "timestamp", mappedValue);

            // localMessageID is parsed the same way as messageID, because mZIMMessage also writes
            // it as a decimal string, and the same NumberFormatException rule applies.
            mappedValue = jsonObject.containsKey("localMessageID") ? Long.parseLong(jsonObject.getString("localMessageID")) : 0L;
            dynamicAccessField(ZIMMessage.class, message, "localMessageID", mappedValue);

            // An absent key uses UNKNOWN's own code, which then goes through the same lookup as a
            // code that was sent, so both paths end in getZIMConversationType. direction,
            // sentStatus and receiptStatus below follow the same pattern.
            int mappedInt = jsonObject.containsKey("conversationType") ? jsonObject.getIntValue("conversationType") : ZIMConversationType.UNKNOWN.value();
            dynamicAccessField(ZIMMessage.class, message, "conversationType", ZIMConversationType.getZIMConversationType(mappedInt));

            mappedInt = jsonObject.containsKey("direction") ? jsonObject.getIntValue("direction") : ZIMMessageDirection.UNKNOWN.value();
            dynamicAccessField(ZIMMessage.class, message, "direction", ZIMMessageDirection.getZIMMessageDirection(mappedInt));

            mappedInt = jsonObject.containsKey("sentStatus") ? jsonObject.getIntValue("sentStatus") : ZIMMessageSentStatus.UNKNOWN.value();
            dynamicAccessField(ZIMMessage.class, message, "sentStatus", ZIMMessageSentStatus.getZIMMessageSentStatus(mappedInt));

            mappedValue = jsonObject.containsKey("orderKey") ? jsonObject.getLongValue("orderKey") : 0L;
            dynamicAccessField(ZIMMessage.class, message, "orderKey", mappedValue);

            mappedInt = jsonObject.containsKey("receiptStatus") ? jsonObject.getIntValue("receiptStatus") : ZIMMessageReceiptStatus.UNKNOWN.value();
            dynamicAccessField(ZIMMessage.class, message, "receiptStatus", ZIMMessageReceiptStatus.getZIMMessageReceiptStatus(mappedInt));

            // These four flags use getBooleanValue, which gives false for an absent key, so they
            // need no containsKey check.
            dynamicAccessField(ZIMMessage.class, message, "isUserInserted", jsonObject.getBooleanValue("isUserInserted"));

            dynamicAccessField(ZIMMessage.class, message, "isBroadcastMessage", jsonObject.getBooleanValue("isBroadcastMessage"));

            dynamicAccessField(ZIMMessage.class, message, "isServerMessage", jsonObject.getBooleanValue("isServerMessage"));

            dynamicAccessField(ZIMMessage.class, message, "isMentionAll", jsonObject.getBooleanValue("isMentionAll"));

            // An absent key gives an empty array. The raw cast lets the loop treat the array as
            // strings, so an element that is not a String throws ClassCastException when it is
            // assigned. A fresh ArrayList is built, so the SDK field does not hold the JSONArray
            // itself.
            JSONArray jsonArray = jsonObject.containsKey("mentionedUserIDs") ? jsonObject.getJSONArray("mentionedUserIDs") : new JSONArray();
            ArrayList<String> mentionedUserIDs = new ArrayList<>();
            for (String mentionedUserID : (Iterable<String>) (Iterable) jsonArray) {
                mentionedUserIDs.add(mentionedUserID);
            }
            dynamicAccessField(ZIMMessage.class, message, "mentionedUserIDs", mentionedUserIDs);

            // cbInnerID is passed through as text, or "" when absent, without any parsing.
            String mappedId = jsonObject.containsKey("cbInnerID") ? jsonObject.getString("cbInnerID") : "";
            dynamicAccessField(ZIMMessage.class, message, "cbInnerID", mappedId);

            // rootRepliedCount is passed as an Integer, so it must go into an int field.
            mappedInt = jsonObject.containsKey("rootRepliedCount") ? jsonObject.getIntValue("rootRepliedCount") : 0;
            dynamicAccessField(ZIMMessage.class, message, "rootRepliedCount", mappedInt);

            // repliedInfo is null when the key is absent, because oZIMMessageRepliedInfo returns
            // null for null.
            dynamicAccessField(ZIMMessage.class, message, "repliedInfo", oZIMMessageRepliedInfo(jsonObject.getJSONObject("repliedInfo")));

            return message;
        }
        return null;
    }

    /**
     * As with the conversation delete config, the server-side flag is written only when its key
     * exists.
     */
    public static ZIMMessageDeleteConfig oZIMMessageDeleteConfig(JSONObject jsonObject) {
        if (jsonObject != null) {
            ZIMMessageDeleteConfig config = new ZIMMessageDeleteConfig();
            if (jsonObject.containsKey("isAlsoDeleteServerMessage")) {
                config.isAlsoDeleteServerMessage = jsonObject.getBooleanValue("isAlsoDeleteServerMessage");
            }
            return config;
        }
        return null;
    }

    /**
     * revokeExtendedData defaults to "", and pushConfig is null when absent.
     */
    public static ZIMMessageRevokeConfig oZIMMessageRevokeConfig(JSONObject jsonObject) {
        if (jsonObject != null) {
            ZIMMessageRevokeConfig config = new ZIMMessageRevokeConfig();
            config.revokeExtendedData = getNotNullString(jsonObject.getString("revokeExtendedData"));
            config.pushConfig = oZIMPushConfig(jsonObject.getJSONObject("pushConfig"));
            return config;
        }
        return null;
    }

    /**
     * nextFlag is a long and count an int, both 0 when absent; reactionType defaults to "".
     */
    public static ZIMMessageReactionUserQueryConfig oZIMMessageReactionUserQueryConfig(JSONObject jsonObject) {
        if (jsonObject != null) {
            ZIMMessageReactionUserQueryConfig config = new ZIMMessageReactionUserQueryConfig();
            config.nextFlag = jsonObject.getLongValue("nextFlag");
            config.count = jsonObject.getIntValue("count");
            config.reactionType = getNotNullString(jsonObject.getString("reactionType"));
            return config;
        }
        return null;
    }

    /**
     * Both nextFlag and count are read with getIntValue here, and both are 0 when absent.
     */
    public static ZIMGroupMessageReceiptMemberQueryConfig oZIMGroupMessageReceiptMemberQueryConfig(JSONObject jsonObject) {
        if (jsonObject != null) {
            ZIMGroupMessageReceiptMemberQueryConfig config = new ZIMGroupMessageReceiptMemberQueryConfig();
            config.nextFlag = jsonObject.getIntValue("nextFlag");
            config.count = jsonObject.getIntValue("count");
            return config;
        }
        return null;
    }

    /**
     * messageID follows the string-parsing rule of oZIMMessage and is 0 when absent;
     * mZIMMessageRepliedInfo writes it back as a string. messageInfo becomes a lite subclass
     * chosen by its own type code.
     */
    public static ZIMMessageRepliedInfo oZIMMessageRepliedInfo(JSONObject jsonObject) {
        if (jsonObject != null) {
            ZIMMessageRepliedInfo info = new ZIMMessageRepliedInfo();
            info.state = ZIMMessageRepliedInfoState.getZIMMessageRepliedInfoState(jsonObject.getIntValue("state"));
            info.messageID = jsonObject.containsKey("messageID") ? Long.parseLong(jsonObject.getString("messageID")) : 0L;
            info.messageSeq = jsonObject.getLongValue("messageSeq");
            info.senderUserID = getNotNullString(jsonObject.getString("senderUserID"));
            info.sentTime = jsonObject.getLongValue("sentTime");
            info.messageInfo = oZIMMessageLiteInfo(jsonObject.getJSONObject("messageInfo"));
            return info;
        }
        return null;
    }

    /**
     * Picks a lite subclass from the type code and fills only the fields that subclass has. Every
     * field is written whether or not its key is present, with strings defaulting to "" and
     * numbers to 0. FILE and REVOKE get no fields of their own in the switch, and any other code
     * gives a plain ZIMMessageLiteInfo.
     */
    public static ZIMMessageLiteInfo oZIMMessageLiteInfo(JSONObject jsonObject) {
        if (jsonObject != null) {
            ZIMMessageType type = ZIMMessageType.getZIMMessageType(jsonObject.getIntValue("type"));
            ZIMMessageLiteInfo info;
            switch (type) {
                case AUDIO:
                    info = new ZIMAudioMessageLiteInfo();
                    ((ZIMAudioMessageLiteInfo) info).audioDuration = jsonObject.getIntValue("audioDuration");
                    break;
                case COMBINE:
                    info = new ZIMCombineMessageLiteInfo();
                    ((ZIMCombineMessageLiteInfo) info).title = getNotNullString(jsonObject.getString("title"));
                    ((ZIMCombineMessageLiteInfo) info).summary = getNotNullString(jsonObject.getString("summary"));
                    break;
                case CUSTOM:
                    info = new ZIMCustomMessageLiteInfo();
                    ((ZIMCustomMessageLiteInfo) info).message = getNotNullString(jsonObject.getString("message"));
                    ((ZIMCustomMessageLiteInfo) info).subType = jsonObject.getIntValue("subType");
                    break;
                case FILE:
                    info = new ZIMFileMessageLiteInfo();
                    break;
                case IMAGE:
                    info = new ZIMImageMessageLiteInfo();

                    ((ZIMImageMessageLiteInfo) info).originalImageWidth = jsonObject.getIntValue("originalImageWidth");
                    ((ZIMImageMessageLiteInfo) info).originalImageHeight = jsonObject.getIntValue("originalImageHeight");

                    ((ZIMImageMessageLiteInfo) info).largeImageDownloadUrl = getNotNullString(jsonObject.getString("largeImageDownloadUrl"));
                    ((ZIMImageMessageLiteInfo) info).largeImageLocalPath = getNotNullString(jsonObject.getString("largeImageLocalPath"));

                    ((ZIMImageMessageLiteInfo) info).largeImageWidth = jsonObject.getIntValue("largeImageWidth");
                    ((ZIMImageMessageLiteInfo) info).largeImageHeight = jsonObject.getIntValue("largeImageHeight");

                    ((ZIMImageMessageLiteInfo) info).thumbnailDownloadUrl = getNotNullString(jsonObject.getString("thumbnailDownloadUrl"));
                    ((ZIMImageMessageLiteInfo) info).thumbnailLocalPath = getNotNullString(jsonObject.getString("thumbnailLocalPath"));

                    ((ZIMImageMessageLiteInfo) info).thumbnailWidth = jsonObject.getIntValue("thumbnailWidth");
                    ((ZIMImageMessageLiteInfo) info).thumbnailHeight = jsonObject.getIntValue("thumbnailHeight");
                    break;
                case VIDEO:
                    info = new ZIMVideoMessageLiteInfo();
                    ((ZIMVideoMessageLiteInfo) info).videoDuration = jsonObject.getIntValue("videoDuration");
                    ((ZIMVideoMessageLiteInfo) info).videoFirstFrameDownloadUrl = getNotNullString(jsonObject.getString("videoFirstFrameDownloadUrl"));
                    ((ZIMVideoMessageLiteInfo) info).videoFirstFrameLocalPath = getNotNullString(jsonObject.getString("videoFirstFrameLocalPath"));
                    ((ZIMVideoMessageLiteInfo) info).videoFirstFrameWidth = jsonObject.getIntValue("videoFirstFrameWidth");

                    ((ZIMVideoMessageLiteInfo) info).videoFirstFrameHeight = jsonObject.getIntValue("videoFirstFrameHeight");
                    break;
                case REVOKE:
                    info = new ZIMRevokeMessageLiteInfo();
                    break;
                case TEXT:
                    info = new ZIMTextMessageLiteInfo();
                    ((ZIMTextMessageLiteInfo) info).message = getNotNullString(jsonObject.getString("message"));
                    break;
                default:
                    info = new ZIMMessageLiteInfo();
                    break;
            }

            // Runs for whichever chosen lite class extends ZIMMediaMessageLiteInfo. Unlike the
            // full message reader, it writes all four media fields unconditionally: strings
            // default to "" and fileSize defaults to 0.
            if (info instanceof ZIMMediaMessageLiteInfo) {
                ((ZIMMediaMessageLiteInfo) info).fileName = getNotNullString(jsonObject.getString("fileName"));
                ((ZIMMediaMessageLiteInfo) info).fileDownloadUrl = getNotNullString(jsonObject.getString("fileDownloadUrl"));
                ((ZIMMediaMessageLiteInfo) info).fileLocalPath = getNotNullString(jsonObject.getString("fileLocalPath"));
                ((ZIMMediaMessageLiteInfo) info).fileSize = jsonObject.getLongValue("fileSize");
            }
            return info;
        }
        return null;
    }

    /**
     * Only the GROUP type builds a ZIMGroupConversation with its isDisabled flag and mute expiry.
     * Every other type builds a plain ZIMConversation and ignores those two keys. mZIMConversation
     * writes them back only for group conversations, so the round trip keeps them.
     */
    public static ZIMConversation oZIMConversation(JSONObject jsonObject) {
        if (jsonObject != null) {
            ZIMConversationType type = ZIMConversationType.getZIMConversationType(jsonObject.getIntValue("type"));
            ZIMConversation conversation;
            if (type == ZIMConversationType.GROUP) {
                conversation = new ZIMGroupConversation();
                ((ZIMGroupConversation) conversation).isDisabled = jsonObject.getBooleanValue("isDisabled");
                ((ZIMGroupConversation) conversation).mutedExpiredTime = jsonObject.getLongValue("mutedExpiredTime");
            } else {
                conversation = new ZIMConversation();
            }
            conversation.conversationID = getNotNullString(jsonObject.getString("conversationID"));
            conversation.conversationName = getNotNullString(jsonObject.getString("conversationName"));
            conversation.conversationAlias = getNotNullString(jsonObject.getString("conversationAlias"));
            conversation.conversationAvatarUrl = getNotNullString(jsonObject.getString("conversationAvatarUrl"));
            // lastMessage goes through the full message reader, so it gets its own subclass and
            // reflective base fields, or null when absent.
            conversation.lastMessage = oZIMMessage(jsonObject.getJSONObject("lastMessage"));
            conversation.type = type;
            conversation.notificationStatus = ZIMConversationNotificationStatus.getZIMConversationNotificationStatus(jsonObject.getIntValue("notificationStatus"));
            conversation.orderKey = jsonObject.getLongValue("orderKey");
            conversation.unreadMessageCount = jsonObject.getIntValue("unreadMessageCount");
            conversation.isPinned = jsonObject.getBooleanValue("isPinned");
            conversation.draft = getNotNullString(jsonObject.getString("draft"));

            // mentionedInfoList is replaced only when the key holds an array. Otherwise the
            // constructor's value stays. Each element must be a JSON object, and a null element
            // gives a null entry.
            if (jsonObject.containsKey("mentionedInfoList")) {
                JSONArray array = jsonObject.getJSONArray("mentionedInfoList");
                if (array != null) {
                    ArrayList<ZIMMessageMentionedInfo> list = new ArrayList<>();
                    Object[] objects = array.toArray();
                    for (Object object : objects) {
                        list.add(oZIMMessageMentionedInfo((JSONObject) object));
                    }
                    conversation.mentionedInfoList = list;
                }
            }

            return conversation;
        }
        return null;
    }

    /**
     * marks and conversationTypes are never null, even when their keys are absent, and only
     * Integer entries are kept. isOnlyUnreadConversation defaults to false.
     */
    public static ZIMConversationFilterOption oZIMConversationFilterOption(JSONObject jsonObject) {
        if (jsonObject != null) {
            ZIMConversationFilterOption option = new ZIMConversationFilterOption();
            option.marks = oIntegerNotNullList(jsonObject.getJSONArray("marks"));
            option.isOnlyUnreadConversation = jsonObject.getBooleanValue("isOnlyUnreadConversation");
            option.conversationTypes = oZIMConversationTypeNotNullList(jsonObject.getJSONArray("conversationTypes"));
            return option;
        }
        return null;
    }

    /**
     * Uses the same two never-null lists as the filter option, but has no unread flag.
     */
    public static ZIMConversationTotalUnreadMessageCountQueryConfig oZIMConversationTotalUnreadMessageCountQueryConfig(JSONObject jsonObject) {
        if (jsonObject != null) {
            ZIMConversationTotalUnreadMessageCountQueryConfig config = new ZIMConversationTotalUnreadMessageCountQueryConfig();
            config.marks = oIntegerNotNullList(jsonObject.getJSONArray("marks"));
            config.conversationTypes = oZIMConversationTypeNotNullList(jsonObject.getJSONArray("conversationTypes"));
            return config;
        }
        return null;
    }

    /**
     * Returns an empty list for a null array. Each element must be a non-null JSON object, because
     * its keys are read directly. conversationID falls back to "" and a missing conversationType
     * reads as code 0.
     */
    public static ArrayList<ZIMConversationBaseInfo> oZIMConversationBaseInfoList(JSONArray jsonArray) {
        ArrayList<ZIMConversationBaseInfo> list = new ArrayList<>();
        if (jsonArray != null) {
            Object[] objects = jsonArray.toArray();
            for (Object object : objects) {
                ZIMConversationBaseInfo baseInfo = new ZIMConversationBaseInfo();
                baseInfo.conversationID = getNotNullString(((JSONObject) object).getString("conversationID"));
                baseInfo.conversationType = ZIMConversationType.getZIMConversationType(((JSONObject) object).getIntValue("conversationType"));
                list.add(baseInfo);
            }
        }
        return list;
    }

    /**
     * messageID is parsed before the other fields and uses the same string rule as oZIMMessage: 0
     * when absent, and NumberFormatException for text that is not a decimal integer.
     */
    public static ZIMMessageMentionedInfo oZIMMessageMentionedInfo(JSONObject jsonObject) {
        if (jsonObject != null) {
            ZIMMessageMentionedInfo info = new ZIMMessageMentionedInfo();
            long messageID = jsonObject.containsKey("messageID") ? Long.parseLong(jsonObject.getString("messageID")) : 0L;
            info.fromUserID = getNotNullString(jsonObject.getString("fromUserID"));
            info.messageSeq = jsonObject.getLongValue("messageSeq");
            info.messageID = messageID;
            info.type = ZIMMessageMentionedType.getZIMMessageMentionedType(jsonObject.getIntValue("type"));
            return info;
        }
        return null;
    }

    /**
     * The four list fields are never null, and each keeps only elements of its expected type.
     * nextFlag and the two counts are ints, while the time bounds are longs; all numbers are 0
     * when absent.
     */
    public static ZIMConversationSearchConfig oZIMConversationSearchConfig(JSONObject jsonObject) {
        if (jsonObject != null) {
            ZIMConversationSearchConfig config = new ZIMConversationSearchConfig();
            config.nextFlag = jsonObject.getIntValue("nextFlag");
            config.totalConversationCount = jsonObject.getIntValue("totalConversationCount");
            config.conversationMessageCount = jsonObject.getIntValue("conversationMessageCount");
            config.startTime = jsonObject.getLongValue("startTime");
            config.endTime = jsonObject.getLongValue("endTime");

            config.keywords = oStringNotNullList(jsonObject.getJSONArray("keywords"));
            config.messageTypes = oZIMMessageTypeNotNullList(jsonObject.getJSONArray("messageTypes"));
            config.senderUserIDs = oStringNotNullList(jsonObject.getJSONArray("senderUserIDs"));
            config.subMessageTypes = oIntegerNotNullList(jsonObject.getJSONArray("subMessageTypes"));

            return config;
        }
        return null;
    }

    /**
     * nextMessage goes through the full message reader, so a message object produced by
     * mZIMMessage can be passed back unchanged, with its string ID parsed into a long. The list
     * fields follow the same never-null rule as the conversation search config.
     */
    public static ZIMMessageSearchConfig oZIMMessageSearchConfig(JSONObject jsonObject) {
        if (jsonObject != null) {
            ZIMMessageSearchConfig config = new ZIMMessageSearchConfig();
            config.nextMessage = oZIMMessage(jsonObject.getJSONObject("nextMessage"));
            config.count = jsonObject.getIntValue("count");
            config.order = ZIMMessageOrder.getZIMMessageOrder(jsonObject.getIntValue("order"));
            config.startTime = jsonObject.getLongValue("startTime");
            config.endTime = jsonObject.getLongValue("endTime");

            config.keywords = oStringNotNullList(jsonObject.getJSONArray("keywords"));
            config.messageTypes = oZIMMessageTypeNotNullList(jsonObject.getJSONArray("messageTypes"));
            config.senderUserIDs = oStringNotNullList(jsonObject.getJSONArray("senderUserIDs"));
            config.subMessageTypes = oIntegerNotNullList(jsonObject.getJSONArray("subMessageTypes"));

            return config;
        }
        return null;
    }

    /**
     * endTime is the only field read; it is 0 when absent.
     */
    public static ZIMFileCacheQueryConfig oZIMFileCacheQueryConfig(JSONObject jsonObject) {
        if (jsonObject != null) {
            ZIMFileCacheQueryConfig config = new ZIMFileCacheQueryConfig();
            config.endTime = jsonObject.getLongValue("endTime");
            return config;
        }
        return null;
    }

    /**
     * Reads endTime the same way as the cache query config, 0 when absent.
     */
    public static ZIMFileCacheClearConfig oZIMFileCacheClearConfig(JSONObject jsonObject) {
        if (jsonObject != null) {
            ZIMFileCacheClearConfig config = new ZIMFileCacheClearConfig();
            config.endTime = jsonObject.getLongValue("endTime");
            return config;
        }
        return null;
    }

    /**
     * Both strings default to "", so a room object with only roomID gives an empty roomName.
     */
    public static ZIMRoomInfo oZIMRoomInfo(JSONObject jsonObject) {
        if (jsonObject != null) {
            ZIMRoomInfo info = new ZIMRoomInfo();
            info.roomID = getNotNullString(jsonObject.getString("roomID"));
            info.roomName = getNotNullString(jsonObject.getString("roomName"));
            return info;
        }
        return null;
    }

    /**
     * roomAttributes goes through oJsonObjectToHashMap, so every value is flattened to text:
     * {"seat": 3} gives the entry "seat" -> "3". roomDestroyDelayTime is 0 when absent.
     */
    public static ZIMRoomAdvancedConfig oZIMRoomAdvancedConfig(JSONObject jsonObject) {
        if (jsonObject != null) {
            ZIMRoomAdvancedConfig config = new ZIMRoomAdvancedConfig();
            config.roomDestroyDelayTime = jsonObject.getIntValue("roomDestroyDelayTime");
            config.roomAttributes = oJsonObjectToHashMap(jsonObject.getJSONObject("roomAttributes"));
            return config;
        }
        return null;
    }

    /**
     * nextFlag is a string in this config, "" when absent, unlike the numeric flags in the group
     * and friend queries.
     */
    public static ZIMRoomMemberQueryConfig oZIMRoomMemberQueryConfig(JSONObject jsonObject) {
        if (jsonObject != null) {
            ZIMRoomMemberQueryConfig config = new ZIMRoomMemberQueryConfig();
            config.nextFlag = getNotNullString(jsonObject.getString("nextFlag"));
            config.count = jsonObject.getIntValue("count");
            return config;
        }
        return null;
    }

    /**
     * Each of the three flags is written only when its key is present, so an absent key keeps the
     * constructor default. {"isForce": true} sets isForce alone.
     */
    public static ZIMRoomAttributesSetConfig oZIMRoomAttributesSetConfig(JSONObject jsonObject) {
        if (jsonObject != null) {
            ZIMRoomAttributesSetConfig config = new ZIMRoomAttributesSetConfig();
            if (jsonObject.containsKey("isDeleteAfterOwnerLeft")) {
                config.isDeleteAfterOwnerLeft = jsonObject.getBooleanValue("isDeleteAfterOwnerLeft");
            }
            if (jsonObject.containsKey("isForce")) {
                config.isForce = jsonObject.getBooleanValue("isForce");
            }
            if (jsonObject.containsKey("isUpdateOwner")) {
                config.isUpdateOwner = jsonObject.getBooleanValue("isUpdateOwner");
            }
            return config;
        }
        return null;
    }

    /**
     * Only isForce is read, again only when present.
     */
    public static ZIMRoomAttributesDeleteConfig oZIMRoomAttributesDeleteConfig(JSONObject jsonObject) {
        if (jsonObject != null) {
            ZIMRoomAttributesDeleteConfig config = new ZIMRoomAttributesDeleteConfig();
            if (jsonObject.containsKey("isForce")) {
                config.isForce = jsonObject.getBooleanValue("isForce");
            }
            return config;
        }
        return null;
    }

    /**
     * Reads the same three optional flags as the set config, with the same presence rule.
     */
    public static ZIMRoomAttributesBatchOperationConfig oZIMRoomAttributesBatchOperationConfig(JSONObject jsonObject) {
        if (jsonObject != null) {
            ZIMRoomAttributesBatchOperationConfig config = new ZIMRoomAttributesBatchOperationConfig();
            if (jsonObject.containsKey("isDeleteAfterOwnerLeft")) {
                config.isDeleteAfterOwnerLeft = jsonObject.getBooleanValue("isDeleteAfterOwnerLeft");
            }
            if (jsonObject.containsKey("isForce")) {
                config.isForce = jsonObject.getBooleanValue("isForce");
            }
            if (jsonObject.containsKey("isUpdateOwner")) {
                config.isUpdateOwner = jsonObject.getBooleanValue("isUpdateOwner");
            }
            return config;
        }
        return null;
    }

    /**
     * Only isDeleteAfterOwnerLeft is read, and only when its key exists.
     */
    public static ZIMRoomMemberAttributesSetConfig oZIMRoomMemberAttributesSetConfig(JSONObject jsonObject) {
        if (jsonObject != null) {
            ZIMRoomMemberAttributesSetConfig config = new ZIMRoomMemberAttributesSetConfig();
            if (jsonObject.containsKey("isDeleteAfterOwnerLeft")) {
                config.isDeleteAfterOwnerLeft = jsonObject.getBooleanValue("isDeleteAfterOwnerLeft");
            }
            return config;
        }
        return null;
    }

    /**
     * Like the room member query, nextFlag is kept as a string, "" when absent.
     */
    public static ZIMRoomMemberAttributesQueryConfig oZIMRoomMemberAttributesQueryConfig(JSONObject jsonObject) {
        if (jsonObject != null) {
            ZIMRoomMemberAttributesQueryConfig config = new ZIMRoomMemberAttributesQueryConfig();
            config.nextFlag = getNotNullString(jsonObject.getString("nextFlag"));
            config.count = jsonObject.getIntValue("count");
            return config;
        }
        return null;
    }

    /**
     * All three strings default to "".
     */
    public static ZIMGroupInfo oZIMGroupInfo(JSONObject jsonObject) {
        if (jsonObject != null) {
            ZIMGroupInfo info = new ZIMGroupInfo();
            info.groupID = getNotNullString(jsonObject.getString("groupID"));
            info.groupName = getNotNullString(jsonObject.getString("groupName"));
            info.groupAvatarUrl = getNotNullString(jsonObject.getString("groupAvatarUrl"));
            return info;
        }
        return null;
    }

    /**
     * groupAttributes values are flattened to text by oJsonObjectToHashMap, and groupNotice
     * defaults to "".
     */
    public static ZIMGroupAdvancedConfig oZIMGroupAdvancedConfig(JSONObject jsonObject) {
        if (jsonObject != null) {
            ZIMGroupAdvancedConfig config = new ZIMGroupAdvancedConfig();
            config.groupNotice = getNotNullString(jsonObject.getString("groupNotice"));
            config.groupAttributes = oJsonObjectToHashMap(jsonObject.getJSONObject("groupAttributes"));
            return config;
        }
        return null;
    }

    /**
     * count and nextFlag are both read with getIntValue and are 0 when absent.
     */
    public static ZIMGroupMemberQueryConfig oZIMGroupMemberQueryConfig(JSONObject jsonObject) {
        if (jsonObject != null) {
            ZIMGroupMemberQueryConfig config = new ZIMGroupMemberQueryConfig();
            config.count = jsonObject.getIntValue("count");
            config.nextFlag = jsonObject.getIntValue("nextFlag");
            return config;
        }
        return null;
    }

    /**
     * keywords is never null. Both match flags default to false, so by default only the plain
     * search applies.
     */
    public static ZIMGroupSearchConfig oZIMGroupSearchConfig(JSONObject jsonObject) {
        if (jsonObject != null) {
            ZIMGroupSearchConfig config = new ZIMGroupSearchConfig();
            config.count = jsonObject.getIntValue("count");
            config.nextFlag = jsonObject.getIntValue("nextFlag");
            config.keywords = oStringNotNullList(jsonObject.getJSONArray("keywords"));
            config.isAlsoMatchGroupMemberUserName = jsonObject.getBooleanValue("isAlsoMatchGroupMemberUserName");
            config.isAlsoMatchGroupMemberNickname = jsonObject.getBooleanValue("isAlsoMatchGroupMemberNickname");
            return config;
        }
        return null;
    }

    /**
     * Like the group search config, but it has only the nickname match flag.
     */
    public static ZIMGroupMemberSearchConfig oZIMGroupMemberSearchConfig(JSONObject jsonObject) {
        if (jsonObject != null) {
            ZIMGroupMemberSearchConfig config = new ZIMGroupMemberSearchConfig();
            config.count = jsonObject.getIntValue("count");
            config.nextFlag = jsonObject.getIntValue("nextFlag");
            config.keywords = oStringNotNullList(jsonObject.getJSONArray("keywords"));
            config.isAlsoMatchGroupMemberNickname = jsonObject.getBooleanValue("isAlsoMatchGroupMemberNickname");
            return config;
        }
        return null;
    }

    /**
     * wording defaults to "", and pushConfig is null when absent. The invite send config below
     * reads the same two keys.
     */
    public static ZIMGroupJoinApplicationSendConfig oZIMGroupJoinApplicationSendConfig(JSONObject jsonObject) {
        if (jsonObject != null) {
            ZIMGroupJoinApplicationSendConfig config = new ZIMGroupJoinApplicationSendConfig();
            config.wording = getNotNullString(jsonObject.getString("wording"));
            config.pushConfig = oZIMPushConfig(jsonObject.getJSONObject("pushConfig"));
            return config;
        }
        return null;
    }

    public static ZIMGroupInviteApplicationSendConfig oZIMGroupInviteApplicationSendConfig(JSONObject jsonObject) {
        if (jsonObject != null) {
            ZIMGroupInviteApplicationSendConfig config = new ZIMGroupInviteApplicationSendConfig();
            config.wording = getNotNullString(jsonObject.getString("wording"));
            config.pushConfig = oZIMPushConfig(jsonObject.getJSONObject("pushConfig"));
            return config;
        }
        return null;
    }

    /**
     * The accept and reject configs for join and invite applications each read only pushConfig,
     * which is null when the key is absent.
     */
    public static ZIMGroupJoinApplicationAcceptConfig oZIMGroupJoinApplicationAcceptConfig(JSONObject jsonObject) {
        if (jsonObject != null) {
            ZIMGroupJoinApplicationAcceptConfig config = new ZIMGroupJoinApplicationAcceptConfig();
            config.pushConfig = oZIMPushConfig(jsonObject.getJSONObject("pushConfig"));
            return config;
        }
        return null;
    }

    public static ZIMGroupInviteApplicationAcceptConfig oZIMGroupInviteApplicationAcceptConfig(JSONObject jsonObject) {
        if (jsonObject != null) {
            ZIMGroupInviteApplicationAcceptConfig config = new ZIMGroupInviteApplicationAcceptConfig();
            config.pushConfig = oZIMPushConfig(jsonObject.getJSONObject("pushConfig"));
            return config;
        }
        return null;
    }

    public static ZIMGroupJoinApplicationRejectConfig oZIMGroupJoinApplicationRejectConfig(JSONObject jsonObject) {
        if (jsonObject != null) {
            ZIMGroupJoinApplicationRejectConfig config = new ZIMGroupJoinApplicationRejectConfig();
            config.pushConfig = oZIMPushConfig(jsonObject.getJSONObject("pushConfig"));
            return config;
        }
        return null;
    }

    public static ZIMGroupInviteApplicationRejectConfig oZIMGroupInviteApplicationRejectConfig(JSONObject jsonObject) {
        if (jsonObject != null) {
            ZIMGroupInviteApplicationRejectConfig config = new ZIMGroupInviteApplicationRejectConfig();
            config.pushConfig = oZIMPushConfig(jsonObject.getJSONObject("pushConfig"));
            return config;
        }
        return null;
    }

    /**
     * nextFlag and count are ints, both 0 when absent.
     */
    public static ZIMGroupApplicationListQueryConfig oZIMGroupApplicationListQueryConfig(JSONObject jsonObject) {
        if (jsonObject != null) {
            ZIMGroupApplicationListQueryConfig config = new ZIMGroupApplicationListQueryConfig();
            config.nextFlag = jsonObject.getIntValue("nextFlag");
            config.count = jsonObject.getIntValue("count");
            return config;
        }
        return null;
    }

    /**
     * roles is never null and keeps only Integer entries. mode comes from its code and duration
     * defaults to 0.
     */
    public static ZIMGroupMuteConfig oZIMGroupMuteConfig(JSONObject jsonObject) {
        if (jsonObject != null) {
            ZIMGroupMuteConfig config = new ZIMGroupMuteConfig();
            config.roles = oIntegerNotNullList(jsonObject.getJSONArray("roles"));
            config.mode = ZIMGroupMuteMode.getZIMGroupMuteMode(jsonObject.getIntValue("mode"));
            config.duration = jsonObject.getIntValue("duration");
            return config;
        }
        return null;
    }

    /**
     * duration is the only field read and is 0 when absent.
     */
    public static ZIMGroupMemberMuteConfig oZIMGroupMemberMuteConfig(JSONObject jsonObject) {
        if (jsonObject != null) {
            ZIMGroupMemberMuteConfig config = new ZIMGroupMemberMuteConfig();
            config.duration = jsonObject.getIntValue("duration");
            return config;
        }
        return null;
    }

    /**
     * friendAttributes values are flattened to text by oJsonObjectToHashMap. The two strings
     * default to "".
     */
    public static ZIMFriendAddConfig oZIMFriendAddConfig(JSONObject jsonObject) {
        if (jsonObject != null) {
            ZIMFriendAddConfig config = new ZIMFriendAddConfig();
            config.friendAlias = getNotNullString(jsonObject.getString("friendAlias"));
            config.wording = getNotNullString(jsonObject.getString("wording"));
            config.friendAttributes = oJsonObjectToHashMap(jsonObject.getJSONObject("friendAttributes"));
            return config;
        }
        return null;
    }

    /**
     * type comes from its integer code, 0 when absent.
     */
    public static ZIMFriendDeleteConfig oZIMFriendDeleteConfig(JSONObject jsonObject) {
        if (jsonObject != null) {
            ZIMFriendDeleteConfig config = new ZIMFriendDeleteConfig();
            config.type = ZIMFriendDeleteType.getZIMFriendDeleteType(jsonObject.getIntValue("type"));
            return config;
        }
        return null;
    }

    /**
     * keywords is never null and isAlsoMatchFriendAlias defaults to false.
     */
    public static ZIMFriendSearchConfig oZIMFriendSearchConfig(JSONObject jsonObject) {
        if (jsonObject != null) {
            ZIMFriendSearchConfig config = new ZIMFriendSearchConfig();
            config.nextFlag = jsonObject.getIntValue("nextFlag");
            config.count = jsonObject.getIntValue("count");
            config.keywords = oStringNotNullList(jsonObject.getJSONArray("keywords"));
            config.isAlsoMatchFriendAlias = jsonObject.getBooleanValue("isAlsoMatchFriendAlias");
            return config;
        }
        return null;
    }

    /**
     * type comes from its integer code, 0 when absent.
     */
    public static ZIMFriendRelationCheckConfig oZIMFriendRelationCheckConfig(JSONObject jsonObject) {
        if (jsonObject != null) {
            ZIMFriendRelationCheckConfig config = new ZIMFriendRelationCheckConfig();
            config.type = ZIMFriendRelationCheckType.getZIMFriendRelationCheckType(jsonObject.getIntValue("type"));
            return config;
        }
        return null;
    }

    /**
     * Reads the friend add fields plus pushConfig. friendAttributes is flattened to text and
     * pushConfig is null when absent.
     */
    public static ZIMFriendApplicationSendConfig oZIMFriendApplicationSendConfig(JSONObject jsonObject) {
        if (jsonObject != null) {
            ZIMFriendApplicationSendConfig config = new ZIMFriendApplicationSendConfig();
            config.friendAlias = getNotNullString(jsonObject.getString("friendAlias"));
            config.friendAttributes = oJsonObjectToHashMap(jsonObject.getJSONObject("friendAttributes"));
            config.wording = getNotNullString(jsonObject.getString("wording"));
            config.pushConfig = oZIMPushConfig(jsonObject.getJSONObject("pushConfig"));
            return config;
        }
        return null;
    }

    /**
     * Like the send config but without wording.
     */
    public static ZIMFriendApplicationAcceptConfig oZIMFriendApplicationAcceptConfig(JSONObject jsonObject) {
        if (jsonObject != null) {
            ZIMFriendApplicationAcceptConfig config = new ZIMFriendApplicationAcceptConfig();
            config.friendAlias = getNotNullString(jsonObject.getString("friendAlias"));
            config.friendAttributes = oJsonObjectToHashMap(jsonObject.getJSONObject("friendAttributes"));
            config.pushConfig = oZIMPushConfig(jsonObject.getJSONObject("pushConfig"));
            return config;
        }
        return null;
    }

    /**
     * Reads only pushConfig.
     */
    public static ZIMFriendApplicationRejectConfig oZIMFriendApplicationRejectConfig(JSONObject jsonObject) {
        if (jsonObject != null) {
            ZIMFriendApplicationRejectConfig config = new ZIMFriendApplicationRejectConfig();
            config.pushConfig = oZIMPushConfig(jsonObject.getJSONObject("pushConfig"));
            return config;
        }
        return null;
    }

    /**
     * The friend list, friend application list and blacklist queries each read an int nextFlag and
     * count, both 0 when absent.
     */
    public static ZIMFriendListQueryConfig oZIMFriendListQueryConfig(JSONObject jsonObject) {
        if (jsonObject != null) {
            ZIMFriendListQueryConfig config = new ZIMFriendListQueryConfig();
            config.nextFlag = jsonObject.getIntValue("nextFlag");
            config.count = jsonObject.getIntValue("count");
            return config;
        }
        return null;
    }

    public static ZIMFriendApplicationListQueryConfig oZIMFriendApplicationListQueryConfig(JSONObject jsonObject) {
        if (jsonObject != null) {
            ZIMFriendApplicationListQueryConfig config = new ZIMFriendApplicationListQueryConfig();
            config.nextFlag = jsonObject.getIntValue("nextFlag");
            config.count = jsonObject.getIntValue("count");
            return config;
        }
        return null;
    }

    public static ZIMBlacklistQueryConfig oZIMBlacklistQueryConfig(JSONObject jsonObject) {
        if (jsonObject != null) {
            ZIMBlacklistQueryConfig config = new ZIMBlacklistQueryConfig();
            config.nextFlag = jsonObject.getIntValue("nextFlag");
            config.count = jsonObject.getIntValue("count");
            return config;
        }
        return null;
    }

    /**
     * mode comes from its code. timeout defaults to 0, extendedData to "" and
     * enableNotReceivedCheck to false; pushConfig is null when absent.
     */
    public static ZIMCallInviteConfig oZIMCallInviteConfig(JSONObject jsonObject) {
        if (jsonObject != null) {
            ZIMCallInviteConfig config = new ZIMCallInviteConfig();
            config.mode = ZIMCallInvitationMode.getZIMCallInvitationMode(jsonObject.getIntValue("mode"));
            config.timeout = jsonObject.getIntValue("timeout");
            config.extendedData = getNotNullString(jsonObject.getString("extendedData"));
            config.enableNotReceivedCheck = jsonObject.getBooleanValue("enableNotReceivedCheck");
            config.pushConfig = oZIMPushConfig(jsonObject.getJSONObject("pushConfig"));
            return config;
        }
        return null;
    }

    /**
     * extendedData defaults to "", and pushConfig is null when absent. The quit and end configs
     * below read the same two keys.
     */
    public static ZIMCallCancelConfig oZIMCallCancelConfig(JSONObject jsonObject) {
        if (jsonObject != null) {
            ZIMCallCancelConfig config = new ZIMCallCancelConfig();
            config.extendedData = getNotNullString(jsonObject.getString("extendedData"));
            config.pushConfig = oZIMPushConfig(jsonObject.getJSONObject("pushConfig"));
            return config;
        }
        return null;
    }

    /**
     * The accept, reject and join configs read only extendedData, defaulting to "".
     */
    public static ZIMCallAcceptConfig oZIMCallAcceptConfig(JSONObject jsonObject) {
        if (jsonObject != null) {
            ZIMCallAcceptConfig config = new ZIMCallAcceptConfig();
            config.extendedData = getNotNullString(jsonObject.getString("extendedData"));
            return config;
        }
        return null;
    }

    public static ZIMCallRejectConfig oZIMCallRejectConfig(JSONObject jsonObject) {
        if (jsonObject != null) {
            ZIMCallRejectConfig config = new ZIMCallRejectConfig();
            config.extendedData = getNotNullString(jsonObject.getString("extendedData"));
            return config;
        }
        return null;
    }

    public static ZIMCallQuitConfig oZIMCallQuitConfig(JSONObject jsonObject) {
        if (jsonObject != null) {
            ZIMCallQuitConfig config = new ZIMCallQuitConfig();
            config.extendedData = getNotNullString(jsonObject.getString("extendedData"));
            config.pushConfig = oZIMPushConfig(jsonObject.getJSONObject("pushConfig"));
            return config;
        }
        return null;
    }

    public static ZIMCallEndConfig oZIMCallEndConfig(JSONObject jsonObject) {
        if (jsonObject != null) {
            ZIMCallEndConfig config = new ZIMCallEndConfig();
            config.extendedData = getNotNullString(jsonObject.getString("extendedData"));
            config.pushConfig = oZIMPushConfig(jsonObject.getJSONObject("pushConfig"));
            return config;
        }
        return null;
    }

    public static ZIMCallJoinConfig oZIMCallJoinConfig(JSONObject jsonObject) {
        if (jsonObject != null) {
            ZIMCallJoinConfig config = new ZIMCallJoinConfig();
            config.extendedData = getNotNullString(jsonObject.getString("extendedData"));
            return config;
        }
        return null;
    }

    /**
     * Reads only pushConfig.
     */
    public static ZIMCallingInviteConfig oZIMCallingInviteConfig(JSONObject jsonObject) {
        if (jsonObject != null) {
            ZIMCallingInviteConfig config = new ZIMCallingInviteConfig();
            config.pushConfig = oZIMPushConfig(jsonObject.getJSONObject("pushConfig"));
            return config;
        }
        return null;
    }

    /**
     * nextFlag is a long and count an int, both 0 when absent.
     */
    public static ZIMCallInvitationQueryConfig oZIMCallInvitationQueryConfig(JSONObject jsonObject) {
        if (jsonObject != null) {
            ZIMCallInvitationQueryConfig config = new ZIMCallInvitationQueryConfig();
            config.nextFlag = jsonObject.getLongValue("nextFlag");
            config.count = jsonObject.getIntValue("count");
            return config;
        }
        return null;
    }

    /**
     * putAll copies the entries at call time, so later changes to the map do not show in the JSON
     * object. A null map gives null, which callers store as the key's value.
     */
    public static JSONObject mHashMapToJSONObject(HashMap<String, String> hashMap) {
        if (hashMap != null) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.putAll(hashMap);
            return jsonObject;
        }
        return null;
    }

    /**
     * Writes each constant's ordinal, its zero-based position in the enum declaration, and not a
     * value() code. For an enum declared A, B, C, the list [C, A] becomes [2, 0]. A null list
     * gives null, and an empty list gives an empty array.
     */
    public static <T extends Enum<T>> JSONArray mEnumArrayToJSONArray(ArrayList<T> list) {
        if (list != null) {
            JSONArray array = new JSONArray();
            for (T t : list) {
                array.add(t.ordinal());
            }
            return array;
        }
        return null;
    }

    /**
     * The two platform lists are copied into new JSON arrays element by element, the reverse of
     * oZIMUserOfflinePushRule, so the rule list [1, 2] gives [1, 2] in the JSON.
     */
    public static JSONObject mZIMUserOfflinePushRule(ZIMUserOfflinePushRule rule) {
        if (rule != null) {
            JSONObject jsonObject = new JSONObject();
            JSONArray onlinePlatforms = new JSONArray(), notToReceiveOfflinePushPlatforms = new JSONArray();
            onlinePlatforms.addAll(rule.onlinePlatforms);
            notToReceiveOfflinePushPlatforms.addAll(rule.notToReceiveOfflinePushPlatforms);

            jsonObject.put("onlinePlatforms", onlinePlatforms);
            jsonObject.put("notToReceiveOfflinePushPlatforms", notToReceiveOfflinePushPlatforms);
            return jsonObject;
        }
        return null;
    }

    /**
     * Wraps only the offline push rule, which is null when the rule has none.
     */
    public static JSONObject mZIMUserRule(ZIMUserRule rule) {
        if (rule != null) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("offlinePushRule", mZIMUserOfflinePushRule(rule.offlinePushRule));

            return jsonObject;
        }
        return null;
    }

    /**
     * The avatar URL and extended data sit next to baseInfo at the top level, while baseInfo holds
     * the user fields written by mZIMUserInfo.
     */
    public static JSONObject mZIMUserFullInfo(ZIMUserFullInfo fullInfo) {
        if (fullInfo != null) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("baseInfo", mZIMUserInfo(fullInfo.baseInfo));
            jsonObject.put("userAvatarUrl", fullInfo.userAvatarUrl);
            jsonObject.put("extendedData", fullInfo.extendedData);

            return jsonObject;
        }
        return null;
    }

    /**
     * A null element becomes a JSON null entry, because the item converter returns null for null.
     * The other list writers that call an item converter behave the same way.
     */
    public static JSONArray mZIMUserFullInfoList(ArrayList<ZIMUserFullInfo> list) {
        if (list != null) {
            JSONArray array = new JSONArray();
            for (ZIMUserFullInfo fullInfo : list) {
                array.add(mZIMUserFullInfo(fullInfo));
            }
            return array;
        }
        return null;
    }

    /**
     * userID and reason are written as the SDK holds them, with no conversion.
     */
    public static JSONObject mZIMErrorUserInfo(ZIMErrorUserInfo errorUserInfo) {
        if (errorUserInfo != null) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userID", errorUserInfo.userID);
            jsonObject.put("reason", errorUserInfo.reason);

            return jsonObject;
        }
        return null;
    }

    public static JSONArray mZIMErrorUserInfoList(ArrayList<ZIMErrorUserInfo> list) {
        if (list != null) {
            JSONArray array = new JSONArray();
            for (ZIMErrorUserInfo errorUserInfo : list) {
                array.add(mZIMErrorUserInfo(errorUserInfo));
            }
            return array;
        }
        return null;
    }

    /**
     * Each part is null when its SDK field is null, because every nested writer returns null for
     * null.
     */
    public static JSONObject mZIMSelfUserInfo(ZIMSelfUserInfo selfUserInfo) {
        if (selfUserInfo != null) {
            JSONObject jsonObject = new JSONObject();

            jsonObject.put("userRule", mZIMUserRule(selfUserInfo.userRule));
            jsonObject.put("userFullInfo", mZIMUserFullInfo(selfUserInfo.userFullInfo));
            jsonObject.put("userStatus", mZIMUserStatus(selfUserInfo.userStatus));

            return jsonObject;
        }
        return null;
    }

    /**
     * onlineStatus is written as its value() code, while onlinePlatforms goes through
     * mEnumArrayToJSONArray and is written as ordinals. lastUpdateTime is written as a number.
     */
    public static JSONObject mZIMUserStatus(ZIMUserStatus status) {
        if (status != null) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userID", status.userID);
            jsonObject.put("onlineStatus", status.onlineStatus.value());
            jsonObject.put("lastUpdateTime", status.lastUpdateTime);
            jsonObject.put("onlinePlatforms", mEnumArrayToJSONArray(status.onlinePlatforms));

            return jsonObject;
        }
        return null;
    }

    public static JSONArray mZIMUserStatusList(ArrayList<ZIMUserStatus> userStatusList) {
        if (userStatusList != null) {
            JSONArray array = new JSONArray();
            for (ZIMUserStatus status : userStatusList) {
                array.add(mZIMUserStatus(status));
            }
            return array;
        }
        return null;
    }

    /**
     * subscribeExpiredTime is written as a number, and the nested status uses mZIMUserStatus.
     */
    public static JSONObject mZIMUserStatusSubscription(ZIMUserStatusSubscription subscription) {
        if (subscription != null) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("subscribeExpiredTime", subscription.subscribeExpiredTime);
            jsonObject.put("userStatus", mZIMUserStatus(subscription.userStatus));

            return jsonObject;
        }
        return null;
    }

    public static JSONArray mZIMUserStatusSubscriptionList(ArrayList<ZIMUserStatusSubscription> userStatusSubscriptionList) {
        if (userStatusSubscriptionList != null) {
            JSONArray array = new JSONArray();
            for (ZIMUserStatusSubscription subscription : userStatusSubscriptionList) {
                array.add(mZIMUserStatusSubscription(subscription));
            }
            return array;
        }
        return null;
    }

    /**
     * Writes media fields first, then base fields, then type-specific ones, using the keys
     * oZIMMessage reads. Enum fields are written as value() codes. FILE, and any type without a
     * case below, adds nothing after the base fields.
     */
    public static JSONObject mZIMMessage(ZIMMessage message) {
        if (message != null) {
            JSONObject jsonObject = new JSONObject();

            if (message instanceof ZIMMediaMessage) {
                ZIMMediaMessage mediaMessage = (ZIMMediaMessage) message;
                jsonObject.put("fileUID", mediaMessage.getFileUID());
                jsonObject.put("fileDownloadUrl", mediaMessage.getFileDownloadUrl());
                jsonObject.put("fileName", mediaMessage.getFileName());
                jsonObject.put("fileSize", mediaMessage.getFileSize());
                jsonObject.put("fileLocalPath", mediaMessage.getFileLocalPath());
            }
            jsonObject.put("type", message.getType().value());
            // Concatenating with "" gives the decimal text, so the ID 9007199254740993 is sent as
            // "9007199254740993" and parsed back exactly by oZIMMessage. localMessageID below is
            // written the same way.
            jsonObject.put("messageID", message.getMessageID() + "");
            jsonObject.put("extendedData", message.extendedData);
            jsonObject.put("localExtendedData", message.localExtendedData);
            jsonObject.put("conversationID", message.getConversationID());
            jsonObject.put("conversationSeq", message.getConversationSeq());
            jsonObject.put("messageSeq", message.getMessageSeq());
            jsonObject.put("senderUserID", message.getSenderUserID());
            jsonObject.put("timestamp", message.getTimestamp());
            jsonObject.put("localMessageID", message.getLocalMessageID() + "");
            jsonObject.put("conversationType", message.getConversationType().value());
            jsonObject.put("direction", message.getDirection().value());
            jsonObject.put("sentStatus", message.getSentStatus().value());
            jsonObject.put("orderKey", message.getOrderKey());
            jsonObject.put("receiptStatus", message.getReceiptStatus().value());
            jsonObject.put("isUserInserted", message.isUserInserted());
            jsonObject.put("isMentionAll", message.isMentionAll());
            // mentionedUserIDs is put as the SDK's list object and is not copied into a JSON array
            // here.
            jsonObject.put("mentionedUserIDs", message.getMentionedUserIDs());
            jsonObject.put("isBroadcastMessage", message.isBroadcastMessage());
            jsonObject.put("isServerMessage", message.isServerMessage());
            jsonObject.put("cbInnerID", message.getCbInnerID());
            jsonObject.put("rootRepliedCount", message.getRootRepliedCount());
            // repliedInfo and reactions become null when the SDK returns null for them.
            jsonObject.put("repliedInfo", mZIMMessageRepliedInfo(message.getRepliedInfo()));
            jsonObject.put("reactions", mZIMMessageReactionList(message.getReactions()));


            switch (message.getType()) {
                case TEXT:
                    jsonObject.put("message", ((ZIMTextMessage) message).message);
                    break;
                case COMMAND:
                    // Bytes are written as unsigned values keyed by index
                    byte[] bytes = ((ZIMCommandMessage) message).message;
                    JSONObject byteObj = new JSONObject();
                    // For bytes {72, -56} the object becomes {"0":72,"1":200}, because -56 + 256 =
                    // 200. oZIMMessage reverses this: getByte narrows 200 back to -56.
                    for (int i = 0; i < bytes.length; i++) {
                        int signedByte = bytes[i];
                        byteObj.put(i + "", signedByte < 0 ? signedByte + 256 : signedByte);
                    }

                    jsonObject.put("message", byteObj);
                    break;
                case BARRAGE:
                    jsonObject.put("message", ((ZIMBarrageMessage) message).message);
                    break;
                case AUDIO:
                    jsonObject.put("audioDuration", ((ZIMAudioMessage) message).getAudioDuration());
                    break;
                case VIDEO:
                    ZIMVideoMessage videoMessage = (ZIMVideoMessage) message;
                    jsonObject.put("videoDuration", videoMessage.getVideoDuration());
                    jsonObject.put("videoFirstFrameLocalPath", videoMessage.getVideoFirstFrameLocalPath());
                    jsonObject.put("videoFirstFrameDownloadUrl", videoMessage.getVideoFirstFrameDownloadUrl());
                    jsonObject.put("videoFirstFrameWidth", videoMessage.getVideoFirstFrameWidth());
                    jsonObject.put("videoFirstFrameHeight", videoMessage.getVideoFirstFrameHeight());
                    break;
                case CUSTOM:
                    ZIMCustomMessage customMessage = (ZIMCustomMessage) message;
                    jsonObject.put("searchedContent", customMessage.searchedContent);
                    jsonObject.put("message", customMessage.message);
                    jsonObject.put("subType", customMessage.subType);

                    break;
                case IMAGE:
                    ZIMImageMessage imageMessage = (ZIMImageMessage) message;
                    jsonObject.put("thumbnailLocalPath", imageMessage.getThumbnailLocalPath());
                    jsonObject.put("largeImageLocalPath", imageMessage.getLargeImageLocalPath());
                    jsonObject.put("thumbnailDownloadUrl", imageMessage.getThumbnailDownloadUrl());
                    jsonObject.put("largeImageDownloadUrl", imageMessage.getLargeImageDownloadUrl());
                    jsonObject.put("originalImageWidth", imageMessage.getOriginalImageWidth());
                    jsonObject.put("originalImageHeight", imageMessage.getOriginalImageHeight());
                    jsonObject.put("largeImageWidth", imageMessage.getLargeImageWidth());
                    jsonObject.put("largeImageHeight", imageMessage.getLargeImageHeight());
                    jsonObject.put("thumbnailWidth", imageMessage.getThumbnailWidth());
                    jsonObject.put("thumbnailHeight", imageMessage.getThumbnailHeight());
                    break;
                case COMBINE:
                    JSONArray array = new JSONArray();
                    ZIMCombineMessage combineMessage = (ZIMCombineMessage) message;
                    // Each inner message is written by a recursive call, so nested combined
                    // messages are written to any depth; their titles and IDs come after the list
                    // is built.
                    for (ZIMMessage msg : combineMessage.messageList) {
                        array.add(mZIMMessage(msg));
                    }
                    jsonObject.put("title", combineMessage.title);
                    jsonObject.put("summary", combineMessage.summary);
                    jsonObject.put("combineID", combineMessage.getCombineID());
                    jsonObject.put("messageList", array);
                    break;
                case SYSTEM:
                    jsonObject.put("message", ((ZIMSystemMessage) message).message);
                    break;
                case TIPS:
                    ZIMTipsMessage tipsMessage = (ZIMTipsMessage) message;
                    jsonObject.put("event", tipsMessage.event.value());
                    jsonObject.put("operatedUser", mZIMUserInfo(tipsMessage.operatedUser));
                    jsonObject.put("targetUserList", mZIMUserInfoList(tipsMessage.targetUserList));
                    // changeInfo is added only when present, so a tips message without one has no
                    // changeInfo key at all instead of a null entry.
                    if (tipsMessage.changeInfo != null) {
                        jsonObject.put("changeInfo", mZIMTipsMessageChangeInfo(tipsMessage.changeInfo));
                    }
                    break;
                case REVOKE:
                    ZIMRevokeMessage revokeMessage = (ZIMRevokeMessage) message;
                    // Both enums and the original type are written as value() codes, which the
                    // reflective REVOKE reader maps back through the same lookups.
                    jsonObject.put("revokeType", revokeMessage.getRevokeType().value());
                    jsonObject.put("revokeStatus", revokeMessage.getRevokeStatus().value());
                    jsonObject.put("revokeTimestamp", revokeMessage.getRevokeTimestamp());
                    jsonObject.put("operatedUserID", revokeMessage.getOperatedUserID());
                    jsonObject.put("revokeExtendedData", revokeMessage.getRevokeExtendedData());
                    jsonObject.put("originalMessageType", revokeMessage.getOriginalMessageType().value());
                    jsonObject.put("originalTextMessageContent", revokeMessage.getOriginalTextMessageContent());
                    break;
            }

            return jsonObject;
        }
        return null;
    }

    /**
     * messageID is written as a decimal string, matching oZIMMessageRepliedInfo. messageInfo is
     * written by the lite writer.
     */
    public static JSONObject mZIMMessageRepliedInfo(ZIMMessageRepliedInfo info) {
        if (info != null) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("state", info.state.value());

            jsonObject.put("senderUserID", info.senderUserID);
            jsonObject.put("messageID", info.messageID + "");

            jsonObject.put("messageSeq", info.messageSeq);
            jsonObject.put("sentTime", info.sentTime);
            jsonObject.put("messageInfo", mZIMMessageLiteInfo(info.messageInfo));

            return jsonObject;
        }
        return null;
    }

    /**
     * Writes the type code, then the fields of the subclass that type names. Each cast assumes
     * info is of the matching lite class, as oZIMMessageLiteInfo builds it. FILE and REVOKE add no
     * fields in the switch, and the media fields follow for media lite classes.
     */
    public static JSONObject mZIMMessageLiteInfo(ZIMMessageLiteInfo info) {
        if (info != null) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", info.type.value());
            switch (info.type) {
                case TEXT:
                    jsonObject.put("message", ((ZIMTextMessageLiteInfo) info).message);
                    break;
                case AUDIO:
                    jsonObject.put("audioDuration", ((ZIMAudioMessageLiteInfo) info).audioDuration);
                    break;
                case VIDEO:
                    jsonObject.put("videoDuration", ((ZIMVideoMessageLiteInfo) info).videoDuration);
                    jsonObject.put("videoFirstFrameDownloadUrl", ((ZIMVideoMessageLiteInfo) info).videoFirstFrameDownloadUrl);
                    jsonObject.put("videoFirstFrameLocalPath", ((ZIMVideoMessageLiteInfo) info).videoFirstFrameLocalPath);
                    jsonObject.put("videoFirstFrameWidth", ((ZIMVideoMessageLiteInfo) info).videoFirstFrameWidth);
                    jsonObject.put("videoFirstFrameHeight", ((ZIMVideoMessageLiteInfo) info).videoFirstFrameHeight);
                    break;
                case CUSTOM:
                    jsonObject.put("message", ((ZIMCustomMessageLiteInfo) info).message);
                    jsonObject.put("subType", ((ZIMCustomMessageLiteInfo) info).subType);
                    break;
                case COMBINE:
                    jsonObject.put("title", ((ZIMCombineMessageLiteInfo) info).title);
                    jsonObject.put("summary", ((ZIMCombineMessageLiteInfo) info).summary);
                    break;
                case IMAGE:
                    jsonObject.put("originalImageWidth", ((ZIMImageMessageLiteInfo) info).originalImageWidth);
                    jsonObject.put("originalImageHeight", ((ZIMImageMessageLiteInfo) info).originalImageHeight);

                    jsonObject.put("largeImageDownloadUrl", ((ZIMImageMessageLiteInfo) info).largeImageDownloadUrl);
                    jsonObject.put("largeImageLocalPath", ((ZIMImageMessageLiteInfo) info).largeImageLocalPath);
                    jsonObject.put("largeImageWidth", ((ZIMImageMessageLiteInfo) info).largeImageWidth);
                    jsonObject.put("largeImageHeight", ((ZIMImageMessageLiteInfo) info).largeImageHeight);

                    jsonObject.put("thumbnailDownloadUrl", ((ZIMImageMessageLiteInfo) info).thumbnailDownloadUrl);
                    jsonObject.put("thumbnailLocalPath", ((ZIMImageMessageLiteInfo) info).thumbnailLocalPath);
                    jsonObject.put("thumbnailWidth", ((ZIMImageMessageLiteInfo) info).thumbnailWidth);
                    jsonObject.put("thumbnailHeight", ((ZIMImageMessageLiteInfo) info).thumbnailHeight);
                    break;
            }

            // The four media fields are written for any lite class that extends
            // ZIMMediaMessageLiteInfo, with fileSize as a number.
            if (info instanceof ZIMMediaMessageLiteInfo) {
                jsonObject.put("fileName", ((ZIMMediaMessageLiteInfo) info).fileName);
                jsonObject.put("fileSize", ((ZIMMediaMessageLiteInfo) info).fileSize);
                jsonObject.put("fileDownloadUrl", ((ZIMMediaMessageLiteInfo) info).fileDownloadUrl);
                jsonObject.put("fileLocalPath", ((ZIMMediaMessageLiteInfo) info).fileLocalPath);
            }
            return jsonObject;
        }
        return null;
    }

    /**
     * messageID is written as a decimal string and conversationType as its code. Each user is
     * reduced to an object holding only its userID.
     */
    public static JSONObject mZIMMessageReaction(ZIMMessageReaction reaction) {
        if (reaction != null) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("conversationID", reaction.conversationID);
            jsonObject.put("conversationType", reaction.conversationType.value());
            jsonObject.put("messageID", reaction.messageID + "");
            jsonObject.put("reactionType", reaction.reactionType);
            jsonObject.put("totalCount", reaction.totalCount);
            jsonObject.put("isSelfIncluded", reaction.isSelfIncluded);

            JSONArray userList = new JSONArray();
            for (ZIMMessageReactionUserInfo info : reaction.userList) {
                JSONObject object = new JSONObject();
                object.put("userID", info.userID);
                userList.add(object);
            }
            jsonObject.put("userList", userList);
            return jsonObject;
        }
        return null;
    }

    public static JSONArray mZIMMessageReactionList(ArrayList<ZIMMessageReaction> list) {
        if (list != null) {
            JSONArray array = new JSONArray();
            for (ZIMMessageReaction reaction : list) {
                array.add(mZIMMessageReaction(reaction));
            }
            return array;
        }
        return null;
    }

    /**
     * The root message is written by the full message writer, so it keeps its type-specific
     * fields; state is written as its code.
     */
    public static JSONObject mZIMMessageRootRepliedInfo(ZIMMessageRootRepliedInfo info) {
        if (info != null) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("state", info.state.value());

            jsonObject.put("message", mZIMMessage(info.message));
            jsonObject.put("senderUserID", info.senderUserID);
            jsonObject.put("sentTime", info.sentTime);
            jsonObject.put("repliedCount", info.repliedCount);

            return jsonObject;
        }
        return null;
    }

    /**
     * Each item is built inline with its messageID as a string and conversationType as its code.
     * Because an item's fields are read directly, each item must be non-null.
     */
    public static JSONArray mZIMMessageRootRepliedCountInfoList(ArrayList<ZIMMessageRootRepliedCountInfo> list) {
        if (list != null) {
            JSONArray jsonArray = new JSONArray();
            for (ZIMMessageRootRepliedCountInfo info : list) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("conversationID", info.conversationID);
                jsonObject.put("conversationType", info.conversationType.value());
                jsonObject.put("count", info.count);
                jsonObject.put("messageID", info.messageID + "");

                jsonArray.add(jsonObject);
            }
            return jsonArray;
        }
        return null;
    }

    /**
     * Each item pairs the full message JSON with the status code and the reason as the SDK holds
     * it.
     */
    public static JSONArray mZIMMessageSentStatusChangeInfoList(ArrayList<ZIMMessageSentStatusChangeInfo> list) {
        if (list != null) {
            JSONArray jsonArray = new JSONArray();
            for (ZIMMessageSentStatusChangeInfo info : list) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("message", mZIMMessage(info.message));
                jsonObject.put("status", info.status.value());
                jsonObject.put("reason", info.reason);

                jsonArray.add(jsonObject);
            }
            return jsonArray;
        }
        return null;
    }

    public static JSONArray mZIMMessageList(ArrayList<ZIMMessage> list) {
        if (list != null) {
            JSONArray array = new JSONArray();
            for (ZIMMessage message : list) {
                array.add(mZIMMessage(message));
            }
            return array;
        }
        return null;
    }

    /**
     * Only isOfflineMessage is written.
     */
    public static JSONObject mZIMMessageReceivedInfo(ZIMMessageReceivedInfo info) {
        if (info != null) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("isOfflineMessage", info.isOfflineMessage);

            return jsonObject;
        }
        return null;
    }

    /**
     * Writes the fields oZIMConversation reads, plus marks, which go through
     * mZIMConversationMarkList. The mentioned list is null when the SDK field is null.
     */
    public static JSONObject mZIMConversation(ZIMConversation conversation) {
        if (conversation != null) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("conversationID", conversation.conversationID);
            jsonObject.put("conversationName", conversation.conversationName);
            jsonObject.put("conversationAlias", conversation.conversationAlias);
            jsonObject.put("conversationAvatarUrl", conversation.conversationAvatarUrl);
            jsonObject.put("type", conversation.type.value());
            jsonObject.put("unreadMessageCount", conversation.unreadMessageCount);
            jsonObject.put("lastMessage", mZIMMessage(conversation.lastMessage));
            jsonObject.put("orderKey", conversation.orderKey);
            jsonObject.put("notificationStatus", conversation.notificationStatus.value());
            jsonObject.put("isPinned", conversation.isPinned);
            jsonObject.put("draft", conversation.draft);
            jsonObject.put("mentionedInfoList", mZIMMessageMentionedInfoList(conversation.mentionedInfoList));

            jsonObject.put("marks", mZIMConversationMarkList(conversation.marks));

            // Both checks must pass: the type code must be GROUP and the object must be a
            // ZIMGroupConversation, so a group-typed plain conversation writes no group keys.
            if (conversation.type.value() == ZIMConversationType.GROUP.value() && conversation instanceof ZIMGroupConversation) {
                jsonObject.put("isDisabled", ((ZIMGroupConversation) conversation).isDisabled);
                jsonObject.put("mutedExpiredTime", ((ZIMGroupConversation) conversation).mutedExpiredTime);
            }
            return jsonObject;
        }
        return null;
    }

    public static JSONArray mZIMConversationList(ArrayList<ZIMConversation> list) {
        if (list != null) {
            JSONArray array = new JSONArray();
            for (ZIMConversation conversation : list) {
                array.add(mZIMConversation(conversation));
            }
            return array;
        }
        return null;
    }

    /**
     * Each change becomes an event code with its conversation nested through mZIMConversation.
     */
    public static JSONArray mZIMConversationChangeInfoList(ArrayList<ZIMConversationChangeInfo> list) {
        if (list != null) {
            JSONArray array = new JSONArray();
            for (ZIMConversationChangeInfo info : list) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("event", info.event.value());
                jsonObject.put("conversation", mZIMConversation(info.conversation));

                array.add(jsonObject);
            }
            return array;
        }
        return null;
    }

    /**
     * Copies the integer marks into a new array, so [3, 1] gives [3, 1]; a null list gives null.
     */
    public static JSONArray mZIMConversationMarkList(ArrayList<Integer> list) {
        if (list != null) {
            JSONArray array = new JSONArray();
            array.addAll(list);
            return array;
        }
        return null;
    }

    /**
     * Each item writes its ID and its type code, matching the keys oZIMConversationBaseInfoList
     * reads.
     */
    public static JSONArray mZIMConversationBaseInfoList(ArrayList<ZIMConversationBaseInfo> list) {
        if (list != null) {
            JSONArray array = new JSONArray();
            for (ZIMConversationBaseInfo baseInfo : list) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("conversationID", baseInfo.conversationID);
                jsonObject.put("conversationType", baseInfo.conversationType.value());

                array.add(jsonObject);
            }
            return array;
        }
        return null;
    }

    /**
     * Each result nests its message list through mZIMMessageList. totalMessageCount is written as
     * it stands and is not recomputed from that list.
     */
    public static JSONArray mZIMConversationSearchInfoList(ArrayList<ZIMConversationSearchInfo> list) {
        if (list != null) {
            JSONArray array = new JSONArray();
            for (ZIMConversationSearchInfo info : list) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("conversationID", info.conversationID);
                jsonObject.put("conversationType", info.conversationType.value());
                jsonObject.put("totalMessageCount", info.totalMessageCount);
                jsonObject.put("messageList", mZIMMessageList(info.messageList));

                array.add(jsonObject);
            }
            return array;
        }
        return null;
    }

    /**
     * messageID is written as a decimal string, so oZIMMessageMentionedInfo can parse it back, and
     * type is written as its code.
     */
    public static JSONArray mZIMMessageMentionedInfoList(ArrayList<ZIMMessageMentionedInfo> list) {
        if (list != null) {
            JSONArray array = new JSONArray();
            for (ZIMMessageMentionedInfo info : list) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("fromUserID", info.fromUserID);
                jsonObject.put("messageID", info.messageID + "");
                jsonObject.put("messageSeq", info.messageSeq);
                jsonObject.put("type", info.type.value());

                array.add(jsonObject);
            }
            return array;
        }
        return null;
    }

    /**
     * messageID is written as a decimal string. The read and unread member counts are written as
     * the SDK holds them.
     */
    public static JSONObject mZIMMessageReceiptInfo(ZIMMessageReceiptInfo receiptInfo) {
        if (receiptInfo != null) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("conversationID", receiptInfo.conversationID);
            jsonObject.put("conversationType", receiptInfo.conversationType.value());
            jsonObject.put("messageID", receiptInfo.messageID + "");
            jsonObject.put("status", receiptInfo.status.value());
            jsonObject.put("readMemberCount", receiptInfo.readMemberCount);
            jsonObject.put("unreadMemberCount", receiptInfo.unreadMemberCount);
            jsonObject.put("isSelfOperated", receiptInfo.isSelfOperated);

            return jsonObject;
        }
        return null;
    }

    public static JSONArray mZIMMessageReceiptInfoList(ArrayList<ZIMMessageReceiptInfo> list) {
        if (list != null) {
            JSONArray array = new JSONArray();
            for (ZIMMessageReceiptInfo info : list) {
                array.add(mZIMMessageReceiptInfo(info));
            }
            return array;
        }
        return null;
    }

    /**
     * Only totalFileSize is written.
     */
    public static JSONObject mZIMFileCacheInfo(ZIMFileCacheInfo fileCacheInfo) {
        if (fileCacheInfo != null) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("totalFileSize", fileCacheInfo.totalFileSize);

            return jsonObject;
        }
        return null;
    }

    /**
     * The two member keys are added only for ZIMGroupMemberSimpleInfo, so oZIMUserInfo rebuilds
     * that subclass from this output.
     */
    public static JSONObject mZIMUserInfo(ZIMUserInfo userInfo) {
        if (userInfo != null) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userID", userInfo.userID);
            jsonObject.put("userName", userInfo.userName);
            jsonObject.put("userAvatarUrl", userInfo.userAvatarUrl);
            if (userInfo instanceof ZIMGroupMemberSimpleInfo) {
                jsonObject.put("memberRole", ((ZIMGroupMemberSimpleInfo) userInfo).memberRole);
                jsonObject.put("memberNickname", ((ZIMGroupMemberSimpleInfo) userInfo).memberNickname);
            }
            return jsonObject;
        }
        return null;
    }

    public static JSONArray mZIMUserInfoList(ArrayList<ZIMUserInfo> list) {
        if (list != null) {
            JSONArray array = new JSONArray();
            for (ZIMUserInfo userInfo : list) {
                array.add(mZIMUserInfo(userInfo));
            }
            return array;
        }
        return null;
    }

    /**
     * The extra keys depend on the subclass, the same split oZIMTipsMessageChangeInfo uses when
     * reading. A bare change info writes only its type.
     */
    public static JSONObject mZIMTipsMessageChangeInfo(ZIMTipsMessageChangeInfo tipsMessageChangeInfo) {
        if (tipsMessageChangeInfo != null) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", tipsMessageChangeInfo.type.value());
            if (tipsMessageChangeInfo instanceof ZIMTipsMessageGroupChangeInfo) {
                jsonObject.put("groupDataFlag", ((ZIMTipsMessageGroupChangeInfo) tipsMessageChangeInfo).groupDataFlag);
                jsonObject.put("groupName", ((ZIMTipsMessageGroupChangeInfo) tipsMessageChangeInfo).groupName);
                jsonObject.put("groupNotice", ((ZIMTipsMessageGroupChangeInfo) tipsMessageChangeInfo).groupNotice);
                jsonObject.put("groupAvatarUrl", ((ZIMTipsMessageGroupChangeInfo) tipsMessageChangeInfo).groupAvatarUrl);
                jsonObject.put("groupMutedInfo", mZIMGroupMuteInfo(((ZIMTipsMessageGroupChangeInfo) tipsMessageChangeInfo).groupMutedInfo));
            } else if (tipsMessageChangeInfo instanceof ZIMTipsMessageGroupMemberChangeInfo) {
                jsonObject.put("memberRole", ((ZIMTipsMessageGroupMemberChangeInfo) tipsMessageChangeInfo).memberRole);
                jsonObject.put("muteExpiredTime", ((ZIMTipsMessageGroupMemberChangeInfo) tipsMessageChangeInfo).muteExpiredTime);
            }
            return jsonObject;
        }
        return null;
    }

    /**
     * Writes the call fields with state and mode as codes, and nests each participant through
     * mZIMCallUserList.
     */
    public static JSONObject mZIMCallInfo(ZIMCallInfo callInfo) {
        if (callInfo != null) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("callID", callInfo.callID);
            jsonObject.put("inviter", callInfo.inviter);
            jsonObject.put("caller", callInfo.caller);
            jsonObject.put("createTime", callInfo.createTime);
            jsonObject.put("endTime", callInfo.endTime);
            jsonObject.put("state", callInfo.state.value());
            jsonObject.put("mode", callInfo.mode.value());
            jsonObject.put("extendedData", callInfo.extendedData);
            jsonObject.put("callUserList", mZIMCallUserList(callInfo.callUserList));
            return jsonObject;

        }
        return null;
    }

    public static JSONArray mZIMCallInfoList(ArrayList<ZIMCallInfo> list) {
        if (list != null) {
            JSONArray array = new JSONArray();
            for (ZIMCallInfo info : list) {
                array.add(mZIMCallInfo(info));
            }
            return array;
        }
        return null;
    }

    /**
     * Each participant keeps its userID, state code and extended data.
     */
    public static JSONArray mZIMCallUserList(ArrayList<ZIMCallUserInfo> list) {
        if (list != null) {
            JSONArray array = new JSONArray();
            for (ZIMCallUserInfo info : list) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("userID", info.userID);
                jsonObject.put("state", info.state.value());
                jsonObject.put("extendedData", info.extendedData);
                array.add(jsonObject);
            }
            return array;
        }
        return null;
    }

    public static JSONObject mZIMRoomInfo(ZIMRoomInfo roomInfo) {
        if (roomInfo != null) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("roomID", roomInfo.roomID);
            jsonObject.put("roomName", roomInfo.roomName);

            return jsonObject;
        }
        return null;
    }

    /**
     * Only baseInfo is written, nested through mZIMRoomInfo.
     */
    public static JSONObject mZIMRoomFullInfo(ZIMRoomFullInfo info) {
        if (info != null) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("baseInfo", mZIMRoomInfo(info.baseInfo));

            return jsonObject;
        }
        return null;
    }

    /**
     * action is written as its code, and the attribute map is copied through mHashMapToJSONObject.
     */
    public static JSONObject mZIMRoomAttributesUpdateInfo(ZIMRoomAttributesUpdateInfo info) {
        if (info != null) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("action", info.action.value());
            jsonObject.put("roomAttributes", mHashMapToJSONObject(info.roomAttributes));

            return jsonObject;
        }
        return null;
    }

    public static JSONArray mZIMRoomAttributesUpdateInfoList(ArrayList<ZIMRoomAttributesUpdateInfo> list) {
        if (list != null) {
            JSONArray array = new JSONArray();
            for (ZIMRoomAttributesUpdateInfo info : list) {
                array.add(mZIMRoomAttributesUpdateInfo(info));
            }
            return array;
        }
        return null;
    }

    /**
     * The member's attribute map is copied through mHashMapToJSONObject and sits next to the
     * userID.
     */
    public static JSONObject mZIMRoomMemberAttributesInfo(ZIMRoomMemberAttributesInfo info) {
        if (info != null) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userID", info.userID);
            jsonObject.put("attributes", mHashMapToJSONObject(info.attributes));

            return jsonObject;
        }
        return null;
    }

    public static JSONArray mZIMRoomMemberAttributesInfoList(ArrayList<ZIMRoomMemberAttributesInfo> list) {
        if (list != null) {
            JSONArray array = new JSONArray();
            for (ZIMRoomMemberAttributesInfo info : list) {
                array.add(mZIMRoomMemberAttributesInfo(info));
            }
            return array;
        }
        return null;
    }

    /**
     * Wraps one member attribute info under attributesInfo.
     */
    public static JSONObject mZIMRoomMemberAttributesUpdateInfo(ZIMRoomMemberAttributesUpdateInfo info) {
        if (info != null) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("attributesInfo", mZIMRoomMemberAttributesInfo(info.attributesInfo));

            return jsonObject;
        }
        return null;
    }

    /**
     * attributesInfo and errorKeys are put as the SDK objects themselves, not passed through
     * mZIMRoomMemberAttributesInfo, so their JSON form is left to whatever later serializes this
     * object.
     */
    public static JSONObject mZIMRoomMemberAttributesOperatedInfo(ZIMRoomMemberAttributesOperatedInfo info) {
        if (info != null) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("attributesInfo", info.attributesInfo);
            jsonObject.put("errorKeys", info.errorKeys);

            return jsonObject;
        }
        return null;
    }

    public static JSONArray mZIMRoomMemberAttributesOperatedInfoList(ArrayList<ZIMRoomMemberAttributesOperatedInfo> list) {
        if (list != null) {
            JSONArray array = new JSONArray();
            for (ZIMRoomMemberAttributesOperatedInfo info : list) {
                array.add(mZIMRoomMemberAttributesOperatedInfo(info));
            }
            return array;
        }
        return null;
    }

    public static JSONArray mZIMRoomMemberAttributesUpdateInfoList(ArrayList<ZIMRoomMemberAttributesUpdateInfo> list) {
        if (list != null) {
            JSONArray array = new JSONArray();
            for (ZIMRoomMemberAttributesUpdateInfo info : list) {
                array.add(mZIMRoomMemberAttributesUpdateInfo(info));
            }
            return array;
        }
        return null;
    }

    /**
     * Each room member is written with mZIMUserInfo, so it gets the plain user keys only.
     */
    public static JSONArray mZIMRoomMemberInfoList(ArrayList<ZIMRoomMemberInfo> list) {
        if (list != null) {
            JSONArray array = new JSONArray();
            for (ZIMRoomMemberInfo info : list) {
                array.add(mZIMUserInfo(info));
            }
            return array;
        }
        return null;
    }

    /**
     * Only userID is written.
     */
    public static JSONObject mZIMRoomOperatedInfo(ZIMRoomOperatedInfo info) {
        if (info != null) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userID", info.userID);

            return jsonObject;
        }
        return null;
    }

    /**
     * baseInfo is nested through mZIMGroupInfo, and notificationStatus is written as its code.
     */
    public static JSONObject mZIMGroup(ZIMGroup group) {
        if (group != null) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("baseInfo", mZIMGroupInfo(group.baseInfo));
            jsonObject.put("groupAlias", group.groupAlias);
            jsonObject.put("notificationStatus", group.notificationStatus.value());
            return jsonObject;
        }
        return null;
    }

    public static JSONArray mZIMGroupList(ArrayList<ZIMGroup> list) {
        if (list != null) {
            JSONArray array = new JSONArray();
            for (ZIMGroup group : list) {
                array.add(mZIMGroup(group));
            }
            return array;
        }
        return null;
    }

    public static JSONObject mZIMGroupInfo(ZIMGroupInfo groupInfo) {
        if (groupInfo != null) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("groupID", groupInfo.groupID);
            jsonObject.put("groupName", groupInfo.groupName);
            jsonObject.put("groupAvatarUrl", groupInfo.groupAvatarUrl);
            return jsonObject;
        }
        return null;
    }

    /**
     * groupEnterInfo is nested through mZIMGroupEnterInfo, which in turn nests the operating
     * member as simple info.
     */
    public static JSONObject mZIMGroupMemberInfo(ZIMGroupMemberInfo memberInfo) {
        if (memberInfo != null) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userID", memberInfo.userID);
            jsonObject.put("userName", memberInfo.userName);
            jsonObject.put("userAvatarUrl", memberInfo.userAvatarUrl);
            jsonObject.put("memberNickname", memberInfo.memberNickname);
            jsonObject.put("memberRole", memberInfo.memberRole);
            jsonObject.put("muteExpiredTime", memberInfo.muteExpiredTime);
            jsonObject.put("groupEnterInfo", mZIMGroupEnterInfo(memberInfo.groupEnterInfo));

            return jsonObject;
        }
        return null;
    }

    public static JSONArray mZIMGroupMemberInfoList(ArrayList<ZIMGroupMemberInfo> list) {
        if (list != null) {
            JSONArray array = new JSONArray();
            for (ZIMGroupMemberInfo info : list) {
                array.add(mZIMGroupMemberInfo(info));
            }
            return array;
        }
        return null;
    }

    /**
     * Writes the same keys as mZIMUserInfo does for this subclass, without needing an instanceof
     * check.
     */
    public static JSONObject mZIMGroupMemberSimpleInfo(ZIMGroupMemberSimpleInfo simpleInfo) {
        if (simpleInfo != null) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userID", simpleInfo.userID);
            jsonObject.put("userName", simpleInfo.userName);
            jsonObject.put("userAvatarUrl", simpleInfo.userAvatarUrl);
            jsonObject.put("memberNickname", simpleInfo.memberNickname);
            jsonObject.put("memberRole", simpleInfo.memberRole);

            return jsonObject;
        }
        return null;
    }

    /**
     * Nested parts (base info, attributes, mute and verify info) each become null when their SDK
     * field is null.
     */
    public static JSONObject mZIMGroupFullInfo(ZIMGroupFullInfo fullInfo) {
        if (fullInfo != null) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("groupNotice", fullInfo.groupNotice);
            jsonObject.put("groupAlias", fullInfo.groupAlias);
            jsonObject.put("baseInfo", mZIMGroupInfo(fullInfo.baseInfo));
            jsonObject.put("notificationStatus", fullInfo.notificationStatus.value());
            jsonObject.put("groupAttributes", mHashMapToJSONObject(fullInfo.groupAttributes));
            jsonObject.put("createTime", fullInfo.createTime);
            jsonObject.put("maxMemberCount", fullInfo.maxMemberCount);
            jsonObject.put("mutedInfo", mZIMGroupMuteInfo(fullInfo.mutedInfo));
            jsonObject.put("verifyInfo", mZIMGroupVerifyInfo(fullInfo.verifyInfo));

            return jsonObject;
        }
        return null;
    }

    /**
     * action is written as its code, and the attribute map is copied through mHashMapToJSONObject.
     */
    public static JSONObject mZIMGroupAttributesUpdateInfo(ZIMGroupAttributesUpdateInfo updateInfo) {
        if (updateInfo != null) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("action", updateInfo.action.value());
            jsonObject.put("groupAttributes", mHashMapToJSONObject(updateInfo.groupAttributes));

            return jsonObject;
        }
        return null;
    }

    public static JSONArray mZIMGroupAttributesUpdateInfoList(ArrayList<ZIMGroupAttributesUpdateInfo> list) {
        if (list != null) {
            JSONArray array = new JSONArray();
            for (ZIMGroupAttributesUpdateInfo info : list) {
                array.add(mZIMGroupAttributesUpdateInfo(info));
            }
            return array;
        }
        return null;
    }

    /**
     * applyUser goes through mZIMUserInfo, so member keys appear only if it is a simple member
     * info, while operatedUser always uses the simple member writer.
     */
    public static JSONObject mZIMGroupApplicationInfo(ZIMGroupApplicationInfo applicationInfo) {
        if (applicationInfo != null) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", applicationInfo.type.value());
            jsonObject.put("state", applicationInfo.state.value());
            jsonObject.put("createTime", applicationInfo.createTime);
            jsonObject.put("updateTime", applicationInfo.updateTime);
            jsonObject.put("wording", applicationInfo.wording);
            jsonObject.put("applyUser", mZIMUserInfo(applicationInfo.applyUser));
            jsonObject.put("groupInfo", mZIMGroupInfo(applicationInfo.groupInfo));
            jsonObject.put("operatedUser", mZIMGroupMemberSimpleInfo(applicationInfo.operatedUser));
            return jsonObject;
        }
        return null;
    }

    public static JSONArray mZIMGroupApplicationInfoList(ArrayList<ZIMGroupApplicationInfo> list) {
        if (list != null) {
            JSONArray array = new JSONArray();
            for (ZIMGroupApplicationInfo info : list) {
                array.add(mZIMGroupApplicationInfo(info));
            }
            return array;
        }
        return null;
    }

    /**
     * mode is written as its code, and roles is put as the SDK's list object.
     */
    public static JSONObject mZIMGroupMuteInfo(ZIMGroupMuteInfo muteInfo) {
        if (muteInfo != null) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("mode", muteInfo.mode.value());
            jsonObject.put("expiredTime", muteInfo.expiredTime);
            jsonObject.put("roles", muteInfo.roles);

            return jsonObject;
        }
        return null;
    }

    /**
     * The three modes are written as value() codes.
     */
    public static JSONObject mZIMGroupVerifyInfo(ZIMGroupVerifyInfo verifyInfo) {
        if (verifyInfo != null) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("joinMode", verifyInfo.joinMode.value());
            jsonObject.put("inviteMode", verifyInfo.inviteMode.value());
            jsonObject.put("beInviteMode", verifyInfo.beInviteMode.value());

            return jsonObject;
        }
        return null;
    }

    /**
     * enterType is written as its code, and operatedUser is nested through the simple member
     * writer.
     */
    public static JSONObject mZIMGroupEnterInfo(ZIMGroupEnterInfo enterInfo) {
        if (enterInfo != null) {
            JSONObject jsonObject = new JSONObject();

            jsonObject.put("enterTime", enterInfo.enterTime);
            jsonObject.put("enterType", enterInfo.enterType.value());
            jsonObject.put("operatedUser", mZIMGroupMemberSimpleInfo(enterInfo.operatedUser));
            return jsonObject;
        }
        return null;
    }

    /**
     * userList goes through mZIMGroupMemberInfoList, so each matched member carries its enter info
     * too.
     */
    public static JSONObject mZIMGroupSearchInfo(ZIMGroupSearchInfo searchInfo) {
        if (searchInfo != null) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("groupInfo", mZIMGroupInfo(searchInfo.groupInfo));
            jsonObject.put("userList", mZIMGroupMemberInfoList(searchInfo.userList));
            return jsonObject;
        }
        return null;
    }

    public static JSONArray mZIMGroupSearchInfoList(ArrayList<ZIMGroupSearchInfo> list) {
        if (list != null) {
            JSONArray array = new JSONArray();
            for (ZIMGroupSearchInfo info : list) {
                array.add(mZIMGroupSearchInfo(info));
            }
            return array;
        }
        return null;
    }

    /**
     * The operating member is written in full under operatedUserInfo. Its userID, userName,
     * nickname and role are also written as flat keys at the top level.
     */
    public static JSONObject mZIMGroupOperatedInfo(ZIMGroupOperatedInfo operatedInfo) {
        if (operatedInfo != null) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("operatedUserInfo", mZIMGroupMemberInfo(operatedInfo.operatedUserInfo));
            jsonObject.put("userID", operatedInfo.userID);
            jsonObject.put("userName", operatedInfo.userName);
            jsonObject.put("memberNickname", operatedInfo.memberNickname);
            jsonObject.put("memberRole", operatedInfo.memberRole);

            return jsonObject;
        }
        return null;
    }

    /**
     * friendAttributes is copied through mHashMapToJSONObject, and createTime is written as a
     * number.
     */
    public static JSONObject mZIMFriendInfo(ZIMFriendInfo friendInfo) {
        if (friendInfo != null) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userID", friendInfo.userID);
            jsonObject.put("userName", friendInfo.userName);
            jsonObject.put("userAvatarUrl", friendInfo.userAvatarUrl);
            jsonObject.put("friendAlias", friendInfo.friendAlias);
            jsonObject.put("friendAttributes", mHashMapToJSONObject(friendInfo.friendAttributes));
            jsonObject.put("createTime", friendInfo.createTime);
            jsonObject.put("wording", friendInfo.wording);

            return jsonObject;
        }
        return null;
    }

    public static JSONArray mZIMFriendInfoList(ArrayList<ZIMFriendInfo> list) {
        if (list != null) {
            JSONArray array = new JSONArray();
            for (ZIMFriendInfo friendInfo : list) {
                array.add(mZIMFriendInfo(friendInfo));
            }
            return array;
        }
        return null;
    }

    /**
     * applyUser goes through mZIMUserInfo. type and state are written as codes.
     */
    public static JSONObject mZIMFriendApplicationInfo(ZIMFriendApplicationInfo applicationInfo) {
        if (applicationInfo != null) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("applyUser", mZIMUserInfo(applicationInfo.applyUser));
            jsonObject.put("wording", applicationInfo.wording);
            jsonObject.put("createTime", applicationInfo.createTime);
            jsonObject.put("updateTime", applicationInfo.updateTime);
            jsonObject.put("type", applicationInfo.type.value());
            jsonObject.put("state", applicationInfo.state.value());

            return jsonObject;
        }
        return null;
    }

    public static JSONArray mZIMFriendApplicationInfoList(ArrayList<ZIMFriendApplicationInfo> list) {
        if (list != null) {
            JSONArray array = new JSONArray();
            for (ZIMFriendApplicationInfo info : list) {
                array.add(mZIMFriendApplicationInfo(info));
            }
            return array;
        }
        return null;
    }

    /**
     * Only userID and the relation type code are written.
     */
    public static JSONObject mZIMFriendRelationInfo(ZIMFriendRelationInfo relationInfo) {
        if (relationInfo != null) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userID", relationInfo.userID);
            jsonObject.put("type", relationInfo.type.value());

            return jsonObject;
        }
        return null;
    }
}
