/*
 * Collects a payment result as three strings: status, result and memo. They can come from raw text
 * such as resultStatus={A};memo={B};result={C} or from a key-value map. Fields that are not found
 * stay null. toString writes them back in the same braced, semicolon-separated form.
 */
package com.dratarex.app.belvavia.bean;

import android.text.TextUtils;

import java.util.Map;

public class AliPayResult {

    private String resultStatus;//返回码码
    private String result;//返回信息
    private String memo; //返回信息

    public AliPayResult(String rawResult) {
        // Null or empty input leaves all three fields null.
        if (TextUtils.isEmpty(rawResult)){
            return;
        }
        String[] resultParams = rawResult.split(";");
        for (String resultParam : resultParams) {
            if (resultParam.startsWith("resultStatus")) {
                this.resultStatus = gatValue(resultParam, "resultStatus");
            }
            if (resultParam.startsWith("result")) {
                this.result = gatValue(resultParam, "result");
            }
            if (resultParam.startsWith("memo")) {
                this.memo = gatValue(resultParam, "memo");
            }
        }
    }

    /**
     * Copies only the three known keys and ignores any others; a null map leaves every field null.
     */
    public AliPayResult(Map<String, String> results) {
        if (results ==null){
            return;
        }
        for (String key : results.keySet()) {
            if (TextUtils.equals(key,"resultStatus")) {
                this.resultStatus = results.get(key);
            }   else if (TextUtils.equals(key,"result")) {
                this.result = results.get(key);
            }   else if (TextUtils.equals(key,"memo")) {
                this.memo = results.get(key);
            }

        }
    }


    /**
     * Returns the text between the first key={ and the last closing brace, so memo={abc} gives abc
     * and memo={} gives an empty string.
     */
    private String gatValue(String content, String key) {
        String prefix = key + "={";
        return content.substring(content.indexOf(prefix) + prefix.length(),
                content.lastIndexOf("}"));
    }


    public String getMemo() {
        return memo;
    }

    public String getResult() {
        return result;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    @Override
    public String toString() {
        return "resultStatus={"+resultStatus+"};memo={"+memo+"};result={"+result+"}";
    }
}
