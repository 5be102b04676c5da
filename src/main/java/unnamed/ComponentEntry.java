/*
 * Pairs a TargetInfo with an Android ComponentName in two final fields that are set once in the
 * constructor.
 */
package unnamed;

import android.content.ComponentName;

public class ComponentEntry {
    public final TargetInfo info;
    public final ComponentName component;

    public ComponentEntry(TargetInfo targetInfo, ComponentName componentName) {
        this.info = targetInfo;
        this.component = componentName;
    }
}
