/*
 * Carries the extended data and IsNullFromJava marker for accepting a call, kept in
 * package-private fields behind plain getters and setters.
 */
package im.zego.zim.internal.generated;

public final class ZIMGenCallAcceptConfig {

    String ExtendedData ;
    boolean IsNullFromJava ;

    /**
     * Leaves ExtendedData null and IsNullFromJava false until they are set.
     */
    public ZIMGenCallAcceptConfig() {
    }

    public ZIMGenCallAcceptConfig(String extendedData, boolean isNullFromJava) {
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
     * String concatenation prints a null ExtendedData as the text null rather than throwing.
     */
    @Override
    public String toString() {
        return "ZIMGenCallAcceptConfig{" +
                "ExtendedData=" + this.ExtendedData +
                ",IsNullFromJava=" + this.IsNullFromJava +
                "}";
    }
}
