/*
 * Splits the raw payment result on semicolons and keeps the brace-wrapped value of the
 * resultStatus entry. getResultStatus returns null when the input is empty or has no such entry.
 */
package ali;

import android.text.TextUtils;

/**
 * 支付宝支付结果: 解析 PayTask.pay 返回的 "resultStatus={9000};memo={...};result={...}"
 */
public class PayResult {
    private String resultStatus;

    public PayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) return;
        for (String resultParam : rawResult.split(";")) {
            if (resultParam.startsWith("resultStatus")) {
                resultStatus = getValue(resultParam, "resultStatus");
            }
        }
    }

    // 取 key={value} 中花括号里的值
    private String getValue(String content, String key) {
        String prefix = key + "={";
        // The value runs from just past "resultStatus={" to the last "}", so "resultStatus={9000}"
        // gives "9000".
        return content.substring(content.indexOf(prefix) + prefix.length(), content.lastIndexOf("}"));
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
