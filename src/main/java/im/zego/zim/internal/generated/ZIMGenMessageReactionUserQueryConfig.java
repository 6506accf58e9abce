/*
 * Holds a long NextFlag, a ReactionType string, an int Count and IsNullFromJava. The class is
 * public while its fields are package-private, so outside code goes through the accessors, which
 * store values without checks.
 */
package im.zego.zim.internal.generated;

public final class ZIMGenMessageReactionUserQueryConfig {

    long NextFlag;
    String ReactionType;
    /**
     * Stored as given; zero and negative counts are not rejected here.
     */
    int Count;
    boolean IsNullFromJava;

    // Default constructor
    public ZIMGenMessageReactionUserQueryConfig() {
    }

    public ZIMGenMessageReactionUserQueryConfig(
        long nextFlag,
        String reactionType,
        int count,
        boolean IsNullFromJava
    ) {
        this.NextFlag = nextFlag;
        this.ReactionType = reactionType;
        this.Count = count;
        this.IsNullFromJava = IsNullFromJava;
    }

    public long getNextFlag() {
        return NextFlag;
    }

    public void setNextFlag(long nextFlag) {
        this.NextFlag = nextFlag;
    }
    public String getReactionType() {
        return ReactionType;
    }

    public void setReactionType(String reactionType) {
        this.ReactionType = reactionType;
    }
    public int getCount() {
        return Count;
    }

    public void setCount(int count) {
        this.Count = count;
    }

    public boolean getIsNullFromJava() {
        return IsNullFromJava;
    }

    public void setIsNullFromJava(boolean IsNullFromJava) {
        this.IsNullFromJava = IsNullFromJava;
    }

    @Override
    public String toString() {
        // Concatenation turns a null ReactionType into null; for example NextFlag 0, ReactionType
        // null, Count 20 and the flag false give
        // ZIMGenMessageReactionUserQueryConfig{NextFlag=0,ReactionType=null,Count=20,IsNullFromJava=false}.
        return "ZIMGenMessageReactionUserQueryConfig{"
            + "NextFlag=" + NextFlag + ","
            + "ReactionType=" + ReactionType + ","
            + "Count=" + Count + ","
            + "IsNullFromJava=" + IsNullFromJava
            + "}";
    }
}
