/*
 * Maps flat list rows onto groups and children for an expandable list. Each group takes one header
 * row plus its children when expanded. Groups start collapsed, because a new boolean array is all
 * false.
 */
package unnamed;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import java.util.List;

public class ExpandState {
	public final List<? extends ExpandableGroup<?>> groups;
	public boolean[] expandedGroups;

	public ExpandState(List<? extends ExpandableGroup<?>> groups) {
		this.groups = groups;
		expandedGroups = new boolean[groups.size()];
	}

	public int getRowCount() {
		int count = 0;
		for (int i = 0; i < groups.size(); i++) {
			// For example, groups of 2 and 3 children with only the first expanded give
			// (1+2)+(1+0) = 4 rows.
			count += 1 + childCount(i);
		}
		return count;
	}

	/**
	 * Returns {group, child}, with child -1 for a group header. In the example above, row 2 gives
	 * {0,1} and row 3 gives {1,-1}. The row must be below getRowCount, or the loop walks past the
	 * last group.
	 */
	public int[] getPosition(int row) {
		int group = 0;
		while (row > childCount(group)) {
			row -= childCount(group++) + 1;
		}
		return new int[]{group, row - 1};
	}

	private int childCount(int group) {
		return expandedGroups[group] ? groups.get(group).getItems().size() : 0;
	}
}
