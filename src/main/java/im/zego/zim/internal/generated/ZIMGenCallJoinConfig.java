/*
 * Carries the extended data and IsNullFromJava marker for joining a call, with package-private
 * fields and plain accessors.
 */
package im.zego.zim.internal.generated;

public final class ZIMGenCallJoinConfig {

    String ExtendedData ;
    boolean IsNullFromJava ;

    /**
     * Leaves ExtendedData null and IsNullFromJava false.
     */
    public ZIMGenCallJoinConfig() {
    }

    public ZIMGenCallJoinConfig(String extendedData, boolean isNullFromJava) {
        this.ExtendedData = extendedData;
        this.IsNullFromJava = isNullFromJava;
    }

    public String getExtendedData() {
        return this.ExtendedData;
    }

    public void setExtendedData(String extendedData) {
        this.ExtendedData = extendedData;
    }

    public boolean getIsNullFromJava() {
        return this.IsNullFromJava;
    }

    public void setIsNullFromJava(boolean isNullFromJava) {
        this.IsNullFromJava = isNullFromJava;
    }

    /**
     * Concatenation prints a null ExtendedData as the text null instead of throwing.
     */
    @Override
    public String toString() {
        return "ZIMGenCallJoinConfig{" +
                "ExtendedData=" + this.ExtendedData +
                ",IsNullFromJava=" + this.IsNullFromJava +
                "}";
    }
}
