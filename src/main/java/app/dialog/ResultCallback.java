package app.dialog;

/**
 * Two-outcome callback. onConfirm may receive null, as the province dialog passes.
 */
public interface ResultCallback<T> {

    void onConfirm(T result);

    void onCancel();
}
