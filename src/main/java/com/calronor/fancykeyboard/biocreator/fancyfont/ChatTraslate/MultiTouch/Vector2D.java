/*
 * Declares a named point type that inherits every field and method of PointF and adds nothing.
 */
package com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.MultiTouch;

import android.graphics.PointF;

public class Vector2D extends PointF {
}
