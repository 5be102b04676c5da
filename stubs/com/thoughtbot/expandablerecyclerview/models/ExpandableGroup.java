package com.thoughtbot.expandablerecyclerview.models;

import java.util.List;

/**
 * Stand-in for thoughtbot's expandablerecyclerview ExpandableGroup, which no package registry
 * serves: a titled group whose items are the children shown when the group is expanded. Only the
 * members this app calls.
 */
public class ExpandableGroup<T> {
    private final String title;
    private final List<T> items;

    public ExpandableGroup(String title, List<T> items) {
        this.title = title;
        this.items = items;
    }

    public List<T> getItems() {
        return items;
    }
}
