// Stand-in for Lottie's FontCharacter: one glyph of a font, drawn by its shape groups.
package com.airbnb.lottie.model;

import java.util.List;

import unnamed.ShapeGroup;

/**
 * Shapes here are the program's own ShapeGroup, whereas Lottie's class holds its
 * model.content.ShapeGroup.
 */
public class FontCharacter {
    private final List<ShapeGroup> shapes;
    private final char character;
    private final double size;
    private final double width;
    private final String style;
    private final String fontFamily;

    public FontCharacter(List<ShapeGroup> shapes, char character, double size, double width, String style,
                         String fontFamily) {
        this.shapes = shapes;
        this.character = character;
        this.size = size;
        this.width = width;
        this.style = style;
        this.fontFamily = fontFamily;
    }

    public List<ShapeGroup> getShapes() {
        return shapes;
    }

    public char getCharacter() {
        return character;
    }

    public double getSize() {
        return size;
    }

    public double getWidth() {
        return width;
    }

    public String getStyle() {
        return style;
    }

    public String getFontFamily() {
        return fontFamily;
    }
}
