/*
 * Mutable holder for two Strings and a boolean flag, with pass-through accessors and a toString
 * that prints them.
 */
package im.zego.zim.internal.generated;

public final class ZIMGenRoomInfo {

    

    String RoomId;

    

    String RoomName;

    

    boolean IsNullFromJava;

    public ZIMGenRoomInfo() {
    }

    /**
     * Neither string is checked, so null or empty values are stored as given.
     */
    public ZIMGenRoomInfo(String roomId,String roomName,boolean isNullFromJava) {
        this.RoomId = roomId;
        this.RoomName = roomName;
        this.IsNullFromJava = isNullFromJava;
    }

    public String getRoomId(){
        return this.RoomId;
    }

    public void setRoomId(String roomId){
        this.RoomId = roomId;
    }

    public String getRoomName(){
        return this.RoomName;
    }

    public void setRoomName(String roomName){
        this.RoomName = roomName;
    }

    public boolean getIsNullFromJava(){
        return this.IsNullFromJava;
    }

    public void setIsNullFromJava(boolean isNullFromJava){
        this.IsNullFromJava = isNullFromJava;
    }

    @Override
    public String toString() {
        // A null RoomName renders as RoomName=null, because string concatenation turns null into
        // that text.
        return "ZIMGenRoomInfo{" +
          "RoomId=" + RoomId  +
          ",RoomName=" + RoomName  +
          ",IsNullFromJava=" + IsNullFromJava  +
        "}";
    }
}
