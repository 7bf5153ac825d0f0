/*
 * Holds the AnswerOption entries of one check-palm detail, starting with an empty list.
 */
package com.pelmebex.checkpalm;

import java.util.ArrayList;

public class CheckPalmDetailList {
    public ArrayList<AnswerOption> items;

    public CheckPalmDetailList() {
        items = new ArrayList<AnswerOption>();
    }
}
