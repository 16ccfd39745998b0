// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app). There is no Alipay: payV2 answers
// "not paid" (resultStatus 6001, user cancelled). Only a test's own call to
// setNextResultStatusForTest changes the answer, for the next payment only.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static String nextResultStatus;

    /** Test hook: the next payV2 answers this resultStatus ("9000" = paid) instead of "6001". */
    public static synchronized void setNextResultStatusForTest(String resultStatus) {
        nextResultStatus = resultStatus;
    }

    private static synchronized String takeResultStatus() {
        String status = nextResultStatus == null ? "6001" : nextResultStatus;
        nextResultStatus = null;
        return status;
    }

    public PayTask(Activity activity) {
    }

    /**
     * Both arguments are ignored here; the SDK starts Alipay with the signed orderInfo.
     */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        String status = takeResultStatus();
        Map<String, String> result = new HashMap<String, String>();
        result.put("resultStatus", status);
        result.put("result", "");
        result.put("memo", "6001".equals(status) ? "用户取消" : "");
        return result;
    }
}
