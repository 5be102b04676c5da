// Stand-in for thoughtbot's expandablerecyclerview ExpandableGroup, which no package registry
// serves: a group whose items are the children shown when the group is expanded. Only the members
// this app calls.
package com.thoughtbot.expandablerecyclerview.models;

import java.util.List;

public class ExpandableGroup<T> {
    private final List<T> items;

    public ExpandableGroup(String title, List<T> items) {
        this.items = items;
    }

    public List<T> getItems() {
        return items;
    }
}
