/*
 * A plain holder for six string fields, built either empty or all at once and read or changed
 * through getters and setters. toString builds a JSON object string by hand.
 */
package apache.rio.kluas_base.bean;

public class LogParams {
    public String F_Package;
    public String F_Channel;
    public String F_VersionCode;
    public String F_UserId;
    public String F_Mac;
    public String F_Times;

    /**
     * Leaves every field null until it is set.
     */
    public LogParams(){}

    /**
     * Arguments go into the fields in the order listed, with no checks.
     */
    public LogParams(String f_Package, String f_Channel, String f_VersionCode, String f_UserId, String f_Mac, String f_Times) {
        F_Package = f_Package;
        F_Channel = f_Channel;
        F_VersionCode = f_VersionCode;
        F_UserId = f_UserId;
        F_Mac = f_Mac;
        F_Times = f_Times;
    }

    public String getF_Package() {
        return F_Package;
    }

    public void setF_Package(String f_Package) {
        F_Package = f_Package;
    }

    public String getF_Channel() {
        return F_Channel;
    }

    public void setF_Channel(String f_Channel) {
        F_Channel = f_Channel;
    }

    public String getF_VersionCode() {
        return F_VersionCode;
    }

    public void setF_VersionCode(String f_VersionCode) {
        F_VersionCode = f_VersionCode;
    }

    public String getF_UserId() {
        return F_UserId;
    }

    public void setF_UserId(String f_UserId) {
        F_UserId = f_UserId;
    }

    public String getF_Mac() {
        return F_Mac;
    }

    public void setF_Mac(String f_Mac) {
        F_Mac = f_Mac;
    }

    public String getF_Times() {
        return F_Times;
    }

    public void setF_Times(String f_Times) {
        F_Times = f_Times;
    }

    @Override
    public String toString() {
        // Each value is placed between quotes as given, so a null field prints as the text null
        // inside quotes; for example, a null F_Mac gives "F_Mac":"null". The keys always appear in
        // field order.
        return "{" +
                "\"F_Package\":\"" + F_Package + "\"" +
                ",\"F_Channel\":\"" + F_Channel + "\"" +
                ",\"F_VersionCode\":\"" + F_VersionCode + "\"" +
                ",\"F_UserId\":\"" + F_UserId + "\"" +
                ",\"F_Mac\":\"" + F_Mac + "\"" +
                ",\"F_Times\":\"" + F_Times + "\"" +
                '}';
    }
}
