/*
 * Stores the description of one group of a panel: its title, help text, size, grid cell and span,
 * weights and the components it holds. Each value is a plain field with a getter and setter, and
 * nothing here checks ranges, so a negative span or a null list is kept as given.
 */
package research.ch.cern.unicos.wizard.components;

import java.util.ArrayList;

/**
 * A group of components of a panel description: a titled box with a help text, its size, its
 * place in the panel's grid and the weights it takes of the free space.
 */
public class Group {

    private String label;
    private String helpText;
    /**
     * Width and height start at 0 until set; the class gives them no other default.
     */
    private int width;
    private int height;
    /**
     * A group left unset sits in the first cell (0, 0), spans one cell each way and takes a weight
     * of 1.0 of the free space in both directions.
     */
    private int gridX = 0;
    private int gridY = 0;
    private int gridWidth = 1;
    private int gridHeight = 1;
    private double weightX = 1.0;
    private double weightY = 1.0;
    /**
     * Starts empty rather than null; getComponents hands out this same list, so components added
     * through it become part of the group.
     */
    private ArrayList<Component> components = new ArrayList<Component>();

    public String getLabel() {
        return label;
    }

    public void setLabel(final String label) {
        this.label = label;
    }

    public String getHelpText() {
        return helpText;
    }

    public void setHelpText(final String helpText) {
        this.helpText = helpText;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(final int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(final int height) {
        this.height = height;
    }

    public int getGridX() {
        return gridX;
    }

    public void setGridX(final int gridX) {
        this.gridX = gridX;
    }

    public int getGridY() {
        return gridY;
    }

    public void setGridY(final int gridY) {
        this.gridY = gridY;
    }

    public int getGridWidth() {
        return gridWidth;
    }

    public void setGridWidth(final int gridWidth) {
        this.gridWidth = gridWidth;
    }

    public int getGridHeight() {
        return gridHeight;
    }

    public void setGridHeight(final int gridHeight) {
        this.gridHeight = gridHeight;
    }

    public double getWeightX() {
        return weightX;
    }

    public void setWeightX(final double weightX) {
        this.weightX = weightX;
    }

    public double getWeightY() {
        return weightY;
    }

    public void setWeightY(final double weightY) {
        this.weightY = weightY;
    }

    public ArrayList<Component> getComponents() {
        return components;
    }

    public void setComponents(final ArrayList<Component> components) {
        this.components = components;
    }
}
