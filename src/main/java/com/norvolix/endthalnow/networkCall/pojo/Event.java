/*
 * Holds an event's id, name and date, read from the server's list by Gson and carried between
 * screens as a Parcelable; the id is what opens the event's details.
 */
package com.norvolix.endthalnow.networkCall.pojo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One event of the programme, as the server lists it. Parcelable, as it travels in Bundles.
 */
public class Event implements Parcelable {

    private int id;
    private String name;
    private String date;

    public int getId() {
        return id;
    }

    /** The row that the events tab shows. */
    @Override
    public String toString() {
        // Puts the name and the date on two lines of the list row.
        return name + "\n" + date;
    }

    /**
     * Must read the int id, then name, then date, the same order writeToParcel writes them.
     */
    protected Event(Parcel in) {
        id = in.readInt();
        name = in.readString();
        date = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(date);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Event> CREATOR = new Creator<Event>() {
        @Override
        public Event createFromParcel(Parcel in) {
            return new Event(in);
        }

        @Override
        public Event[] newArray(int size) {
            return new Event[size];
        }
    };
}
