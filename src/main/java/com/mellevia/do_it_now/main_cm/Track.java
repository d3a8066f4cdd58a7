/*
 * Immutable description of one audio asset plus a mutable selected flag, which the adapter paints
 * as the highlighted row.
 */
package com.mellevia.do_it_now.main_cm;

/**
 * One audio file of the stor_media_tools assets, as the list shows it. The duration is in whole
 * seconds.
 */
public class Track {
    private final int id;
    /**
     * A drawable resource id, passed as is to ImageView.setImageResource.
     */
    private final int image;
    /**
     * The asset's own name, which the tests compare with the asset name the player was given.
     */
    private final String fileName;
    private final String name;
    private final int duration;
    private boolean selected;

    public Track(int id, int image, String fileName, String name, int duration) {
        this.id = id;
        this.image = image;
        this.fileName = fileName;
        this.name = name;
        this.duration = duration;
    }

    public int getImage() {
        return image;
    }

    public String getFileName() {
        return fileName;
    }

    public String getName() {
        return name;
    }

    public int getDuration() {
        return duration;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
