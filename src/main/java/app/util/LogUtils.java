/*
 * Both print methods have empty bodies, so info and error, which forward with a fixed tag, output
 * nothing.
 */
package app.util;

public class LogUtils {



    public static void info(String s){
        printInfo("xxxxxxx",s);
    }

    public static void error(String s){
        printError("xxxxxxx",s);
    }

    public static void printInfo(String tag,String s){
    }

    public static void printError(String tag,String s){
    }
}
