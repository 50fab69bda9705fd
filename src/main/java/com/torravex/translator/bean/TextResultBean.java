/*
 * Holds a translation response: a source language, a target language and a list of result entries,
 * with getters, setters and a toString that prints all three fields.
 */
package com.torravex.translator.bean;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class TextResultBean {
    private String from;
    //目标语言(译文语言)
    private String to;
    // 响应内容
    private List<Object> trans_result;

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public List<Object> getTrans_result() {
        return trans_result;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public void setTrans_result(List<Object> trans_result) {
        this.trans_result = trans_result;
    }

    @Override
    public String toString() {
        return "TextResultBean{" +
                "from='" + from + '\'' +
                ", to='" + to + '\'' +
                ", trans_result=" + trans_result +
                '}';
    }
}
