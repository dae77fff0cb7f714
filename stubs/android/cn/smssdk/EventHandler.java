package cn.smssdk;

/**
 * Stand-in for Mob SMSSDK's EventHandler (SMS sign-in; the SDK is not served on Maven Central):
 * receives the outcome of each SMSSDK call.
 */
public class EventHandler {

    /**
     * @param event  SMSSDK.EVENT_*
     * @param result SMSSDK.RESULT_COMPLETE or SMSSDK.RESULT_ERROR
     * @param data   the result, or a Throwable whose message is the error JSON
     */
    public void afterEvent(int event, int result, Object data) {
    }
}
