/*
 * Holds the application context in a static field. init must run before getChannel, which reads
 * the channel string resource from that context.
 */
package app.util2;

import android.content.Context;

import com.sjhw.gaokao.R;

public class AppContext {
    public static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static String getChannel() {
        return appContext.getApplicationContext().getResources().getString(R.string.channel);
    }
}
