/*
 * Holds the int type given to the constructor; only getType reads it back.
 */
package com.torvelix.droid.event;

/**
 * A confirmed delete in DeleteDialogFragment, with the dialog's type.
 */
public class CollectChangeEvent {
    private int type;

    public CollectChangeEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
