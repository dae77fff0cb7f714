/*
 * Decides whether a URL uses http or https, names one fixed host and has a path at or under one
 * fixed prefix. A single shared instance is created when the nested holder class is first loaded,
 * which happens on the first getInstance call.
 */
package app.bridge;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

public class H5UrlWhitelist {
    public List<String>urls;

     public H5UrlWhitelist(){
         // Holds four page URLs, all under the host and path prefix that isAllowedUrl accepts.
         urls = new ArrayList<>();
         urls.add("https://resource.app.example/product/gaokao/h5/gaokao4/personal.html");
         urls.add("https://resource.app.example/product/gaokao/h5/gaokao4/peking.html");
         urls.add("https://resource.app.example/product/gaokao/h5/gaokao4/profession.html");
         urls.add("https://resource.app.example/product/gaokao/h5/gaokao4/lecture.html");
     }
    public static H5UrlWhitelist getInstance() {
        return WhitelistInstanceHolder.instance;
    }

    public boolean isAllowedUrl(String url) {
        if (url == null) return false;
        try {
            // normalize resolves dot segments before the prefix test. For example,
            // .../gaokao4/../x becomes /product/gaokao/h5/x and is rejected. A string that cannot
            // be parsed, such as one containing a space, throws and yields false.
            URI uri = new URI(url).normalize();
            String scheme = uri.getScheme();
            String host = uri.getHost();
            String path = uri.getPath();
            // Opaque forms such as a mailto: address have no host, so they return false here.
            if (scheme == null || host == null || path == null) return false;
            if (!"https".equalsIgnoreCase(scheme) && !"http".equalsIgnoreCase(scheme)) return false;
            if (!"resource.app.example".equalsIgnoreCase(host)) return false;
            String prefix = "/product/gaokao/h5/gaokao4";
            // Requiring either the exact prefix or the prefix plus a slash rejects look-alikes
            // such as /product/gaokao/h5/gaokao4x. Port, query and fragment are not examined.
            return path.equals(prefix) || path.startsWith(prefix + "/");
        } catch (URISyntaxException e) {
            return false;
        }
    }

    public static class WhitelistInstanceHolder {
        public final static H5UrlWhitelist instance = new H5UrlWhitelist();
    }
}
