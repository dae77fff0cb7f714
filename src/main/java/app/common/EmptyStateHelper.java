/*
 * Decides what an OkRecyclerLayout shows when its list has nothing to display: a network error
 * when offline, an empty-state view otherwise.
 */
package app.common;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.NetworkUtils;
import com.bribetix.gaokao.widget.OkRecyclerLayout;

/**
 * description : OkRecyclerLayout 根据情况判断显示的状态（空还是网络错误）
 */

public class EmptyStateHelper {

    public static void updateEmptyState(OkRecyclerLayout ok, RecyclerView.Adapter adapter) {
        // A null layout does nothing. A null adapter always shows the empty state. A non-empty
        // adapter leaves the layout's current state alone.
        if (ok != null)
            if (adapter != null) {
                if (adapter.getItemCount() == 0) {
                    if (!NetworkUtils.isConnected()) {
                        ok.showError();// 没有网络连接时，显示 网络错误 状态
                    } else
                        ok.showEmpty();// 如果 有网络连接 、但是 数据Item为0，那么提示
                }
            } else
                ok.showEmpty();
    }
}
