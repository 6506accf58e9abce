/*
 * Mutable holder for a string, a string map, four ints and a boolean flag, filled through either
 * constructor or the setters. No value is checked or copied: the map is kept by reference and the
 * ints accept any number. Fields are package-private, so same-package code can also set them
 * directly.
 */
package im.zego.zim.internal.generated;

import java.util.HashMap;

/* GroupAdvancedConfig */
public final class ZIMGenGroupAdvancedConfig {
    String GroupNotice;
    /**
     * Held by reference and null until set, because the default constructor does not create an
     * empty map.
     */
    HashMap<String,String> GroupAttributes;
    /**
     * None of the four int fields is bounded here, so zero or negative values pass straight
     * through.
     */
    int MaxMemberCount;
    int JoinMode;
    int InviteMode;
    int BeInviteMode;
    boolean IsNullFromJava;

    public ZIMGenGroupAdvancedConfig () {

    }

    /**
     * MaxMemberCount, JoinMode, InviteMode and BeInviteMode are four adjacent int parameters, so
     * any swap among them compiles and goes unnoticed. Keep the declared order.
     */
    public ZIMGenGroupAdvancedConfig (String GroupNotice, HashMap<String,String> GroupAttributes, int MaxMemberCount, int JoinMode, int InviteMode, int BeInviteMode, boolean IsNullFromJava) {
        this.GroupNotice = GroupNotice;
        this.GroupAttributes = GroupAttributes;
        this.MaxMemberCount = MaxMemberCount;
        this.JoinMode = JoinMode;
        this.InviteMode = InviteMode;
        this.BeInviteMode = BeInviteMode;
        this.IsNullFromJava = IsNullFromJava;
    }

    public String getGroupNotice() {
        return this.GroupNotice;
    }
    
    public void setGroupNotice(String GroupNotice) {
            this.GroupNotice = GroupNotice;
    }

    /**
     * Returns the stored map itself, so mutating the result alters this object's state.
     */
    public HashMap<String,String> getGroupAttributes() {
        return this.GroupAttributes;
    }
    
    public void setGroupAttributes(HashMap<String,String> GroupAttributes) {
            this.GroupAttributes = GroupAttributes;
    }

    public int getMaxMemberCount() {
        return this.MaxMemberCount;
    }
    
    public void setMaxMemberCount(int MaxMemberCount) {
            this.MaxMemberCount = MaxMemberCount;
    }

    public int getJoinMode() {
        return this.JoinMode;
    }
    
    public void setJoinMode(int JoinMode) {
            this.JoinMode = JoinMode;
    }

    public int getInviteMode() {
        return this.InviteMode;
    }
    
    public void setInviteMode(int InviteMode) {
            this.InviteMode = InviteMode;
    }

    public int getBeInviteMode() {
        return this.BeInviteMode;
    }
    
    public void setBeInviteMode(int BeInviteMode) {
            this.BeInviteMode = BeInviteMode;
    }

    public boolean getIsNullFromJava() {
        return this.IsNullFromJava;
    }
    
    public void setIsNullFromJava(boolean IsNullFromJava) {
            this.IsNullFromJava = IsNullFromJava;
    }

    @Override
    public String toString() {
        // A default instance prints
        // ZIMGenGroupAdvancedConfig{GroupNotice=null,GroupAttributes=null,MaxMemberCount=0,JoinMode=0,InviteMode=0,BeInviteMode=0,IsNullFromJava=false}.
        return "ZIMGenGroupAdvancedConfig{" +
                "GroupNotice=" + this.GroupNotice +
                ",GroupAttributes=" + this.GroupAttributes +
                ",MaxMemberCount=" + this.MaxMemberCount +
                ",JoinMode=" + this.JoinMode +
                ",InviteMode=" + this.InviteMode +
                ",BeInviteMode=" + this.BeInviteMode +
                ",IsNullFromJava=" + this.IsNullFromJava +
                "}";
    }
}
