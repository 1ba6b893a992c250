// Stand-in for the Baidu OCR SDK (com.baidu.ocr.sdk): the lines found in a picture.
package com.baidu.ocr.sdk.model;

import java.util.ArrayList;
import java.util.List;

public class GeneralResult {
    private final List<WordSimple> wordList = new ArrayList<>();

    public List<WordSimple> getWordList() {
        return wordList;
    }

    public int getWordsResultNumber() {
        return wordList.size();
    }
}
