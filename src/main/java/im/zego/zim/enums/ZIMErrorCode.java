/*
 * Maps the integer status codes the SDK reports to named enum constants, and those constants back
 * to their codes. Each constant stores its number in its own field, set once by the constructor
 * while the enum class is initialized. value() reads that field out. getZIMErrorCode goes the
 * other way through an explicit if-else chain over the constants, with FAILED as the answer for
 * any code the chain does not recognize. The only state is the constants themselves, so no call
 * order is required.
 */
package im.zego.zim.enums;

/**
 * Each constant pairs with the integer code reported through the SDK. Codes are grouped by range:
 * 60000xx general, 60001xx network, login and token, 60002xx messages, files, review, cache and
 * calls, 60003xx rooms, 600040x push, 60005xx groups, 60006xx conversations, 60007xx local
 * database, 60008xx friends and blacklist. Declaration order does not follow numeric order, so the
 * codes 6000277 to 6000284 (all but 6000281) and 6000701 to 6000704 are declared last. Two
 * constants, NETWORK_SERVER_ERROR_REQUEST_TIMEOUT and REQUEST_TIMEOUT, both carry 6000105, so the
 * code is not unique per constant.
 */
public enum ZIMErrorCode {
    /**
     * 成功 (0)
     */
    SUCCESS(0),

    /**
     * 失败 (1)
     */
    FAILED(1),

    /**
     * 请求参数错误，请检查请求参数（请参考错误描述中提示定位具体的出错位置）(6000001)
     */
    PARAM_INVALID(6000001),

    /**
     * SDK 未初始化，请先调用 init 接口初始化 (6000002)
     */
    NO_INIT(6000002),

    /**
     * 错误的appId (6000003)
     */
    INVALID_APPID(6000003),

    /**
     * 触发单个 SDK 接口频率太高，请降低接口调用频率 (6000004)
     */
    TRIGGER_SDK_FREQUENCY_LIMIT(6000004),

    /**
     * 单个服务器请求频率太高，请降低请求频率 (6000005)
     */
    TRIGGER_SERVER_FREQUENCY_LIMIT(6000005),

    /**
     * 切换连接的服务器错误 (6000006)
     */
    SWITCH_SERVER_ERROR(6000006),

    /**
     * IM 服务器错误 (6000007)
     */
    IM_SERVER_ERROR(6000007),

    /**
     * 数据库错误 (6000008)
     */
    DATABASE_ERROR(6000008),

    /**
     * ZIM 已经发生网络错误，断开和 ZIM 服务器的连接 (6000009)
     */
    IM_SERVER_DISCONNECT(6000009),

    /**
     * 日志上传失败 (6000010)
     */
    UPLOAD_LOG_FAILED(6000010),

    /**
     * 用户错误，用户不存在 (6000011)
     */
    USER_NOT_EXIST(6000011),

    /**
     * 用户信息查询达上限 (6000012)
     */
    USER_INFO_QUERIED_LIMIT(6000012),

    /**
     * 不支持的请求 (6000013)
     */
    UNSUPPORTED_REQUEST(6000013),

    /**
     * 超出 DAU 上限 (6000015)
     */
    EXCEED_DAU_LIMIT(6000015),

    /**
     * 超出 MAU 上限 (6000016)
     */
    EXCEED_MAU_LIMIT(6000016),

    /**
     * 网络错误 (6000101)
     */
    NETWORK_COMMON_ERROR(6000101),

    /**
     * 服务器错误或请求超时 (6000105)
     */
    NETWORK_SERVER_ERROR_REQUEST_TIMEOUT(6000105),

    /**
     * 服务器逻辑错误 (6000102)
     */
    NETWORK_SERVER_ERROR(6000102),

    /**
     * 错误的 token (6000103)
     */
    TOKEN_INVALID(6000103),

    /**
     * 网络异常引起的请求失败 (6000104)
     */
    NETWORK_ERROR(6000104),

    /**
     * 请求超时 (6000105)
     */
    REQUEST_TIMEOUT(6000105),

    /**
     * token 过期，请更换新 token (6000106)
     */
    TOKEN_EXPIRED(6000106),

    /**
     * token 版本不对 (6000107)
     */
    TOKEN_VERSION_ERROR(6000107),

    /**
     * token 时效太短 (6000108)
     */
    TOKEN_TIME_IS_TOO_SHORT(6000108),

    /**
     * 登录失败，用户已经连接 (6000111)
     */
    USER_HAS_ALREADY_LOGGED(6000111),

    /**
     * 用户未登录 (6000121)
     */
    USER_IS_NOT_LOGGED(6000121),

    /**
     * 用户已经登出 (6000122)
     */
    USER_HAS_ALREADY_LOGGED_OUT(6000122),

    /**
     * 用户已掉线 (6000123)
     */
    USER_OFFLINE(6000123),

    /**
     * userID 无效 (6000124)
     */
    USER_ID_ERROR(6000124),

    /**
     * 消息错误 (6000201)
     */
    MESSAGE_COMMON_ERROR(6000201),

    /**
     * 消息服务器错误 (6000202)
     */
    MESSAGE_SERVER_ERROR(6000202),

    /**
     * 消息发送失败 (6000203)
     */
    SEND_MESSAGE_FAILED(6000203),

    /**
     * 消息会话不存在 (6000204)
     */
    TARGET_DOES_NOT_EXIST(6000204),

    /**
     * 文件错误 (6000210)
     */
    FILE_ERROR(6000210),

    /**
     * 文件不存在 (6000211)
     */
    FILE_NOT_EXIST(6000211),

    /**
     * 文件服务器问题，上传文件失败，请稍后重试 (6000212)
     */
    FILE_SERVER_ERROR(6000212),

    /**
     * 上传文件类型不支持 (6000213)
     */
    FILE_TYPE_UNSUPPORTED(6000213),

    /**
     * 文件大小不合法。超出限制 (6000214)
     */
    FILE_SIZE_INVALID(6000214),

    /**
     * 文件时长不合法。超出限制 (6000215)
     */
    FILE_DURATION_INVALID(6000215),

    /**
     * 文件权限不对 (6000216)
     */
    FILE_PERMISSION_DENIED(6000216),

    /**
     * 文件下载失败。多种原因 (6000217)
     */
    FILE_DOWNLOAD_FAILED(6000217),

    /**
     * 文件下载超出限制（请参考错误描述中提示定位） (6000218)
     */
    FILE_DOWNLOAD_LIMIT(6000218),

    /**
     * 文件下载地址未找到 (6000219)
     */
    FILE_DOWNLOAD_URL_NOT_FOUND(6000219),

    /**
     * HTTP 下载请求，服务器错误 (6000220)
     */
    DOWNLOAD_HTTP_REQUEST_SERVER_ERROR(6000220),

    /**
     * 审核拒绝 (6000221)
     */
    AUDIT_REJECTED(6000221),

    /**
     * 审核失败 (6000222)
     */
    AUDIT_FAILED(6000222),

    /**
     * 审核不通过 (6000230)
     */
    AUDIT_CUSTOM_SENT_REJECTED(6000230),

    /**
     * 消息发送失败，被禁言 (6000231)
     */
    MUTED_ERROR(6000231),

    /**
     * 缓存文件打开失败 (6000240)
     */
    CACHE_FILE_OPEN_FAILED(6000240),

    /**
     * 当前导出或导入操作正在进行 (6000241)
     */
    CACHE_FILE_EXPORT_OR_IMPORT_IS_IN_PROGRESS_CURRENTLY(6000241),
    /**
     * 无法导入其他账号的缓存文件 (6000242)
     */
    CACHE_FILE_ONLY_CAN_IMPORT_CACHE_OF_ONESELF(6000242),
    /**
     * 缓存文件导出失败 (6000243)
     */
    CACHE_FILE_EXPORT_FAILED(6000243),
    /**
     * 缓存文件导入失败 (6000244)
     */
    CACHE_FILE_IMPORT_FAILED(6000244),
    /**
     * 缓存文件中的json解析失败 (6000245)
     */
    CACHE_FILE_JSON_PARSE_FAILED(6000245),

    /**
     * 呼叫被邀请者失败 (6000270)
     */
    CALL_ERROR(6000270),

    /**
     * 取消呼叫失败 (6000271)
     */
    CANCEL_CALL_ERROR(6000271),

    /**
     * 音视频呼叫服务器错误 (6000272)
     */
    CALL_SERVER_ERROR(6000272),

    /**
     * 非发起人，不允许执行该操作 (6000273)
     */
    NOT_INVITOR(6000273),

    /**
     * 非被邀请人，不允许执行该操作 (6000274)
     */
    NOT_INVITEE(6000274),

    /**
     * 呼叫 ID 已存在（callID）(6000275)
     */
    CALL_ALREADY_EXISTS(6000275),

    /**
     * 呼叫 ID 不存在（callID）(6000276)
     */
    CALL_DOES_NOT_EXIST(6000276),

    /**
     * 呼叫被邀请者错误（被邀请者不存在）(6000281)
     */
    CALL_INVITE_USER_DOES_NOT_EXIST(6000281),

    /**
     * 房间错误 (6000301)
     */
    ROOM_COMMON_ERROR(6000301),

    /**
     * 房间服务器错误 (6000302)
     */
    ROOM_SERVER_ERROR(6000302),

    /**
     * 创建房间失败 (6000303)
     */
    CREATE_ROOM_ERROR(6000303),

    /**
     * 进入房间失败 (6000304)
     */
    JOIN_ROOM_ERROR(6000304),

    /**
     * 离开房间失败 (6000306)
     */
    LEAVE_ROOM_ERROR(6000306),

    /**
     * 查询房间成员失败 (6000310)
     */
    MEMBER_QUERY_FAILED(6000310),

    /**
     * 查询房间成员完全失败 (6000311)
     */
    MEMBER_QUERY_FAILED_COMPLETELY(6000311),

    /**
     * 用户已经在房间中 (6000320)
     */
    USER_IS_ALREADY_IN_THE_ROOM(6000320),

    /**
     * 用户不在房间中 (6000321)
     */
    USER_IS_NOT_IN_THE_ROOM(6000321),

    /**
     * 房间不存在 (6000322)
     */
    ROOM_DOES_NOT_EXIST(6000322),

    /**
     * 房间已存在 (6000323)
     */
    THE_ROOM_ALREADY_EXISTS(6000323),

    /**
     * 已存在的房间数量达到上限 (6000324)
     */
    THE_NUMBER_OF_EXISTING_ROOMS_HAS_REACHED_LIMIT(6000324),

    /**
     * 已加入的房间达到上限 (6000325)
     */
    THE_NUMBER_OF_JOINED_ROOMS_HAS_REACHED_LIMIT(6000325),

    /**
     * 房间正在连接中 (6000326)
     */
    THE_ROOM_IS_CONNECTING(6000326),

    /**
     * 房间属性错误 (6000330)
     */
    ROOM_ATTRIBUTES_COMMON_ERROR(6000330),

    /**
     * 房间属性操作完全失败 (6000331)
     */
    ROOM_ATTRIBUTES_OPERATION_FAILED_COMPLETELY(6000331),

    /**
     * 房间属性操作部分失败 (6000332)
     */
    ROOM_ATTRIBUTES_OPERATION_FAILED_PARTLY(6000332),

    /**
     * 查询房间属性失败 (6000333)
     */
    ROOM_ATTRIBUTES_QUERY_FAILED(6000333),

    /**
     * 已设置房间属性的数量超出上限 (6000334)
     */
    THE_NUMBER_OF_ROOM_ATTRIBUTES_EXCEEDS_LIMIT(6000334),

    /**
     * 房间属性 key 长度超出限制 (6000335)
     */
    THE_LENGTH_OF_ROOM_ATTRIBUTE_KEY_EXCEEDS_LIMIT(6000335),

    /**
     * 房间属性 value 长度超出限制 (6000336)
     */
    THE_LENGTH_OF_ROOM_ATTRIBUTE_VALUE_EXCEEDS_LIMIT(6000336),

    /**
     * 房间属性总长度超出限制 (6000337)
     */
    THE_TOTAL_LENGTH_OF_ROOM_ATTRIBUTES_VALUE_EXCEEDS_LIMIT(6000337),

    /**
     * 房间成员属性错误 (6000350)
     */
    ROOM_MEMBER_ATTRIBUTES_COMMON_ERROR(6000350),

    /**
     * 房间成员属性总长度超出限制 (6000351)
     */
    THE_TOTAL_LENGTH_OF_ROOM_MEMBER_ATTRIBUTES_EXCEEDS_LIMIT(6000351),

    /**
     * 房间成员属性 key 长度超出限制 (6000352)
     */
    THE_LENGTH_OF_ROOM_MEMBER_ATTRIBUTES_KEY_EXCEEDS_LIMIT(6000352),

    /**
     * 房间成员属性 value 长度超出限制 (6000353)
     */
    THE_LENGTH_OF_ROOM_MEMBER_ATTRIBUTES_VALUE_EXCEEDS_LIMIT(6000353),

    /**
     * 设置房间成员属性的成员数量超出限制 (6000357)
     */
    THE_MEMBER_NUMBER_OF_ROOM_MEMBER_ATTRIBUTES_EXCEEDS_LIMIT(6000357),

    /**
     * pushID 无效 (6000401)
     */
    PUSH_ID_INVALID(6000401),

    /**
     * 群组错误 (6000501)
     */
    GROUP_COMMON_ERROR(6000501),

    /**
     * 群组服务器错误 (6000502)
     */
    GROUP_SERVER_ERROR(6000502),

    /**
     * 创建群组失败 (6000503)
     */
    CREATE_GROUP_ERROR(6000503),

    /**
     * 解散群组失败 (6000504)
     */
    DISMISS_GROUP_ERROR(6000504),

    /**
     * 进入群组失败 (6000505)
     */
    JOIN_GROUP_ERROR(6000505),

    /**
     * 离开群组失败 (6000506)
     */
    LEAVE_GROUP_ERROR(6000506),

    /**
     * 踢人失败 (6000507)
     */
    KICK_OUT_GROUP_MEMBER_ERROR(6000507),

    /**
     * 邀请用户加入群失败 (6000508)
     */
    INVITE_USER_INTO_GROUP_ERROR(6000508),

    /**
     * 转移群主失败 (6000509)
     */
    TRANSFER_OWNER_ERROR(6000509),

    /**
     * 更新群信息失败 (6000510)
     */
    UPDATE_GROUP_INFO_ERROR(6000510),

    /**
     * 查询群信息失败 (6000511)
     */
    QUERY_GROUP_INFO_ERROR(6000511),

    /**
     * 群属性操作失败 (6000512)
     */
    GROUP_ATTRIBUTES_OPERATION_FAILED(6000512),

    /**
     * 查询群属性失败 (6000513)
     */
    ATTRIBUTES_QUERY_FAILED(6000513),

    /**
     * 更新群成员信息失败 (6000514)
     */
    UPDATE_GROUP_MEMBER_INFO_ERROR(6000514),

    /**
     * 查询群成员信息失败 (6000515)
     */
    QUERY_GROUP_MEMBER_INFO_ERROR(6000515),

    /**
     * 查询群列表失败 (6000516)
     */
    QUERY_GROUP_LIST_ERROR(6000516),

    /**
     * 查询群成员列表失败 (6000517)
     */
    QUERY_GROUP_MEMBER_LIST_ERROR(6000517),

    /**
     * 不在群中 (6000521)
     */
    USER_IS_NOT_IN_THE_GROUP(6000521),

    /**
     * 成员已经在群中 (6000522)
     */
    MEMBER_IS_ALREADY_IN_THE_GROUP(6000522),

    /**
     * 群不存在 (6000523)
     */
    DOES_NOT_EXIST(6000523),

    /**
     * 群已存在 (6000524)
     */
    GROUP_ALREADY_EXISTS(6000524),

    /**
     * 群成员达到上限 (6000525)
     */
    GROUP_MEMBER_HAS_REACHED_LIMIT(6000525),

    /**
     * 群属性不存在 (6000526)
     */
    GROUP_ATTRIBUTE_DOES_NOT_EXIST(6000526),

    /**
     * 群已解散 (6000527)
     */
    GROUP_WITH_DISMISSED(6000527),

    /**
     * 设置群属性超过上限（群属性的总个数超过限制） (6000531)
     */
    THE_NUMBER_OF_GROUP_ATTRIBUTES_EXCEEDS_LIMIT(6000531),

    /**
     * 群属性 key 长度超出限制 (6000532)
     */
    THE_LENGTH_OF_GROUP_ATTRIBUTE_KEY_EXCEEDS_LIMIT(6000532),

    /**
     * 群属性 value 长度超出限制 (6000533)
     */
    THE_LENGTH_OF_GROUP_ATTRIBUTE_VALUE_EXCEEDS_LIMIT(6000533),

    /**
     * 群属性总长度超出限制 (6000534)
     */
    THE_TOTAL_LENGTH_OF_GROUP_ATTRIBUTE_VALUE_EXCEEDS_LIMIT(6000534),

    /**
     * 没有对应的操作权限 (6000541)
     */
    NO_CORRESPONDING_OPERATION_AUTHORITY(6000541),

    /**
     * SDK 群数据库出错 (6000542)
     */
    GROUP_DATABASE_ERROR(6000542),

    /**
     * 会话错误 (6000601)
     */
    CONVERSATION_COMMON_ERROR(6000601),

    /**
     * 会话服务器问题 (6000602)
     */
    CONVERSATION_SERVER_ERROR(6000602),

    /**
     * 会话不存在 (6000603)
     */
    CONVERSATION_DOES_NOT_EXIST(6000603),

    /**
     * 置顶会话达到上限 (6000604)
     */
    CONVERSATION_PINNED_LIST_REACHED_LIMIT(6000604),

    /**
     * 好友数量上限 (6000801)
     */
    FRIENDS_NUM_LIMIT(6000801),

    /**
     * 好友申请状态错误 (6000802)
     */
    FRIEND_APPLICATION_STATUS_ERROR(6000802),

    /**
     * 已经是你的好友 (6000803)
     */
    IS_ALREADY_YOUR_FRIEND(6000803),

    /**
     * 已经拉黑过 (6000804)
     */
    ALREADY_ADD_TO_BLACKLIST(6000804),

    /**
     * 不能加自己的到黑名单里 (6000805)
     */
    CANNOT_ADD_SELF_TO_BLACKLIST(6000805),

    /**
     * 已经从黑名单删除过 (6000806)
     */
    ALREADY_DELETE_FROM_BLACKLIST(6000806),

    /**
     * 用户不在黑名单 (6000807)
     */
    USER_NOT_IN_BLACKLIST(6000807),

    /**
     * 黑名单数量达到上限 (6000808)
     */
    BLACKLIST_LIST_QUANTITY_LIMIT(6000808),

    /**
     * 操作次数超过了上限 (6000809)
     */
    FRIEND_OPERATION_LIMIT_EXCEEDED(6000809),

    /**
     * 不能添加自己到好友列表 (6000810)
     */
    CANNOT_ADD_SELF_TO_FRIEND_LIST(6000810),

    /**
     * 添加的好友未注册 (6000811)
     */
    FRIEND_ARE_UNREGISTERED(6000811),

    /**
     * 不是你的好友 (6000812)
     */
    NOT_YOUR_FRIEND(6000812),

    /**
     * 不能删除自己 (6000813)
     */
    CANNOT_DELETE_SELF(6000813),

    /**
     * 该申请已过期 (6000814)
     */
    FRIEND_APPLICATION_EXPIRED(6000814),

    /**
     * 添加黑名单失败 (6000815)
     */
    ADD_BLACKLIST_FAIL(6000815),

    /**
     * 移除黑名单失败 (6000816)
     */
    DEL_BLACKLIST_FAIL(6000816),

    /**
     * SDK 数据库打开错误 (6000701)
     */
    OPEN_DATABASE_ERROR(6000701),

    /**
     * SDK 数据库修改错误 (6000702)
     */
    MODIFY_DATABASE_ERROR(6000702),

    /**
     * SDK 数据库删除错误 (6000703)
     */
    DELETE_DATABASE_ERROR(6000703),

    /**
     * SDK 数据库查询错误 (6000704)
     */
    SELETE_DATABASE_ERROR(6000704),

    /**
     * 已读回执错误 (6000277)
     */
    RECEIPT_READ_ERROR(6000277),

    /**
     * 消息超过撤回时限 (6000278)
     */
    MESSAGE_EXCEEDS_REVOKE_TIME(6000278),

    /**
     * 消息已经撤回过 (6000279)
     */
    MESSAGE_HAS_BEEN_REVOKED(6000279),

    /**
     * 已经添加 Reaction (6000280)
     */
    MESSAGE_REACTION_TYPE_EXISTED(6000280),

    /**
     * 消息回执受限 (6000282)
     */
    MESSAGE_RECEIPT_LIMIT(6000282),

    /**
     * 发送者在黑名单 (6000284)
     */
    SENDER_IN_BLACKLIST(6000284),

    /**
     * 用户已经在呼叫中 (6000283)
     */
    USER_ALREADY_IN_THE_CALL(6000283);

    /**
     * Holds the number written in the constant's declaration. The constructor assigns it once, and
     * nothing shown here changes it afterwards. value() returns it, and getZIMErrorCode reads it
     * directly on each constant it tests. So the number in each declaration is the only source of
     * the mapping in both directions, and changing one changes both what value() reports and which
     * input the lookup matches for that constant.
     */
    private int value;

    /**
     * Runs only during enum class initialization, once per declared constant and in declaration
     * order. For example, SUCCESS(0) passes 0 and EXCEED_MAU_LIMIT(6000016) passes 6000016. No
     * caller can invoke it, so the set of constants and their codes is fixed at compile time.
     */
    ZIMErrorCode(int value) {
        // Nothing here checks the range or uniqueness of the number, which is how two declarations
        // can both hold 6000105.
        this.value = value;
    }

    /**
     * 获取枚举 code
     */
    public int value() {
        // Returns the stored code with no lookup or conversion. For every constant except
        // NETWORK_SERVER_ERROR_REQUEST_TIMEOUT, passing this result to getZIMErrorCode gives back
        // the same constant. For that one, value() is 6000105 and the lookup answers
        // REQUEST_TIMEOUT. A round trip through the int therefore compares equal by value() for
        // every constant, but compares equal as a constant for all but that one.
        return value;
    }

    /**
     * 通过 code 获取对应的枚举，未找到时返回 FAILED
     *
     * @param value 枚举 code
     */
    public static ZIMErrorCode getZIMErrorCode(int value) {
        // Walks a fixed chain of comparisons and returns the first constant whose code equals the
        // argument. When two constants share a code, the one tested first wins. A code that
        // matches no tested constant falls through to FAILED. Of the two constants declared with
        // 6000105, only REQUEST_TIMEOUT is tested, so 6000105 returns it. A constant added
        // to the enum is not found here until a matching branch is added, and until then its code
        // also comes back as FAILED. The result is never null for any int input.
        try {
            // Every constant except NETWORK_SERVER_ERROR_REQUEST_TIMEOUT has a branch in this
            // chain. Apart from 6000105, no two declared codes are equal, so at most one branch
            // can match any input. Reordering the existing branches therefore changes no result,
            // only how many comparisons run before a match. getZIMErrorCode(0) matches on this
            // first test and returns SUCCESS after a single comparison.
            if (SUCCESS.value == value) {
                return SUCCESS;
            } else if (FAILED.value == value) {
                // Input 1 returns FAILED from this branch, and the final else returns the same
                // constant for unknown codes. One such code is 6000014, which lies between
                // UNSUPPORTED_REQUEST (6000013) and EXCEED_DAU_LIMIT (6000015). A caller that
                // receives FAILED cannot tell from the constant alone whether the input was
                // exactly 1 or a code with no branch. Only the raw int keeps that difference.
                return FAILED;
            } else if (PARAM_INVALID.value == value) {
                // The tested codes jump from 1 straight to 6000001 here. Every input from 2 to
                // 6000000 therefore fails all tests and ends at the final else as FAILED, as does
                // any negative input, since every declared code is zero or positive.
                return PARAM_INVALID;
            } else if (NO_INIT.value == value) {
                return NO_INIT;
            } else if (INVALID_APPID.value == value) {
                return INVALID_APPID;
            } else if (TRIGGER_SDK_FREQUENCY_LIMIT.value == value) {
                return TRIGGER_SDK_FREQUENCY_LIMIT;
            } else if (TRIGGER_SERVER_FREQUENCY_LIMIT.value == value) {
                return TRIGGER_SERVER_FREQUENCY_LIMIT;
            } else if (SWITCH_SERVER_ERROR.value == value) {
                return SWITCH_SERVER_ERROR;
            } else if (IM_SERVER_ERROR.value == value) {
                return IM_SERVER_ERROR;
            } else if (DATABASE_ERROR.value == value) {
                return DATABASE_ERROR;
            } else if (IM_SERVER_DISCONNECT.value == value) {
                return IM_SERVER_DISCONNECT;
            } else if (UPLOAD_LOG_FAILED.value == value) {
                return UPLOAD_LOG_FAILED;
            } else if (USER_NOT_EXIST.value == value) {
                return USER_NOT_EXIST;
            } else if (USER_INFO_QUERIED_LIMIT.value == value) {
                return USER_INFO_QUERIED_LIMIT;
            } else if (UNSUPPORTED_REQUEST.value == value) {
                return UNSUPPORTED_REQUEST;
            } else if (EXCEED_DAU_LIMIT.value == value) {
                return EXCEED_DAU_LIMIT;
            } else if (EXCEED_MAU_LIMIT.value == value) {
                // 6000016 is the last general code tested. The next test is 6000101, so inputs
                // from 6000017 to 6000100 have no branch and return FAILED.
                return EXCEED_MAU_LIMIT;
            } else if (NETWORK_COMMON_ERROR.value == value) {
                // The next branch is 6000102: the chain skips NETWORK_SERVER_ERROR_REQUEST_TIMEOUT
                // (6000105), which is declared next, so branch order does not follow declaration
                // order.
                return NETWORK_COMMON_ERROR;
            } else if (NETWORK_SERVER_ERROR.value == value) {
                // Matches 6000102 only; 6000105 is matched further down as REQUEST_TIMEOUT.
                return NETWORK_SERVER_ERROR;
            } else if (TOKEN_INVALID.value == value) {
                return TOKEN_INVALID;
            } else if (NETWORK_ERROR.value == value) {
                return NETWORK_ERROR;
            } else if (REQUEST_TIMEOUT.value == value) {
                // NETWORK_ERROR (6000104) and REQUEST_TIMEOUT (6000105) are tested in numeric
                // order here. No branch returns NETWORK_SERVER_ERROR_REQUEST_TIMEOUT. A switch on
                // this method's result that has a case for that constant is never sent there by
                // any input.
                return REQUEST_TIMEOUT;
            } else if (TOKEN_EXPIRED.value == value) {
                return TOKEN_EXPIRED;
            } else if (TOKEN_VERSION_ERROR.value == value) {
                return TOKEN_VERSION_ERROR;
            } else if (TOKEN_TIME_IS_TOO_SHORT.value == value) {
                return TOKEN_TIME_IS_TOO_SHORT;
            } else if (USER_HAS_ALREADY_LOGGED.value == value) {
                // No constant holds 6000109, 6000110 or 6000112 to 6000120. For example,
                // getZIMErrorCode(6000110) fails this test at 6000111 and every later one, and
                // returns FAILED.
                return USER_HAS_ALREADY_LOGGED;
            } else if (USER_IS_NOT_LOGGED.value == value) {
                return USER_IS_NOT_LOGGED;
            } else if (USER_HAS_ALREADY_LOGGED_OUT.value == value) {
                return USER_HAS_ALREADY_LOGGED_OUT;
            } else if (USER_OFFLINE.value == value) {
                return USER_OFFLINE;
            } else if (USER_ID_ERROR.value == value) {
                // 6000124 is the last code of the login range. Inputs from 6000125 to 6000200 have
                // no branch.
                return USER_ID_ERROR;
            } else if (MESSAGE_COMMON_ERROR.value == value) {
                return MESSAGE_COMMON_ERROR;
            } else if (MESSAGE_SERVER_ERROR.value == value) {
                return MESSAGE_SERVER_ERROR;
            } else if (SEND_MESSAGE_FAILED.value == value) {
                return SEND_MESSAGE_FAILED;
            } else if (TARGET_DOES_NOT_EXIST.value == value) {
                return TARGET_DOES_NOT_EXIST;
            } else if (FILE_ERROR.value == value) {
                // The message branches stop at 6000204 and the file branches start here at
                // 6000210, so inputs from 6000205 to 6000209 return FAILED.
                return FILE_ERROR;
            } else if (FILE_NOT_EXIST.value == value) {
                return FILE_NOT_EXIST;
            } else if (FILE_SERVER_ERROR.value == value) {
                return FILE_SERVER_ERROR;
            } else if (FILE_TYPE_UNSUPPORTED.value == value) {
                return FILE_TYPE_UNSUPPORTED;
            } else if (FILE_SIZE_INVALID.value == value) {
                return FILE_SIZE_INVALID;
            } else if (FILE_DURATION_INVALID.value == value) {
                return FILE_DURATION_INVALID;
            } else if (FILE_PERMISSION_DENIED.value == value) {
                return FILE_PERMISSION_DENIED;
            } else if (AUDIT_REJECTED.value == value) {
                // AUDIT_REJECTED (6000221) is tested between FILE_PERMISSION_DENIED (6000216) and
                // FILE_DOWNLOAD_FAILED (6000217), out of numeric order. Its code is held by no
                // other constant, so getZIMErrorCode(6000221) still returns AUDIT_REJECTED. The
                // position only decides how many file comparisons run first.
                return AUDIT_REJECTED;
            } else if (FILE_DOWNLOAD_FAILED.value == value) {
                return FILE_DOWNLOAD_FAILED;
            } else if (FILE_DOWNLOAD_LIMIT.value == value) {
                return FILE_DOWNLOAD_LIMIT;
            } else if (FILE_DOWNLOAD_URL_NOT_FOUND.value == value) {
                return FILE_DOWNLOAD_URL_NOT_FOUND;
            } else if (DOWNLOAD_HTTP_REQUEST_SERVER_ERROR.value == value) {
                return DOWNLOAD_HTTP_REQUEST_SERVER_ERROR;
            } else if (AUDIT_FAILED.value == value) {
                return AUDIT_FAILED;
            } else if (AUDIT_CUSTOM_SENT_REJECTED.value == value) {
                return AUDIT_CUSTOM_SENT_REJECTED;
            } else if (MUTED_ERROR.value == value) {
                return MUTED_ERROR;
            } else if (CALL_ERROR.value == value) {
                // The call branches start here at 6000270 and run in numeric order to 6000276,
                // then 6000281. The cache codes 6000240 to 6000245 are declared between
                // MUTED_ERROR and CALL_ERROR but are not tested at this point. Their branches come
                // at the very end of the chain.
                return CALL_ERROR;
            } else if (CANCEL_CALL_ERROR.value == value) {
                return CANCEL_CALL_ERROR;
            } else if (CALL_SERVER_ERROR.value == value) {
                return CALL_SERVER_ERROR;
            } else if (NOT_INVITOR.value == value) {
                return NOT_INVITOR;
            } else if (NOT_INVITEE.value == value) {
                return NOT_INVITEE;
            } else if (CALL_ALREADY_EXISTS.value == value) {
                return CALL_ALREADY_EXISTS;
            } else if (CALL_DOES_NOT_EXIST.value == value) {
                return CALL_DOES_NOT_EXIST;
            } else if (CALL_INVITE_USER_DOES_NOT_EXIST.value == value) {
                // 6000281 is tested with the call block, while its neighbours 6000277 to 6000280
                // and 6000282 to 6000284 are tested much later. An input of 6000283 therefore
                // passes this whole block and returns USER_ALREADY_IN_THE_CALL near the end.
                return CALL_INVITE_USER_DOES_NOT_EXIST;
            } else if (ROOM_COMMON_ERROR.value == value) {
                return ROOM_COMMON_ERROR;
            } else if (ROOM_SERVER_ERROR.value == value) {
                return ROOM_SERVER_ERROR;
            } else if (CREATE_ROOM_ERROR.value == value) {
                return CREATE_ROOM_ERROR;
            } else if (JOIN_ROOM_ERROR.value == value) {
                return JOIN_ROOM_ERROR;
            } else if (LEAVE_ROOM_ERROR.value == value) {
                // No constant holds 6000305. An input of 6000305 fails JOIN_ROOM_ERROR (6000304),
                // then this test at 6000306, then every later test, and returns FAILED.
                return LEAVE_ROOM_ERROR;
            } else if (MEMBER_QUERY_FAILED.value == value) {
                return MEMBER_QUERY_FAILED;
            } else if (MEMBER_QUERY_FAILED_COMPLETELY.value == value) {
                return MEMBER_QUERY_FAILED_COMPLETELY;
            } else if (USER_IS_ALREADY_IN_THE_ROOM.value == value) {
                return USER_IS_ALREADY_IN_THE_ROOM;
            } else if (ADD_BLACKLIST_FAIL.value == value) {
                // ADD_BLACKLIST_FAIL (6000815) and DEL_BLACKLIST_FAIL (6000816) are tested inside
                // the room block, between 6000320 and 6000321, far from the other friend and
                // blacklist codes near the end of the chain. getZIMErrorCode(6000815) returns
                // ADD_BLACKLIST_FAIL after the earlier room tests fail. As with every other
                // distinct code, the position affects only the number of comparisons, not the
                // result.
                return ADD_BLACKLIST_FAIL;
            } else if (DEL_BLACKLIST_FAIL.value == value) {
                return DEL_BLACKLIST_FAIL;
            } else if (USER_IS_NOT_IN_THE_ROOM.value == value) {
                return USER_IS_NOT_IN_THE_ROOM;
            } else if (ROOM_DOES_NOT_EXIST.value == value) {
                return ROOM_DOES_NOT_EXIST;
            } else if (THE_ROOM_ALREADY_EXISTS.value == value) {
                return THE_ROOM_ALREADY_EXISTS;
            } else if (THE_NUMBER_OF_EXISTING_ROOMS_HAS_REACHED_LIMIT.value == value) {
                return THE_NUMBER_OF_EXISTING_ROOMS_HAS_REACHED_LIMIT;
            } else if (THE_NUMBER_OF_JOINED_ROOMS_HAS_REACHED_LIMIT.value == value) {
                return THE_NUMBER_OF_JOINED_ROOMS_HAS_REACHED_LIMIT;
            } else if (THE_ROOM_IS_CONNECTING.value == value) {
                return THE_ROOM_IS_CONNECTING;
            } else if (ROOM_ATTRIBUTES_COMMON_ERROR.value == value) {
                return ROOM_ATTRIBUTES_COMMON_ERROR;
            } else if (ROOM_ATTRIBUTES_OPERATION_FAILED_COMPLETELY.value == value) {
                return ROOM_ATTRIBUTES_OPERATION_FAILED_COMPLETELY;
            } else if (ROOM_ATTRIBUTES_OPERATION_FAILED_PARTLY.value == value) {
                return ROOM_ATTRIBUTES_OPERATION_FAILED_PARTLY;
            } else if (ROOM_ATTRIBUTES_QUERY_FAILED.value == value) {
                return ROOM_ATTRIBUTES_QUERY_FAILED;
            } else if (THE_NUMBER_OF_ROOM_ATTRIBUTES_EXCEEDS_LIMIT.value == value) {
                return THE_NUMBER_OF_ROOM_ATTRIBUTES_EXCEEDS_LIMIT;
            } else if (THE_LENGTH_OF_ROOM_ATTRIBUTE_KEY_EXCEEDS_LIMIT.value == value) {
                return THE_LENGTH_OF_ROOM_ATTRIBUTE_KEY_EXCEEDS_LIMIT;
            } else if (THE_LENGTH_OF_ROOM_ATTRIBUTE_VALUE_EXCEEDS_LIMIT.value == value) {
                return THE_LENGTH_OF_ROOM_ATTRIBUTE_VALUE_EXCEEDS_LIMIT;
            } else if (THE_TOTAL_LENGTH_OF_ROOM_ATTRIBUTES_VALUE_EXCEEDS_LIMIT.value == value) {
                return THE_TOTAL_LENGTH_OF_ROOM_ATTRIBUTES_VALUE_EXCEEDS_LIMIT;
            } else if (ROOM_MEMBER_ATTRIBUTES_COMMON_ERROR.value == value) {
                return ROOM_MEMBER_ATTRIBUTES_COMMON_ERROR;
            } else if (THE_TOTAL_LENGTH_OF_ROOM_MEMBER_ATTRIBUTES_EXCEEDS_LIMIT.value == value) {
                return THE_TOTAL_LENGTH_OF_ROOM_MEMBER_ATTRIBUTES_EXCEEDS_LIMIT;
            } else if (THE_LENGTH_OF_ROOM_MEMBER_ATTRIBUTES_KEY_EXCEEDS_LIMIT.value == value) {
                return THE_LENGTH_OF_ROOM_MEMBER_ATTRIBUTES_KEY_EXCEEDS_LIMIT;
            } else if (THE_LENGTH_OF_ROOM_MEMBER_ATTRIBUTES_VALUE_EXCEEDS_LIMIT.value == value) {
                return THE_LENGTH_OF_ROOM_MEMBER_ATTRIBUTES_VALUE_EXCEEDS_LIMIT;
            } else if (THE_MEMBER_NUMBER_OF_ROOM_MEMBER_ATTRIBUTES_EXCEEDS_LIMIT.value == value) {
                // The room member attribute branches jump from 6000353 to 6000357. Inputs 6000354
                // to 6000356 have no branch and return FAILED.
                return THE_MEMBER_NUMBER_OF_ROOM_MEMBER_ATTRIBUTES_EXCEEDS_LIMIT;
            } else if (PUSH_ID_INVALID.value == value) {
                // PUSH_ID_INVALID is the only code tested in the 60004xx range. Any other input
                // from 6000400 to 6000499 falls through to FAILED.
                return PUSH_ID_INVALID;
            } else if (GROUP_COMMON_ERROR.value == value) {
                return GROUP_COMMON_ERROR;
            } else if (GROUP_SERVER_ERROR.value == value) {
                return GROUP_SERVER_ERROR;
            } else if (CREATE_GROUP_ERROR.value == value) {
                return CREATE_GROUP_ERROR;
            } else if (DISMISS_GROUP_ERROR.value == value) {
                return DISMISS_GROUP_ERROR;
            } else if (JOIN_GROUP_ERROR.value == value) {
                return JOIN_GROUP_ERROR;
            } else if (LEAVE_GROUP_ERROR.value == value) {
                return LEAVE_GROUP_ERROR;
            } else if (KICK_OUT_GROUP_MEMBER_ERROR.value == value) {
                return KICK_OUT_GROUP_MEMBER_ERROR;
            } else if (INVITE_USER_INTO_GROUP_ERROR.value == value) {
                return INVITE_USER_INTO_GROUP_ERROR;
            } else if (TRANSFER_OWNER_ERROR.value == value) {
                return TRANSFER_OWNER_ERROR;
            } else if (UPDATE_GROUP_INFO_ERROR.value == value) {
                return UPDATE_GROUP_INFO_ERROR;
            } else if (QUERY_GROUP_INFO_ERROR.value == value) {
                return QUERY_GROUP_INFO_ERROR;
            } else if (GROUP_ATTRIBUTES_OPERATION_FAILED.value == value) {
                return GROUP_ATTRIBUTES_OPERATION_FAILED;
            } else if (ATTRIBUTES_QUERY_FAILED.value == value) {
                return ATTRIBUTES_QUERY_FAILED;
            } else if (UPDATE_GROUP_MEMBER_INFO_ERROR.value == value) {
                return UPDATE_GROUP_MEMBER_INFO_ERROR;
            } else if (QUERY_GROUP_MEMBER_INFO_ERROR.value == value) {
                return QUERY_GROUP_MEMBER_INFO_ERROR;
            } else if (QUERY_GROUP_LIST_ERROR.value == value) {
                return QUERY_GROUP_LIST_ERROR;
            } else if (QUERY_GROUP_MEMBER_LIST_ERROR.value == value) {
                return QUERY_GROUP_MEMBER_LIST_ERROR;
            } else if (USER_IS_NOT_IN_THE_GROUP.value == value) {
                return USER_IS_NOT_IN_THE_GROUP;
            } else if (MEMBER_IS_ALREADY_IN_THE_GROUP.value == value) {
                return MEMBER_IS_ALREADY_IN_THE_GROUP;
            } else if (DOES_NOT_EXIST.value == value) {
                // Returns DOES_NOT_EXIST for 6000523. ROOM_DOES_NOT_EXIST (6000322) and
                // CONVERSATION_DOES_NOT_EXIST (6000603) have their own branches, so none of the
                // three inputs ever returns one of the other two constants.
                return DOES_NOT_EXIST;
            } else if (GROUP_ALREADY_EXISTS.value == value) {
                return GROUP_ALREADY_EXISTS;
            } else if (GROUP_MEMBER_HAS_REACHED_LIMIT.value == value) {
                return GROUP_MEMBER_HAS_REACHED_LIMIT;
            } else if (GROUP_ATTRIBUTE_DOES_NOT_EXIST.value == value) {
                // The group branches jump from 6000526 to 6000531 after this one.
                // GROUP_WITH_DISMISSED (6000527) is declared right after
                // GROUP_ATTRIBUTE_DOES_NOT_EXIST but is tested much later, after
                // MESSAGE_RECEIPT_LIMIT. Inputs 6000528 to 6000530 have no branch at all.
                return GROUP_ATTRIBUTE_DOES_NOT_EXIST;
            } else if (THE_NUMBER_OF_GROUP_ATTRIBUTES_EXCEEDS_LIMIT.value == value) {
                return THE_NUMBER_OF_GROUP_ATTRIBUTES_EXCEEDS_LIMIT;
            } else if (THE_LENGTH_OF_GROUP_ATTRIBUTE_KEY_EXCEEDS_LIMIT.value == value) {
                return THE_LENGTH_OF_GROUP_ATTRIBUTE_KEY_EXCEEDS_LIMIT;
            } else if (THE_LENGTH_OF_GROUP_ATTRIBUTE_VALUE_EXCEEDS_LIMIT.value == value) {
                return THE_LENGTH_OF_GROUP_ATTRIBUTE_VALUE_EXCEEDS_LIMIT;
            } else if (THE_TOTAL_LENGTH_OF_GROUP_ATTRIBUTE_VALUE_EXCEEDS_LIMIT.value == value) {
                return THE_TOTAL_LENGTH_OF_GROUP_ATTRIBUTE_VALUE_EXCEEDS_LIMIT;
            } else if (NO_CORRESPONDING_OPERATION_AUTHORITY.value == value) {
                return NO_CORRESPONDING_OPERATION_AUTHORITY;
            } else if (GROUP_DATABASE_ERROR.value == value) {
                return GROUP_DATABASE_ERROR;
            } else if (CONVERSATION_COMMON_ERROR.value == value) {
                return CONVERSATION_COMMON_ERROR;
            } else if (CONVERSATION_SERVER_ERROR.value == value) {
                return CONVERSATION_SERVER_ERROR;
            } else if (CONVERSATION_DOES_NOT_EXIST.value == value) {
                return CONVERSATION_DOES_NOT_EXIST;
            } else if (CONVERSATION_PINNED_LIST_REACHED_LIMIT.value == value) {
                // Conversation codes stop at 6000604. The next tests are the 60007xx database
                // codes, which are declared after the friend codes but tested before them.
                return CONVERSATION_PINNED_LIST_REACHED_LIMIT;
            } else if (OPEN_DATABASE_ERROR.value == value) {
                return OPEN_DATABASE_ERROR;
            } else if (MODIFY_DATABASE_ERROR.value == value) {
                return MODIFY_DATABASE_ERROR;
            } else if (DELETE_DATABASE_ERROR.value == value) {
                return DELETE_DATABASE_ERROR;
            } else if (SELETE_DATABASE_ERROR.value == value) {
                return SELETE_DATABASE_ERROR;
            } else if (RECEIPT_READ_ERROR.value == value) {
                // The codes 6000277 to 6000280 and 6000282 are tested here, after the database
                // codes, even though they are numerically near the call codes.
                return RECEIPT_READ_ERROR;
            } else if (MESSAGE_EXCEEDS_REVOKE_TIME.value == value) {
                return MESSAGE_EXCEEDS_REVOKE_TIME;
            } else if (MESSAGE_HAS_BEEN_REVOKED.value == value) {
                return MESSAGE_HAS_BEEN_REVOKED;
            } else if (MESSAGE_REACTION_TYPE_EXISTED.value == value) {
                return MESSAGE_REACTION_TYPE_EXISTED;
            } else if (MESSAGE_RECEIPT_LIMIT.value == value) {
                // 6000281 already matched in the call block earlier. Here the receipt and revoke
                // codes therefore go from 6000280 straight to 6000282.
                return MESSAGE_RECEIPT_LIMIT;
            } else if (GROUP_WITH_DISMISSED.value == value) {
                // 6000527 is tested here, after the message codes, not beside the other group
                // codes. No other constant holds 6000527, so getZIMErrorCode(6000527) returns
                // GROUP_WITH_DISMISSED regardless of this placement.
                return GROUP_WITH_DISMISSED;
            } else if (USER_ALREADY_IN_THE_CALL.value == value) {
                return USER_ALREADY_IN_THE_CALL;
            } else if (FRIENDS_NUM_LIMIT.value == value) {
                return FRIENDS_NUM_LIMIT;
            } else if (SENDER_IN_BLACKLIST.value == value) {
                // USER_ALREADY_IN_THE_CALL (6000283), FRIENDS_NUM_LIMIT (6000801) and
                // SENDER_IN_BLACKLIST (6000284) are tested in that order, interleaving two ranges.
                // The declarations also put 6000284 before 6000283. getZIMErrorCode(6000284)
                // reaches this branch only after the 6000283 and 6000801 tests fail, and each
                // distinct code still yields its own constant.
                return SENDER_IN_BLACKLIST;
            } else if (FRIEND_APPLICATION_STATUS_ERROR.value == value) {
                return FRIEND_APPLICATION_STATUS_ERROR;
            } else if (IS_ALREADY_YOUR_FRIEND.value == value) {
                return IS_ALREADY_YOUR_FRIEND;
            } else if (ALREADY_ADD_TO_BLACKLIST.value == value) {
                return ALREADY_ADD_TO_BLACKLIST;
            } else if (CANNOT_ADD_SELF_TO_BLACKLIST.value == value) {
                return CANNOT_ADD_SELF_TO_BLACKLIST;
            } else if (ALREADY_DELETE_FROM_BLACKLIST.value == value) {
                return ALREADY_DELETE_FROM_BLACKLIST;
            } else if (USER_NOT_IN_BLACKLIST.value == value) {
                return USER_NOT_IN_BLACKLIST;
            } else if (BLACKLIST_LIST_QUANTITY_LIMIT.value == value) {
                return BLACKLIST_LIST_QUANTITY_LIMIT;
            } else if (FRIEND_OPERATION_LIMIT_EXCEEDED.value == value) {
                return FRIEND_OPERATION_LIMIT_EXCEEDED;
            } else if (CANNOT_ADD_SELF_TO_FRIEND_LIST.value == value) {
                return CANNOT_ADD_SELF_TO_FRIEND_LIST;
            } else if (FRIEND_ARE_UNREGISTERED.value == value) {
                return FRIEND_ARE_UNREGISTERED;
            } else if (NOT_YOUR_FRIEND.value == value) {
                return NOT_YOUR_FRIEND;
            } else if (CANNOT_DELETE_SELF.value == value) {
                return CANNOT_DELETE_SELF;
            } else if (FRIEND_APPLICATION_EXPIRED.value == value) {
                // The friend branches from 6000802 to 6000814 run in numeric order ending here.
                // 6000815 and 6000816 matched in the room block, so no friend or blacklist code is
                // tested after this point.
                return FRIEND_APPLICATION_EXPIRED;
            } else if (CACHE_FILE_OPEN_FAILED.value == value) {
                // The six cache codes, 6000240 to 6000245, are the last group tested before the
                // fallback. They are declared among the message and file codes, yet every
                // preceding comparison must fail before they are checked. getZIMErrorCode(6000245)
                // therefore runs the longest sequence of comparisons of any input that matches a
                // constant.
                return CACHE_FILE_OPEN_FAILED;
            } else if (CACHE_FILE_EXPORT_OR_IMPORT_IS_IN_PROGRESS_CURRENTLY.value == value) {
                return CACHE_FILE_EXPORT_OR_IMPORT_IS_IN_PROGRESS_CURRENTLY;
            } else if (CACHE_FILE_ONLY_CAN_IMPORT_CACHE_OF_ONESELF.value == value) {
                return CACHE_FILE_ONLY_CAN_IMPORT_CACHE_OF_ONESELF;
            } else if (CACHE_FILE_EXPORT_FAILED.value == value) {
                return CACHE_FILE_EXPORT_FAILED;
            } else if (CACHE_FILE_IMPORT_FAILED.value == value) {
                return CACHE_FILE_IMPORT_FAILED;
            } else if (CACHE_FILE_JSON_PARSE_FAILED.value == value) {
                return CACHE_FILE_JSON_PARSE_FAILED;
            } else {
                // Reached by every int that no branch matched, for example -1, 2, 6000014, 6000305
                // or 6000900. The result is FAILED, the same constant returned for input 1 above.
                // No exception is raised for an unknown code, so callers see an unknown code only
                // as FAILED.
                return FAILED;
            }
        } catch (Exception err) {
            // Rethrows any Exception caught from the comparisons as an unchecked RuntimeException
            // with a fixed message, so the method declares no checked exceptions to its callers.
            throw new RuntimeException("The enumeration cannot be found");
        }
    }

}
