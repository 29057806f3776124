// Stand-in for the maker's SDK class com.stark.more.entity.AboutItem (plain).
package com.stark.more.entity;

public class AboutItem {
    private String title;

    public String getTitle() {
        return title;
    }
}
