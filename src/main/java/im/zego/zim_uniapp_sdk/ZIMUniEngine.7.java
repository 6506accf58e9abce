package im.zego.zim_uniapp_sdk;
import com.taobao.weex.bridge.JSCallback;

import im.zego.zim.ZIM;
import im.zego.zim.callback.ZIMGroupAliasUpdatedCallback;
import im.zego.zim.callback.ZIMGroupAttributesOperatedCallback;
import im.zego.zim.callback.ZIMGroupAttributesQueriedCallback;
import im.zego.zim.callback.ZIMGroupAvatarUrlUpdatedCallback;
import im.zego.zim.callback.ZIMGroupInfoQueriedCallback;
import im.zego.zim.callback.ZIMGroupJoinApplicationSentCallback;
import im.zego.zim.callback.ZIMGroupMemberCountQueriedCallback;
import im.zego.zim.callback.ZIMGroupMemberInfoQueriedCallback;
import im.zego.zim.callback.ZIMGroupMemberKickedCallback;
import im.zego.zim.callback.ZIMGroupMemberListQueriedCallback;
import im.zego.zim.callback.ZIMGroupMemberNicknameUpdatedCallback;
import im.zego.zim.callback.ZIMGroupMemberRoleUpdatedCallback;
import im.zego.zim.callback.ZIMGroupNameUpdatedCallback;
import im.zego.zim.callback.ZIMGroupOwnerTransferredCallback;
import im.zego.zim.callback.ZIMGroupUsersInvitedCallback;
import im.zego.zim.entity.ZIMError;
import im.zego.zim.entity.ZIMErrorUserInfo;
import im.zego.zim.entity.ZIMGroupFullInfo;
import im.zego.zim.entity.ZIMGroupMemberInfo;
import im.zego.zim.enums.ZIMErrorCode;
import io.dcloud.feature.uniapp.common.UniModule;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Bridge from the uni-app JS layer to the ZIM group APIs. Every method reads "handle" from params
 * to pick a ZIM instance and passes the other fields to the SDK. Each SDK callback settles the JS
 * call through exactly one of resolve or reject.
 */
public class ZIMUniEngine extends UniModule {
	/**
	 * Keyed by the handle string sent from JS. A missing or unknown handle looks up as null, and
	 * every method turns that into a reject.
	 */
	private final HashMap<String, ZIM> engineMap = new HashMap<>();

	public void updateGroupName(com.alibaba.fastjson.JSONObject params, final JSCallback resolve, final JSCallback reject) {
		String handle = params.getString("handle");
		ZIM engine = engineMap.get(handle);
		// Rejects before the SDK is called. No SDK callback is registered, so this reject is the
		// only answer the JS side gets for the call.
		if (engine == null) {
			performUniModuleCallback(reject, noInstanceError());
			return;
		}

		String groupName = params.getString("groupName");
		String groupID = params.getString("groupID");
		// The callback's groupID and groupName parameters shadow the outer locals. The resolved
		// object therefore echoes the values the SDK reports, not the request values; the same
		// holds in every method below.
		engine.updateGroupName(groupName, groupID, new ZIMGroupNameUpdatedCallback() {
			@Override
			public void onGroupNameUpdated(String groupID, String groupName, ZIMError errorInfo) {
		
				// Only ZIMErrorCode.SUCCESS resolves. Every other code is converted by
				// tranErrorInfo and sent to reject.
				if (errorInfo.code == ZIMErrorCode.SUCCESS) {
					com.alibaba.fastjson.JSONObject outModel = new com.alibaba.fastjson.JSONObject();
					outModel.put("groupID", groupID);
					outModel.put("groupName", groupName);
					performUniModuleCallback(resolve, outModel);
		
				} else {
					performUniModuleCallback(reject, tranErrorInfo(errorInfo));
				
				}
			}
		});
	}

	public void updateGroupAvatarUrl(com.alibaba.fastjson.JSONObject params, final JSCallback resolve, final JSCallback reject) {
		String handle = params.getString("handle");
		ZIM engine = engineMap.get(handle);
		if (engine == null) {
			performUniModuleCallback(reject, noInstanceError());
			return;
		}

		String groupAvatarUrl = params.getString("groupAvatarUrl");
		String groupID = params.getString("groupID");
		engine.updateGroupAvatarUrl(groupAvatarUrl, groupID, new ZIMGroupAvatarUrlUpdatedCallback() {
			@Override
			public void onGroupAvatarUrlUpdated(String groupID, String groupAvatarUrl, ZIMError errorInfo) {
		
				if (errorInfo.code == ZIMErrorCode.SUCCESS) {
					com.alibaba.fastjson.JSONObject outModel = new com.alibaba.fastjson.JSONObject();
					outModel.put("groupID", groupID);
					outModel.put("groupAvatarUrl", groupAvatarUrl);
					performUniModuleCallback(resolve, outModel);
		
				} else {
					performUniModuleCallback(reject, tranErrorInfo(errorInfo));
				
				}
			}
		});
	}

	public void updateGroupAlias(com.alibaba.fastjson.JSONObject params, final JSCallback resolve, final JSCallback reject) {
		String handle = params.getString("handle");
		ZIM engine = engineMap.get(handle);
		if (engine == null) {
			performUniModuleCallback(reject, noInstanceError());
			return;
		}

		String groupAlias = params.getString("groupAlias");
		String groupID = params.getString("groupID");
		engine.updateGroupAlias(groupAlias, groupID, new ZIMGroupAliasUpdatedCallback() {
			@Override
			public void onGroupAliasUpdated(String groupID, String groupAlias, ZIMError errorInfo) {
		
				if (errorInfo.code == ZIMErrorCode.SUCCESS) {
					com.alibaba.fastjson.JSONObject outModel = new com.alibaba.fastjson.JSONObject();
					outModel.put("groupID", groupID);
					outModel.put("groupAlias", groupAlias);
					performUniModuleCallback(resolve, outModel);
		
				} else {
					performUniModuleCallback(reject, tranErrorInfo(errorInfo));
				
				}
			}
		});
	}

	public void queryGroupInfo(com.alibaba.fastjson.JSONObject params, final JSCallback resolve, final JSCallback reject) {
		String handle = params.getString("handle");
		ZIM engine = engineMap.get(handle);
		if (engine == null) {
			performUniModuleCallback(reject, noInstanceError());
			return;
		}

		String groupID = params.getString("groupID");
		engine.queryGroupInfo(groupID, new ZIMGroupInfoQueriedCallback() {
			@Override
			public void onGroupInfoQueried(ZIMGroupFullInfo groupInfo, ZIMError errorInfo) {
		
				if (errorInfo.code == ZIMErrorCode.SUCCESS) {
					com.alibaba.fastjson.JSONObject outModel = new com.alibaba.fastjson.JSONObject();
					outModel.put("groupInfo", ZIMUniConverter.mZIMGroupFullInfo(groupInfo));
					performUniModuleCallback(resolve, outModel);
		
				} else {
					performUniModuleCallback(reject, tranErrorInfo(errorInfo));
				
				}
			}
		});
	}

	/**
	 * Sets several attributes in one call. The JSON object under "groupAttributes" is turned into
	 * a String map by the converter before the SDK call.
	 */
	public void setGroupAttributes(com.alibaba.fastjson.JSONObject params, final JSCallback resolve, final JSCallback reject) {
		String handle = params.getString("handle");
		ZIM engine = engineMap.get(handle);
		if (engine == null) {
			performUniModuleCallback(reject, noInstanceError());
			return;
		}

		java.util.HashMap<String, String> groupAttributes = ZIMUniConverter.oJsonObjectToHashMap(params.getJSONObject("groupAttributes"));
		
		String groupID = params.getString("groupID");
		engine.setGroupAttributes(groupAttributes, groupID, new ZIMGroupAttributesOperatedCallback() {
			@Override
			public void onGroupAttributesOperated(String groupID, ArrayList<String> errorKeys, ZIMError errorInfo) {
		
				// The resolve path also forwards errorKeys. A resolve alone is therefore not the
				// whole outcome, and callers should inspect errorKeys too.
				if (errorInfo.code == ZIMErrorCode.SUCCESS) {
					com.alibaba.fastjson.JSONObject outModel = new com.alibaba.fastjson.JSONObject();
					outModel.put("groupID", groupID);
					outModel.put("errorKeys", errorKeys);
					performUniModuleCallback(resolve, outModel);
		
				} else {
					performUniModuleCallback(reject, tranErrorInfo(errorInfo));
				
				}
			}
		});
	}

	public void deleteGroupAttributes(com.alibaba.fastjson.JSONObject params, final JSCallback resolve, final JSCallback reject) {
		String handle = params.getString("handle");
		ZIM engine = engineMap.get(handle);
		if (engine == null) {
			performUniModuleCallback(reject, noInstanceError());
			return;
		}

		
		String groupID = params.getString("groupID");
		engine.deleteGroupAttributes(ZIMUniConverter.oStringNotNullList(params.getJSONArray("keys")), groupID, new ZIMGroupAttributesOperatedCallback() {
			@Override
			public void onGroupAttributesOperated(String groupID, ArrayList<String> errorKeys, ZIMError errorInfo) {
		
				// As with setting attributes, errorKeys travels with a successful result rather
				// than causing a reject.
				if (errorInfo.code == ZIMErrorCode.SUCCESS) {
					com.alibaba.fastjson.JSONObject outModel = new com.alibaba.fastjson.JSONObject();
					outModel.put("groupID", groupID);
					outModel.put("errorKeys", errorKeys);
					performUniModuleCallback(resolve, outModel);
		
				} else {
					performUniModuleCallback(reject, tranErrorInfo(errorInfo));
				
				}
			}
		});
	}

	public void queryGroupAttributes(com.alibaba.fastjson.JSONObject params, final JSCallback resolve, final JSCallback reject) {
		String handle = params.getString("handle");
		ZIM engine = engineMap.get(handle);
		if (engine == null) {
			performUniModuleCallback(reject, noInstanceError());
			return;
		}

		
		String groupID = params.getString("groupID");
		// The "keys" array goes through the same converter as in deleteGroupAttributes before
		// reaching the SDK.
		engine.queryGroupAttributes(ZIMUniConverter.oStringNotNullList(params.getJSONArray("keys")), groupID, new ZIMGroupAttributesQueriedCallback() {
			@Override
			public void onGroupAttributesQueried(String groupID, HashMap<String, String> groupAttributes, ZIMError errorInfo) {
		
				if (errorInfo.code == ZIMErrorCode.SUCCESS) {
					com.alibaba.fastjson.JSONObject outModel = new com.alibaba.fastjson.JSONObject();
					outModel.put("groupID", groupID);
					outModel.put("groupAttributes", groupAttributes);
					performUniModuleCallback(resolve, outModel);
		
				} else {
					performUniModuleCallback(reject, tranErrorInfo(errorInfo));
				
				}
			}
		});
	}

	public void queryGroupAllAttributes(com.alibaba.fastjson.JSONObject params, final JSCallback resolve, final JSCallback reject) {
		String handle = params.getString("handle");
		ZIM engine = engineMap.get(handle);
		if (engine == null) {
			performUniModuleCallback(reject, noInstanceError());
			return;
		}

		String groupID = params.getString("groupID");
		// Takes no key list. Only groupID is read from params, and the whole attribute map comes
		// back in the result.
		engine.queryGroupAllAttributes(groupID, new ZIMGroupAttributesQueriedCallback() {
			@Override
			public void onGroupAttributesQueried(String groupID, HashMap<String, String> groupAttributes, ZIMError errorInfo) {
		
				if (errorInfo.code == ZIMErrorCode.SUCCESS) {
					com.alibaba.fastjson.JSONObject outModel = new com.alibaba.fastjson.JSONObject();
					outModel.put("groupID", groupID);
					outModel.put("groupAttributes", groupAttributes);
					performUniModuleCallback(resolve, outModel);
		
				} else {
					performUniModuleCallback(reject, tranErrorInfo(errorInfo));
				
				}
			}
		});
	}

	public void setGroupMemberNickname(com.alibaba.fastjson.JSONObject params, final JSCallback resolve, final JSCallback reject) {
		String handle = params.getString("handle");
		ZIM engine = engineMap.get(handle);
		if (engine == null) {
			performUniModuleCallback(reject, noInstanceError());
			return;
		}

		String nickname = params.getString("nickname");
		String forUserID = params.getString("forUserID");
		String groupID = params.getString("groupID");
		engine.setGroupMemberNickname(nickname, forUserID, groupID, new ZIMGroupMemberNicknameUpdatedCallback() {
			@Override
			public void onGroupMemberNicknameUpdated(String groupID, String forUserID, String nickname, ZIMError errorInfo) {
		
				if (errorInfo.code == ZIMErrorCode.SUCCESS) {
					com.alibaba.fastjson.JSONObject outModel = new com.alibaba.fastjson.JSONObject();
					outModel.put("groupID", groupID);
					outModel.put("forUserID", forUserID);
					outModel.put("nickname", nickname);
					performUniModuleCallback(resolve, outModel);
		
				} else {
					performUniModuleCallback(reject, tranErrorInfo(errorInfo));
				
				}
			}
		});
	}

	/**
	 * Unlike the string fields, the role is read as a primitive int.
	 */
	public void setGroupMemberRole(com.alibaba.fastjson.JSONObject params, final JSCallback resolve, final JSCallback reject) {
		String handle = params.getString("handle");
		ZIM engine = engineMap.get(handle);
		if (engine == null) {
			performUniModuleCallback(reject, noInstanceError());
			return;
		}

		// fastjson's getIntValue yields 0 when "role" is absent or null. A missing role is
		// therefore sent to the SDK as 0 rather than rejected.
		int role = params.getIntValue("role");
		String forUserID = params.getString("forUserID");
		String groupID = params.getString("groupID");
		engine.setGroupMemberRole(role, forUserID, groupID, new ZIMGroupMemberRoleUpdatedCallback() {
			@Override
			public void onGroupMemberRoleUpdated(String groupID, String forUserID, int role, ZIMError errorInfo) {
		
				// The resolved object holds only groupID and forUserID. The role delivered to this
				// callback is not copied into it.
				if (errorInfo.code == ZIMErrorCode.SUCCESS) {
					com.alibaba.fastjson.JSONObject outModel = new com.alibaba.fastjson.JSONObject();
					outModel.put("groupID", groupID);
					outModel.put("forUserID", forUserID);
					performUniModuleCallback(resolve, outModel);
		
				} else {
					performUniModuleCallback(reject, tranErrorInfo(errorInfo));
				
				}
			}
		});
	}

	public void transferGroupOwner(com.alibaba.fastjson.JSONObject params, final JSCallback resolve, final JSCallback reject) {
		String handle = params.getString("handle");
		ZIM engine = engineMap.get(handle);
		if (engine == null) {
			performUniModuleCallback(reject, noInstanceError());
			return;
		}

		String toUserID = params.getString("toUserID");
		String groupID = params.getString("groupID");
		engine.transferGroupOwner(toUserID, groupID, new ZIMGroupOwnerTransferredCallback() {
			@Override
			public void onGroupOwnerTransferred(String groupID, String toUserID, ZIMError errorInfo) {
		
				if (errorInfo.code == ZIMErrorCode.SUCCESS) {
					com.alibaba.fastjson.JSONObject outModel = new com.alibaba.fastjson.JSONObject();
					outModel.put("groupID", groupID);
					outModel.put("toUserID", toUserID);
					performUniModuleCallback(resolve, outModel);
		
				} else {
					performUniModuleCallback(reject, tranErrorInfo(errorInfo));
				
				}
			}
		});
	}

	public void queryGroupMemberInfo(com.alibaba.fastjson.JSONObject params, final JSCallback resolve, final JSCallback reject) {
		String handle = params.getString("handle");
		ZIM engine = engineMap.get(handle);
		if (engine == null) {
			performUniModuleCallback(reject, noInstanceError());
			return;
		}

		String userID = params.getString("userID");
		String groupID = params.getString("groupID");
		engine.queryGroupMemberInfo(userID, groupID, new ZIMGroupMemberInfoQueriedCallback() {
			@Override
			public void onGroupMemberInfoQueried(String groupID, ZIMGroupMemberInfo userInfo, ZIMError errorInfo) {
		
				if (errorInfo.code == ZIMErrorCode.SUCCESS) {
					com.alibaba.fastjson.JSONObject outModel = new com.alibaba.fastjson.JSONObject();
					outModel.put("groupID", groupID);
					outModel.put("userInfo", ZIMUniConverter.mZIMGroupMemberInfo(userInfo));
					performUniModuleCallback(resolve, outModel);
		
				} else {
					performUniModuleCallback(reject, tranErrorInfo(errorInfo));
				
				}
			}
		});
	}

	/**
	 * Invites all IDs from the "userIDs" array in one SDK call. The outcome for individual users
	 * is reported inside the resolved object.
	 */
	public void inviteUsersIntoGroup(com.alibaba.fastjson.JSONObject params, final JSCallback resolve, final JSCallback reject) {
		String handle = params.getString("handle");
		ZIM engine = engineMap.get(handle);
		if (engine == null) {
			performUniModuleCallback(reject, noInstanceError());
			return;
		}

		
		String groupID = params.getString("groupID");
		engine.inviteUsersIntoGroup(ZIMUniConverter.oStringNotNullList(params.getJSONArray("userIDs")), groupID, new ZIMGroupUsersInvitedCallback() {
			@Override
			public void onGroupUsersInvited(String groupID, ArrayList<ZIMGroupMemberInfo> userList, ArrayList<ZIMErrorUserInfo> errorUserList, ZIMError errorInfo) {
		
				// On SUCCESS both userList and errorUserList are forwarded. Failures for
				// individual users appear in errorUserList rather than as a reject.
				if (errorInfo.code == ZIMErrorCode.SUCCESS) {
					com.alibaba.fastjson.JSONObject outModel = new com.alibaba.fastjson.JSONObject();
					outModel.put("groupID", groupID);
					outModel.put("userList", ZIMUniConverter.mZIMGroupMemberInfoList(userList));
					outModel.put("errorUserList", ZIMUniConverter.mZIMErrorUserInfoList(errorUserList));
					performUniModuleCallback(resolve, outModel);
		
				} else {
					performUniModuleCallback(reject, tranErrorInfo(errorInfo));
				
				}
			}
		});
	}

	/**
	 * Removes all IDs from the "userIDs" array in one SDK call. As with invitations, the outcome
	 * for individual users comes back in the resolved object.
	 */
	public void kickGroupMembers(com.alibaba.fastjson.JSONObject params, final JSCallback resolve, final JSCallback reject) {
		String handle = params.getString("handle");
		ZIM engine = engineMap.get(handle);
		if (engine == null) {
			performUniModuleCallback(reject, noInstanceError());
			return;
		}

		
		String groupID = params.getString("groupID");
		engine.kickGroupMembers(ZIMUniConverter.oStringNotNullList(params.getJSONArray("userIDs")), groupID, new ZIMGroupMemberKickedCallback() {
			@Override
			public void onGroupMemberKicked(String groupID, ArrayList<String> kickedUserIDList, ArrayList<ZIMErrorUserInfo> errorUserList, ZIMError errorInfo) {
		
				// On SUCCESS, users that were not removed are listed in errorUserList next to
				// kickedUserIDList, without a reject.
				if (errorInfo.code == ZIMErrorCode.SUCCESS) {
					com.alibaba.fastjson.JSONObject outModel = new com.alibaba.fastjson.JSONObject();
					outModel.put("groupID", groupID);
					outModel.put("kickedUserIDList", kickedUserIDList);
					outModel.put("errorUserList", ZIMUniConverter.mZIMErrorUserInfoList(errorUserList));
					performUniModuleCallback(resolve, outModel);
		
				} else {
					performUniModuleCallback(reject, tranErrorInfo(errorInfo));
				
				}
			}
		});
	}

	/**
	 * Paged listing. Paging options come from the "config" object, and the SDK's nextFlag is
	 * returned with each page.
	 */
	public void queryGroupMemberList(com.alibaba.fastjson.JSONObject params, final JSCallback resolve, final JSCallback reject) {
		String handle = params.getString("handle");
		ZIM engine = engineMap.get(handle);
		if (engine == null) {
			performUniModuleCallback(reject, noInstanceError());
			return;
		}

		String groupID = params.getString("groupID");
		// fastjson's getJSONObject returns null when "config" is absent. That null goes to the
		// converter as is.
		com.alibaba.fastjson.JSONObject configJson = params.getJSONObject("config");
		engine.queryGroupMemberList(groupID, ZIMUniConverter.oZIMGroupMemberQueryConfig(configJson), new ZIMGroupMemberListQueriedCallback() {
			@Override
			public void onGroupMemberListQueried(String groupID, ArrayList<ZIMGroupMemberInfo> userList, int nextFlag, ZIMError errorInfo) {
		
				if (errorInfo.code == ZIMErrorCode.SUCCESS) {
					com.alibaba.fastjson.JSONObject outModel = new com.alibaba.fastjson.JSONObject();
					outModel.put("groupID", groupID);
					// nextFlag is copied unchanged from the SDK callback. The resolved object is
					// the only place the JS side receives it.
					outModel.put("nextFlag", nextFlag);
					outModel.put("userList", ZIMUniConverter.mZIMGroupMemberInfoList(userList));
					performUniModuleCallback(resolve, outModel);
		
				} else {
					performUniModuleCallback(reject, tranErrorInfo(errorInfo));
				
				}
			}
		});
	}

	public void queryGroupMemberCount(com.alibaba.fastjson.JSONObject params, final JSCallback resolve, final JSCallback reject) {
		String handle = params.getString("handle");
		ZIM engine = engineMap.get(handle);
		if (engine == null) {
			performUniModuleCallback(reject, noInstanceError());
			return;
		}

		String groupID = params.getString("groupID");
		// The count arrives as an int from the SDK and is put into the result without conversion.
		engine.queryGroupMemberCount(groupID, new ZIMGroupMemberCountQueriedCallback() {
			@Override
			public void onGroupMemberCountQueried(String groupID, int count, ZIMError errorInfo) {
		
				if (errorInfo.code == ZIMErrorCode.SUCCESS) {
					com.alibaba.fastjson.JSONObject outModel = new com.alibaba.fastjson.JSONObject();
					outModel.put("groupID", groupID);
					outModel.put("count", count);
					performUniModuleCallback(resolve, outModel);
		
				} else {
					performUniModuleCallback(reject, tranErrorInfo(errorInfo));
				
				}
			}
		});
	}

	/**
	 * Only "groupID" and the optional "config" object are read. The resolved object carries just
	 * the groupID the SDK reports.
	 */
	public void sendGroupJoinApplication(com.alibaba.fastjson.JSONObject params, final JSCallback resolve, final JSCallback reject) {
		String handle = params.getString("handle");
		ZIM engine = engineMap.get(handle);
		if (engine == null) {
			performUniModuleCallback(reject, noInstanceError());
			return;
		}

		String groupID = params.getString("groupID");
		// As in queryGroupMemberList, a missing "config" reaches the converter as null.
		com.alibaba.fastjson.JSONObject configJson = params.getJSONObject("config");
		engine.sendGroupJoinApplication(groupID, ZIMUniConverter.oZIMGroupJoinApplicationSendConfig(configJson), new ZIMGroupJoinApplicationSentCallback() {
			@Override
			public void onGroupJoinApplicationSent(String groupID, ZIMError errorInfo) {
		
				if (errorInfo.code == ZIMErrorCode.SUCCESS) {
					com.alibaba.fastjson.JSONObject outModel = new com.alibaba.fastjson.JSONObject();
					outModel.put("groupID", groupID);
					performUniModuleCallback(resolve, outModel);
		
				} else {
					performUniModuleCallback(reject, tranErrorInfo(errorInfo));
				
				}
			}
		});
	}


}
