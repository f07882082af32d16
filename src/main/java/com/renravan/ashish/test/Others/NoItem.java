/*
 * Holds one notification as three strings, head, subhead and details, set once in the constructor
 * and read by NoAdapter when it binds rows.
 */
package com.renravan.ashish.test.Others;

public class NoItem {

    private String nHead,nSubhead,nDetails;

    public NoItem(String nHead, String nSubhead, String nDetails) {
        this.nHead = nHead;
        this.nSubhead = nSubhead;
        this.nDetails = nDetails;
    }

    public String getnHead() {
        return nHead;
    }

    public String getnSubhead() {
        return nSubhead;
    }

    public String getnDetails() {
        return nDetails;
    }
}
