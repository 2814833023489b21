package com.player.free.gomusic.model;

/**
 * A background image in the app's assets and whether it is the one in use.
 */
public class Background {
    private String name;
    private boolean chosen;

    public Background(String name, boolean chosen) {
        this.name = name;
        this.chosen = chosen;
    }

    public String getName() {
        return name;
    }

    public boolean isChosen() {
        return chosen;
    }
}
