/*
 * Lists the selectable translation languages, each pairing a short code with a Chinese display
 * name, and exposes two fixed subsets of them.
 */
package com.torravex.translator.ui.pop;

import java.util.Locale;

public enum Language {
    Chinese("zh", "中文"),
    English("en", "英语"),
    Cantonese("yue", "粤语"),
    Japanese("jp", "日语"),
    Korean("kor", "韩语"),
    French("fra", "法语"),
    Spanish("spa", "西班牙语"),
    Thai("th", "泰语"),
    Arabic("ara", "阿拉伯语"),
    Russian("ru", "俄语"),
    Portuguese("pt", "葡萄牙语"),
    German("de", "德语"),
    Italian("it", "意大利语"),
    Greek("el", "希腊语"),
    Dutch("nl", "荷兰语"),
    Polish("pl", "波兰语"),
    Bulgarian("bul", "保加利亚语"),
    Estonian("est", "爱沙尼亚语"),
    Danish("dan", "丹麦语"),
    Finnish("fin", "芬兰语"),
    Czech("cs", "捷克语"),
    Romanian("rom", "罗马尼亚语"),
    Slovene("slo", "斯洛文尼亚语"),
    Swedish("swe", "瑞典语"),
    Hungarian("hu", "匈牙利语"),
    Vietnamese("vie", "越南语"),
    TraditionalChinese("cht", "繁体中文"),
    ClassicalChinese("wyw", "文言文");


    Language(String code, String displayName) {
        this.code = code;
        this.displayName = displayName;
    }

    /**
     * Array order matters, because LanguageSelectPop reports a tapped row's position rather than
     * the Language, so callers map positions back through the same array.
     */
    private static Language[] mainLanguages = {Chinese, English, Cantonese, Japanese, Korean, Arabic, Thai,
            French, Portuguese, Russian, German, Spanish};
    private static Language[] basicLanguages = {Chinese, English, Cantonese, Japanese};

    private final String code;
    private final String displayName;

    /**
     * Returns the shared static array itself, so a write through it is seen by every later caller;
     * the same holds for getMainLanguages.
     */
    public static Language[] getBasicLanguages() {
        return basicLanguages;
    }

    public static Language[] getMainLanguages() {
        return mainLanguages;
    }

    public String getCode() {
        return code;
    }

    // Chinese name under a Chinese locale, otherwise the constant's name
    public String getDisplayName() {
        // Compares only the language part: under zh_TW both sides are "zh" and the Chinese name is
        // returned, while under en_US the result is the constant name, e.g. "TraditionalChinese".
        if (Locale.CHINA.getLanguage().equals(Locale.getDefault().getLanguage())) {
            return displayName;
        } else {
            return name();
        }
    }
}
