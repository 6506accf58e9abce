/*
 * Mutable holder for three booleans and a flag, read and written through pass-through accessors or
 * directly by same-package code, since the fields are package-private.
 */
package im.zego.zim.internal.generated;

/**
 * Its fields match ZIMGenRoomAttributesSetConfig exactly, yet the two are separate types, so a
 * value of one cannot be passed where the other is expected without copying each field.
 */
public final class ZIMGenRoomAttributesBatchOperationConfig {

    

    boolean IsForce;

    

    boolean IsDeleteAfterOwnerLeft;

    

    boolean IsUpdateOwner;

    

    boolean IsNullFromJava;

    public ZIMGenRoomAttributesBatchOperationConfig() {
    }

    /**
     * Parameters follow field order: isForce, isDeleteAfterOwnerLeft, isUpdateOwner, then the
     * flag. Because all four are boolean, swapping two of them still compiles.
     */
    public ZIMGenRoomAttributesBatchOperationConfig(boolean isForce,boolean isDeleteAfterOwnerLeft,boolean isUpdateOwner,boolean isNullFromJava) {
        this.IsForce = isForce;
        this.IsDeleteAfterOwnerLeft = isDeleteAfterOwnerLeft;
        this.IsUpdateOwner = isUpdateOwner;
        this.IsNullFromJava = isNullFromJava;
    }

    public boolean getIsForce(){
        return this.IsForce;
    }

    public void setIsForce(boolean isForce){
        this.IsForce = isForce;
    }

    public boolean getIsDeleteAfterOwnerLeft(){
        return this.IsDeleteAfterOwnerLeft;
    }

    public void setIsDeleteAfterOwnerLeft(boolean isDeleteAfterOwnerLeft){
        this.IsDeleteAfterOwnerLeft = isDeleteAfterOwnerLeft;
    }

    public boolean getIsUpdateOwner(){
        return this.IsUpdateOwner;
    }

    public void setIsUpdateOwner(boolean isUpdateOwner){
        this.IsUpdateOwner = isUpdateOwner;
    }

    public boolean getIsNullFromJava(){
        return this.IsNullFromJava;
    }

    public void setIsNullFromJava(boolean isNullFromJava){
        this.IsNullFromJava = isNullFromJava;
    }

    @Override
    public String toString() {
        return "ZIMGenRoomAttributesBatchOperationConfig{" +
          "IsForce=" + IsForce  +
          ",IsDeleteAfterOwnerLeft=" + IsDeleteAfterOwnerLeft  +
          ",IsUpdateOwner=" + IsUpdateOwner  +
          ",IsNullFromJava=" + IsNullFromJava  +
        "}";
    }
}
