/*
 * Groups three object references, of types ZIMGenUserRule, ZIMGenFullUserInfo and
 * ZIMGenUserStatus, with a boolean flag. Its accessors store and return the references unchanged.
 */
package im.zego.zim.internal.generated;

/**
 * The class itself is package-private, so although its constructors and methods are public, only
 * code in this package can name or build it.
 */
final class ZIMGenSelfUserInfo {

    

    ZIMGenUserRule UserRule;

    

    ZIMGenFullUserInfo UserFullInfo;

    

    ZIMGenUserStatus UserStatus;

    

    boolean IsNullFromJava;

    public ZIMGenSelfUserInfo() {
    }

    /**
     * References are stored without copying, and any of them may be null; the no-argument
     * constructor leaves all three null.
     */
    public ZIMGenSelfUserInfo(ZIMGenUserRule userRule,ZIMGenFullUserInfo userFullInfo,ZIMGenUserStatus userStatus,boolean isNullFromJava) {
        this.UserRule = userRule;
        this.UserFullInfo = userFullInfo;
        this.UserStatus = userStatus;
        this.IsNullFromJava = isNullFromJava;
    }

    public ZIMGenUserRule getUserRule(){
        return this.UserRule;
    }

    public void setUserRule(ZIMGenUserRule userRule){
        this.UserRule = userRule;
    }

    public ZIMGenFullUserInfo getUserFullInfo(){
        return this.UserFullInfo;
    }

    public void setUserFullInfo(ZIMGenFullUserInfo userFullInfo){
        this.UserFullInfo = userFullInfo;
    }

    public ZIMGenUserStatus getUserStatus(){
        return this.UserStatus;
    }

    public void setUserStatus(ZIMGenUserStatus userStatus){
        this.UserStatus = userStatus;
    }

    public boolean getIsNullFromJava(){
        return this.IsNullFromJava;
    }

    public void setIsNullFromJava(boolean isNullFromJava){
        this.IsNullFromJava = isNullFromJava;
    }

    @Override
    public String toString() {
        // Each nested object is rendered through its own toString, or as null when unset.
        return "ZIMGenSelfUserInfo{" +
          "UserRule=" + UserRule  +
          ",UserFullInfo=" + UserFullInfo  +
          ",UserStatus=" + UserStatus  +
          ",IsNullFromJava=" + IsNullFromJava  +
        "}";
    }
}
