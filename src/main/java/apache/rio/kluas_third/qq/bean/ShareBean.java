package apache.rio.kluas_third.qq.bean;

import android.text.TextUtils;

import com.google.gson.Gson;

/**
 * App share card (pref "share_info"). toString is its JSON, which the screens parse back.
 */
public class ShareBean {

    public String title;
    public String description;
    public String url;
    public String icon;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getUrl() {
        return url;
    }

    public String getIcon() {
        return icon;
    }

    /**
     * True while there is no title or no link to share.
     */
    public boolean isEmpty() {
        return TextUtils.isEmpty(title) || TextUtils.isEmpty(url);
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
