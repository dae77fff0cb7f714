package app.pay;

import java.util.Map;

/**
 * Reads the map that Alipay's PayTask.payV2 returns: resultStatus ("9000" = paid), result and
 * memo.
 */
public class AliPayResult {
    public Map<String, String> rawResult;
    public String resultStatus;
    public String result;
    public String memo;

    /**
     * Parses the map at once; a null map leaves every value null.
     */
    public AliPayResult(Map<String, String> rawResult) {
        this.rawResult = rawResult;
        parse();
    }

    public void parse() {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public void parseResult() {
        parse();
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }

    /**
     * The memo, the text Alipay gives for the outcome.
     */
    public String getMessage() {
        return memo;
    }

    @Override
    public String toString() {
        return "AliPayResult{resultStatus=" + resultStatus + ", memo=" + memo + ", result=" + result + "}";
    }
}
