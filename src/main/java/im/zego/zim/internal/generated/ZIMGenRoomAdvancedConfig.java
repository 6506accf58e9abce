/*
 * Mutable holder for a String-to-String HashMap, a long and a boolean flag. Its getters and
 * setters pass values through untouched, and toString prints all three.
 */
package im.zego.zim.internal.generated;

import java.util.HashMap;

public final class ZIMGenRoomAdvancedConfig {

    

    /**
     * The map reference is stored and returned as is, so entries a caller adds or removes
     * afterward show up here too; it stays null after the no-argument constructor.
     */
    HashMap<String,String> RoomAttributes;

    

    long RoomDestroyDelayTime;

    

    boolean IsNullFromJava;

    public ZIMGenRoomAdvancedConfig() {
    }

    public ZIMGenRoomAdvancedConfig(HashMap<String,String> roomAttributes,long roomDestroyDelayTime,boolean isNullFromJava) {
        this.RoomAttributes = roomAttributes;
        this.RoomDestroyDelayTime = roomDestroyDelayTime;
        this.IsNullFromJava = isNullFromJava;
    }

    public HashMap<String,String> getRoomAttributes(){
        return this.RoomAttributes;
    }

    public void setRoomAttributes(HashMap<String,String> roomAttributes){
        this.RoomAttributes = roomAttributes;
    }

    public long getRoomDestroyDelayTime(){
        return this.RoomDestroyDelayTime;
    }

    public void setRoomDestroyDelayTime(long roomDestroyDelayTime){
        this.RoomDestroyDelayTime = roomDestroyDelayTime;
    }

    public boolean getIsNullFromJava(){
        return this.IsNullFromJava;
    }

    public void setIsNullFromJava(boolean isNullFromJava){
        this.IsNullFromJava = isNullFromJava;
    }

    @Override
    public String toString() {
        // A map holding k mapped to v prints as RoomAttributes={k=v}, using HashMap's own format,
        // whose entry order is not fixed.
        return "ZIMGenRoomAdvancedConfig{" +
          "RoomAttributes=" + RoomAttributes  +
          ",RoomDestroyDelayTime=" + RoomDestroyDelayTime  +
          ",IsNullFromJava=" + IsNullFromJava  +
        "}";
    }
}
