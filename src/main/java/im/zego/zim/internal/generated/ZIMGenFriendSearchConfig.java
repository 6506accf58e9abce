/*
 * Mutable holder for two ints, a list of strings and two boolean flags, filled through either
 * constructor or the setters and read back through the getters. The list is held by reference and
 * nothing is range-checked. Fields are package-private, so same-package code can also set them
 * directly.
 */
package im.zego.zim.internal.generated;

import java.util.ArrayList;

/* FriendSearchConfig */
public final class ZIMGenFriendSearchConfig {
    int Count;
    int NextFlag;
    /**
     * Kept by reference: getKeywords returns this same list, so adding to it changes this object.
     * The default constructor leaves it null.
     */
    ArrayList<String> Keywords;
    boolean IsAlsoMatchFriendAlias;
    boolean IsNullFromJava;

    public ZIMGenFriendSearchConfig () {

    }

    /**
     * The two ints and the two booleans each come in adjacent pairs, so a swapped argument
     * compiles without complaint.
     */
    public ZIMGenFriendSearchConfig (int Count, int NextFlag, ArrayList<String> Keywords, boolean IsAlsoMatchFriendAlias, boolean IsNullFromJava) {
        this.Count = Count;
        this.NextFlag = NextFlag;
        this.Keywords = Keywords;
        this.IsAlsoMatchFriendAlias = IsAlsoMatchFriendAlias;
        this.IsNullFromJava = IsNullFromJava;
    }

    public int getCount() {
        return this.Count;
    }
    
    public void setCount(int Count) {
            this.Count = Count;
    }

    public int getNextFlag() {
        return this.NextFlag;
    }
    
    public void setNextFlag(int NextFlag) {
            this.NextFlag = NextFlag;
    }

    public ArrayList<String> getKeywords() {
        return this.Keywords;
    }
    
    public void setKeywords(ArrayList<String> Keywords) {
            this.Keywords = Keywords;
    }

    public boolean getIsAlsoMatchFriendAlias() {
        return this.IsAlsoMatchFriendAlias;
    }
    
    public void setIsAlsoMatchFriendAlias(boolean IsAlsoMatchFriendAlias) {
            this.IsAlsoMatchFriendAlias = IsAlsoMatchFriendAlias;
    }

    public boolean getIsNullFromJava() {
        return this.IsNullFromJava;
    }
    
    public void setIsNullFromJava(boolean IsNullFromJava) {
            this.IsNullFromJava = IsNullFromJava;
    }

    @Override
    public String toString() {
        // Keywords prints through ArrayList.toString, so a list holding a and b shows as
        // Keywords=[a, b], and a null list shows as Keywords=null.
        return "ZIMGenFriendSearchConfig{" +
                "Count=" + this.Count +
                ",NextFlag=" + this.NextFlag +
                ",Keywords=" + this.Keywords +
                ",IsAlsoMatchFriendAlias=" + this.IsAlsoMatchFriendAlias +
                ",IsNullFromJava=" + this.IsNullFromJava +
                "}";
    }
}
