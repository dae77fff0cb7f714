package app.core.third;

public class AppConfig {

    /**
     * Inserted as the uin in the QQ chat link that QQHelper builds.
     */
    public static String qqNumber = "123456789";

}
