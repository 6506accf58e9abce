/*
 * Mutable holder for one ArrayList of String user IDs plus a boolean flag, with accessors that
 * pass the list reference through unchanged.
 */
package im.zego.zim.internal.generated;

import java.util.ArrayList;

public final class ZIMGenSubscribedUserStatusQueryConfig {

    

    /**
     * Null after the no-argument constructor. Because the list is shared by reference, edits to
     * the caller's list are seen here.
     */
    ArrayList<String> UserIDs;

    

    boolean IsNullFromJava;

    public ZIMGenSubscribedUserStatusQueryConfig() {
    }

    public ZIMGenSubscribedUserStatusQueryConfig(ArrayList<String> userIDs,boolean isNullFromJava) {
        this.UserIDs = userIDs;
        this.IsNullFromJava = isNullFromJava;
    }

    public ArrayList<String> getUserIDs(){
        return this.UserIDs;
    }

    public void setUserIDs(ArrayList<String> userIDs){
        this.UserIDs = userIDs;
    }

    public boolean getIsNullFromJava(){
        return this.IsNullFromJava;
    }

    public void setIsNullFromJava(boolean isNullFromJava){
        this.IsNullFromJava = isNullFromJava;
    }

    @Override
    public String toString() {
        // Two IDs u1 and u2 print as UserIDs=[u1, u2].
        return "ZIMGenSubscribedUserStatusQueryConfig{" +
          "UserIDs=" + UserIDs  +
          ",IsNullFromJava=" + IsNullFromJava  +
        "}";
    }
}
