/*
 * Resources subclass that passes null to its superclass constructor, with a static flag that
 * starts false.
 */
package unnamed;

import android.content.res.Resources;

public class EmptyResources extends Resources {

    public static boolean initialized = false;

    protected EmptyResources() {
        super(null);
    }

}
