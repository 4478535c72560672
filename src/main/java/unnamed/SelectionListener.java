package unnamed;

public interface SelectionListener {

    /**
     * Called when an item is selected.
     */
    void onSelected(int grouIndex, int index);

    /**
     * Called when an item is deselected.
     */
    void onDeselected(int grouIndex, int index);

    /**
     * Called when an item is entered.
     */
    void onEnter(int grouIndex, int index, float progress, boolean continueSelecting);

    /**
     * Called when an item is left.
     */
    void onLeave(int grouIndex, int index, float progress, boolean continueSelecting);
}
