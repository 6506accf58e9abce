/*
 * Holds a ZIMGenMessage reference, an int Count, a Reverse flag and IsNullFromJava, with getters
 * and setters. Unlike the package-private info types beside it, this class is public, so code
 * outside the package can build and fill one through the accessors, while the fields themselves
 * stay package-private.
 */
package im.zego.zim.internal.generated;

public final class ZIMGenMessageQueryConfig {

    /**
     * Held by reference: the constructor and setter keep the caller's object, so later changes to
     * it show through here; null is accepted and is the default.
     */
    ZIMGenMessage NextMessage;
    int Count;
    boolean Reverse;
    boolean IsNullFromJava;

    // Default constructor
    public ZIMGenMessageQueryConfig() {
    }

    public ZIMGenMessageQueryConfig(
        ZIMGenMessage nextMessage,
        int count,
        boolean reverse,
        boolean IsNullFromJava
    ) {
        this.NextMessage = nextMessage;
        this.Count = count;
        this.Reverse = reverse;
        this.IsNullFromJava = IsNullFromJava;
    }

    public ZIMGenMessage getNextMessage() {
        return NextMessage;
    }

    public void setNextMessage(ZIMGenMessage nextMessage) {
        this.NextMessage = nextMessage;
    }
    public int getCount() {
        return Count;
    }

    public void setCount(int count) {
        this.Count = count;
    }
    public boolean getReverse() {
        return Reverse;
    }

    public void setReverse(boolean reverse) {
        this.Reverse = reverse;
    }

    public boolean getIsNullFromJava() {
        return IsNullFromJava;
    }

    public void setIsNullFromJava(boolean IsNullFromJava) {
        this.IsNullFromJava = IsNullFromJava;
    }

    @Override
    public String toString() {
        return "ZIMGenMessageQueryConfig{"
            + "NextMessage=" + NextMessage + ","
            + "Count=" + Count + ","
            + "Reverse=" + Reverse + ","
            + "IsNullFromJava=" + IsNullFromJava
            + "}";
    }
}
