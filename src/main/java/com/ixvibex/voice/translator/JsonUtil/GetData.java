package com.ixvibex.voice.translator.JsonUtil;

import java.util.List;

/**
 * Gson model of the translation server's answer, e.g. {"code":200,"lang":"en-es","text":["..."]}.
 */
public class GetData {

    /**
     * Gson fills this from the "text" array. It stays null when the answer has no such field.
     */
    private List<String> text;

    public List<String> getText() {
        return text;
    }
}
