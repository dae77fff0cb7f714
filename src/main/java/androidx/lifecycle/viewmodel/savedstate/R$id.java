/*
 * Holds two generated int resource id constants for view-tree owners.
 */
package androidx.lifecycle.viewmodel.savedstate;

public final class R$id {
  public static final int view_tree_saved_state_registry_owner = 2131297260;

  public static final int view_tree_view_model_store_owner = 2131297261;
}
