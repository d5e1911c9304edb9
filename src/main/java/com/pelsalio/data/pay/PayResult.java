package com.pelsalio.data.pay;

import java.util.Map;

/**
 * Alipay's synchronous result, read from the map that PayTask.payV2 returns (resultStatus
 * "9000" means paid; the server's order state is what counts).
 */
public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        // A null map leaves every field null instead of throwing.
        if (rawResult == null) {
            return;
        }
        // A missing key also leaves its field null, so compare with "9000".equals(resultStatus).
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
