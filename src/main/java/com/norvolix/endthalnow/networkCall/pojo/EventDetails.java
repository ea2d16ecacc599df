/*
 * Holds everything an event's details screen shows. Gson fills it from the events/{id} answer by
 * matching JSON keys to these field names, and since it has only getters, nothing else sets it.
 */
package com.norvolix.endthalnow.networkCall.pojo;

import java.util.List;

/**
 * One event's agenda, place and speakers, as the server answers for its id.
 */
public class EventDetails {

    /**
     * The lists stay null, not empty, when the answer lacks those keys.
     */
    private List<Agenda> agendaList;
    private List<Speaker> speakerList;
    private String addressLine;
    private String contactDetails;
    private String location;
    /**
     * Coordinates are kept as strings and shown as sent.
     */
    private String latitude;
    private String longitude;

    public List<Agenda> getAgendaList() {
        return agendaList;
    }

    public List<Speaker> getSpeakerList() {
        return speakerList;
    }

    public String getAddressLine() {
        return addressLine;
    }

    public String getContactDetails() {
        return contactDetails;
    }

    public String getLocation() {
        return location;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }
}
