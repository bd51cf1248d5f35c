package com.tordemex.cld.bean;

/**
 * 常见问题
 */
public class QuestionObj {
    private String Question;
    private String Answer;

    public String getQuestion() {
        return Question;
    }

    public String getAnswer() {
        return Answer;
    }
}
