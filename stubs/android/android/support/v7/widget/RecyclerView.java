package android.support.v7.widget;

/** Stand-in: SmartRefreshLayout 2.0.x (Maven Central) links against the pre-androidx support library, which is not served; this name forwards to its androidx successor, as the Jetifier does in a Gradle build. */
public class RecyclerView extends androidx.recyclerview.widget.RecyclerView {
    public RecyclerView(android.content.Context context) {
        super(context);
    }
}
