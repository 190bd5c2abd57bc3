// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app): Alipay cannot be reached, so every payment answers
// unpaid (resultStatus 6001, user cancelled). Only tests may replace `answer`.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

public class PayTask {

    /** Maps the order string to the result map; defaults to unpaid. Set by tests only. */
    public static Function<String, Map<String, String>> answer = orderInfo -> {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "user cancelled");
        return result;
    };

    public PayTask(Activity activity) {
    }

    /** Blocks like the real call; returns a mutable copy of the answer. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        return new HashMap<>(answer.apply(orderInfo));
    }
}
