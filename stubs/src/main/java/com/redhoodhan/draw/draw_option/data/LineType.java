// Replacement for the redhoodhan Draw library (not served by any registry): what a new stroke does.
package com.redhoodhan.draw.draw_option.data;

public enum LineType {
    SOLID, ERASER
}
