/*
 * Holds the quiz state: a 15 by 5 answer table for each instance, and a static points array with
 * one score per question, which FinishActivity sums.
 */
package com.WelriNix.android.quest;

public class Quest {
    private String [][] answers;
    /**
     * Static, so each new Quest replaces the array with 15 zeros.
     */
    public static int points[];
    public Quest(){
        // 15 questions, 5 answer slots each
        answers = new String[15][5];
        points = new int[15];
    }
    public void setAns(String ans, int q, int pos){
        answers[q][pos] = ans;
    }
    public String getAns(int q, int pos){
        return answers[q][pos];
    }
    public int getSize(){
        return answers.length;
    }
    public int getLength() {return answers[0].length;}
    public int count = 0;
}
