/*
 * Mutable holder for three booleans and a flag. Each getter and setter only reads or assigns its
 * field, and toString lists all four.
 */
package im.zego.zim.internal.generated;

public final class ZIMGenRoomAttributesSetConfig {

    

    boolean IsForce;

    

    boolean IsDeleteAfterOwnerLeft;

    

    boolean IsUpdateOwner;

    

    boolean IsNullFromJava;

    /**
     * A default instance has every boolean false, so a caller who wants any option on must set it
     * explicitly.
     */
    public ZIMGenRoomAttributesSetConfig() {
    }

    /**
     * Argument order matches field order; since all four parameters are boolean, the compiler
     * cannot catch two passed in the wrong position.
     */
    public ZIMGenRoomAttributesSetConfig(boolean isForce,boolean isDeleteAfterOwnerLeft,boolean isUpdateOwner,boolean isNullFromJava) {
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
        return "ZIMGenRoomAttributesSetConfig{" +
          "IsForce=" + IsForce  +
          ",IsDeleteAfterOwnerLeft=" + IsDeleteAfterOwnerLeft  +
          ",IsUpdateOwner=" + IsUpdateOwner  +
          ",IsNullFromJava=" + IsNullFromJava  +
        "}";
    }
}
