/*
 * Mutable holder for one boolean, IsDeleteAfterOwnerLeft, plus the flag, accessed through getters
 * and setters that store and return values unchanged.
 */
package im.zego.zim.internal.generated;

public final class ZIMGenRoomMemberAttributesSetConfig {

    

    /**
     * Defaults to false after the no-argument constructor; unlike the room-attribute set configs,
     * this type has no IsForce or IsUpdateOwner field.
     */
    boolean IsDeleteAfterOwnerLeft;

    

    boolean IsNullFromJava;

    public ZIMGenRoomMemberAttributesSetConfig() {
    }

    public ZIMGenRoomMemberAttributesSetConfig(boolean isDeleteAfterOwnerLeft,boolean isNullFromJava) {
        this.IsDeleteAfterOwnerLeft = isDeleteAfterOwnerLeft;
        this.IsNullFromJava = isNullFromJava;
    }

    public boolean getIsDeleteAfterOwnerLeft(){
        return this.IsDeleteAfterOwnerLeft;
    }

    public void setIsDeleteAfterOwnerLeft(boolean isDeleteAfterOwnerLeft){
        this.IsDeleteAfterOwnerLeft = isDeleteAfterOwnerLeft;
    }

    public boolean getIsNullFromJava(){
        return this.IsNullFromJava;
    }

    public void setIsNullFromJava(boolean isNullFromJava){
        this.IsNullFromJava = isNullFromJava;
    }

    @Override
    public String toString() {
        // Prints both booleans in declaration order, for example
        // ZIMGenRoomMemberAttributesSetConfig{IsDeleteAfterOwnerLeft=true,IsNullFromJava=false}.
        return "ZIMGenRoomMemberAttributesSetConfig{" +
          "IsDeleteAfterOwnerLeft=" + IsDeleteAfterOwnerLeft  +
          ",IsNullFromJava=" + IsNullFromJava  +
        "}";
    }
}
