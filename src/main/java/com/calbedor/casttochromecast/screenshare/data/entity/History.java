/*
 * Room entity for one opened page or file; path holds what was opened and is the key for lookups
 * and deletes by path.
 */
package com.calbedor.casttochromecast.screenshare.data.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A page or file the user opened, kept in the "history" table.
 */
@Entity(tableName = "history")
public class History {
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String name;
    private String path;

    public History(String name, String path) {
        this.name = name;
        this.path = path;
    }

    public int getId() {
        return id;
    }

    /**
     * Room fills the generated id here when it reads rows; a new History holds 0 until then.
     */
    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }
}
