/*
 * Holds one result entry as three strings, head, subhead and details, set once in the constructor
 * and only read back through getters.
 */
package com.renravan.ashish.test;

public class ResultItem {
    private String head, subhead,details;

    public ResultItem(String head, String subhead,String details) {
        this.head = head;
        this.subhead = subhead;
        this.details = details;
    }

    public String getHead() {
        return head;
    }

    public String getSubhead() {
        return subhead;
    }

    public String getDetails() {
        return details;
    }
}
