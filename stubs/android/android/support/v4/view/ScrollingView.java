package android.support.v4.view;

/** Stand-in: SmartRefreshLayout 2.0.x (Maven Central) links against the pre-androidx support library, which is not served; this name forwards to its androidx successor, as the Jetifier does in a Gradle build. */
public interface ScrollingView extends androidx.core.view.ScrollingView {
}
