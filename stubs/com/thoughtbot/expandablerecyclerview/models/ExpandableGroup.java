// Stand-in for thoughtbot's ExpandableGroup (not served): a group whose items show when it is expanded.
package com.thoughtbot.expandablerecyclerview.models;

import java.util.List;

public class ExpandableGroup<T> {
    private final List<T> items;

    public ExpandableGroup(String title, List<T> items) {
        // The title is dropped, so unlike the library there is no getTitle.
        this.items = items;
    }

    public List<T> getItems() {
        return items;
    }
}
