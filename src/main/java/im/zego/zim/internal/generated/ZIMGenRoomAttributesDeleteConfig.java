/*
 * Mutable holder for one boolean, IsForce, plus the flag, with accessors that store and return
 * them unchanged.
 */
package im.zego.zim.internal.generated;

public final class ZIMGenRoomAttributesDeleteConfig {

    

    boolean IsForce;

    

    boolean IsNullFromJava;

    /**
     * Leaves both booleans false.
     */
    public ZIMGenRoomAttributesDeleteConfig() {
    }

    /**
     * Stores both arguments without checks.
     */
    public ZIMGenRoomAttributesDeleteConfig(boolean isForce,boolean isNullFromJava) {
        this.IsForce = isForce;
        this.IsNullFromJava = isNullFromJava;
    }

    public boolean getIsForce(){
        return this.IsForce;
    }

    public void setIsForce(boolean isForce){
        this.IsForce = isForce;
    }

    public boolean getIsNullFromJava(){
        return this.IsNullFromJava;
    }

    public void setIsNullFromJava(boolean isNullFromJava){
        this.IsNullFromJava = isNullFromJava;
    }

    @Override
    public String toString() {
        // With isForce true and the flag false, this prints
        // ZIMGenRoomAttributesDeleteConfig{IsForce=true,IsNullFromJava=false}.
        return "ZIMGenRoomAttributesDeleteConfig{" +
          "IsForce=" + IsForce  +
          ",IsNullFromJava=" + IsNullFromJava  +
        "}";
    }
}
