/*
 * Holds the raw key/value map returned by a payment call, stored exactly as given rather than
 * copied.
 */
package app.pay.result;

import java.util.Map;

public class PayResult {
    public Map<String, String> resultMap;

    public PayResult(Map<String, String> result) {
        this.resultMap = result;
    }

    public Map<String, String> getResultMap() {
        return resultMap;
    }

    public void setResult(Map<String, String> result) {
        this.resultMap = result;
    }
}
