package unnamed;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import java.util.List;

/** Which groups of a RecordAdapter are expanded; an expanded group's children follow its row. */
public class ExpandState {
    public final List<? extends ExpandableGroup<?>> groups;
    public boolean[] expandedGroups;

    public ExpandState(List<? extends ExpandableGroup<?>> groups) {
        this.groups = groups;
        expandedGroups = new boolean[groups.size()];
    }

    public boolean isExpanded(int group) {
        return group < expandedGroups.length && expandedGroups[group];
    }

    public int getRowCount() {
        int count = 0;
        for (int i = 0; i < groups.size(); i++) {
            count += 1 + (isExpanded(i) ? groups.get(i).getItems().size() : 0);
        }
        return count;
    }

    public int[] getPosition(int row) {
        for (int i = 0; i < groups.size(); i++) {
            int children = isExpanded(i) ? groups.get(i).getItems().size() : 0;
            if (row <= children) {
                return new int[]{i, row - 1};
            }
            row -= children + 1;
        }
        throw new IndexOutOfBoundsException("row " + row);
    }
}
