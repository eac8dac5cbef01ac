/*
 * Tracks a named playlist: its item list, the currently selected item, a looping flag and an
 * integer mode. selectItem picks the current item by index from the list given to setItems.
 */
package app.upnp.model;

import java.util.ArrayList;

public class PlaylistState {
    private String name;
    private ArrayList<MediaItem> items;
    private MediaItem current;
    /**
     * Starts at 1, so isFullAccess is false until setMode(0) is called.
     */
    private int mode = 1;
    private boolean looping = false;

    public void setLooping(boolean looping) { this.looping = looping; }
    public void setMode(int mode) { this.mode = mode; }

    public ArrayList<MediaItem> getItems() {
        return this.items;
    }

    public boolean isLooping() {
        return this.looping;
    }

    /**
     * The mode holds the trial minutes, so mode 0 means the whole item may be played.
     */
    public boolean isFullAccess() {
        return this.mode == 0;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    public void setItems(ArrayList<MediaItem> items) {
        this.items = items;
    }

    public MediaItem getCurrentItem() {
        return this.current;
    }

    public void setCurrent(MediaItem item) {
        this.current = item;
    }

    /**
     * Out-of-range indexes, negative or past the end, leave the current item unchanged; the list
     * must have been set first.
     */
    public void selectItem(int idx) {
        if (idx < 0 || idx >= this.items.size()) {
            return;
        }
        setCurrent(this.items.get(idx));
    }
}
