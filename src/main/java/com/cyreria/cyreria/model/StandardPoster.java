/*
 * Models a dated event poster whose setters store each field and raise data-binding change
 * notifications, so bound views refresh when a poster is updated in place. fromJson parses a
 * server object into a poster and keeps one instance per id in one of two static weak caches,
 * chosen by the promoted flag: a known id is updated rather than replaced. fromSerializable and
 * getPoster read the same caches. createComparator orders posters by effective start day and then
 * by several tie-breakers. isTodayEvent and filterPromotedPosters filter on the closed-days mask
 * and on the promotion time.
 */
package com.cyreria.cyreria.model;

import android.databinding.Bindable;

import com.cyreria.cyreria.BR;
import com.cyreria.cyreria.util.AppHelper;

import java.io.Serializable;
import java.util.Comparator;
import java.util.List;
import java.util.WeakHashMap;

import org.joda.time.DateTimeConstants;
import org.joda.time.Days;
import org.joda.time.LocalDate;
import org.json.JSONException;
import org.json.JSONObject;

public class StandardPoster extends Poster {

    private long startsAt;
    private long endsAt;
    private String venue;
    private String city;
    private String eventOwner;
    private String country;
    private double latitude;
    private double longitude;
    private String webUrl;
    private String ticketsUrl;
    private boolean promoted;
    private String designedBy;
    private String designedByUrl;
    private EventType eventType;
    private String liveStreamUrl;
    /**
     * Days between today and startsAt, set only in setStartsAt, so startsToday reflects the date
     * at the last update.
     */
    private int daysFromToday;
    /**
     * True when startsAt and endsAt fall on different local calendar days; set by setProlonged.
     */
    private boolean prolonged;
    /**
     * Bit mask of weekdays when an exhibition is closed: bit 0 is Sunday and bits 1 to 6 are
     * Monday to Saturday.
     */
    private byte closedOn;
    private String ownerId;
    /**
     * Epoch millis from which a promoted poster may be shown, or 0 when the server sent no
     * promoted date.
     */
    private long promoteAt;
    private boolean isFacebook;

    /**
     * The constructor values match the poster_type codes that fromJson reads.
     */
    public enum EventType {
        EVENT(1), PROGRAMME(3), EXHIBITION(2);

        int code;

        EventType(int code) {
            this.code = code;
        }
    }

    /**
     * The superclass stores the shared fields, and the private update sets the rest through the
     * notifying setters.
     */
    public StandardPoster(String id, String title, String description, String imageUrl, String thumbnail, long startsAt, long endsAt,
                           String venue, String city, String eventOwner, String country, String video, PosterState state,
                           double latitude, double longitude, String websiteUrl, String ticketsUrl, boolean promoted,
                           String designedBy, String designedByUrl, EventType eventType, String liveStreamUrl, byte closedOn,
                           String ownerId, long promoteAt, boolean isFacebook) {
        super(id, title, description, imageUrl, thumbnail, video, state);
        update(startsAt, endsAt, venue, city, eventOwner, country, latitude, longitude, websiteUrl,
                ticketsUrl, promoted, designedBy, designedByUrl, eventType, liveStreamUrl, closedOn, ownerId, promoteAt, isFacebook);
    }

    @Bindable
    public long getStartsAt() {
        return startsAt;
    }

    @Bindable
    public long getEndsAt() {
        return endsAt;
    }

    @Bindable
    public String getVenue() {
        return venue;
    }

    @Bindable
    public String getCity() {
        return city;
    }

    @Bindable
    public String getEventOwner() {
        return eventOwner;
    }

    @Bindable
    public String getCountry() {
        return country;
    }

    @Bindable
    public double getLatitude() {
        return latitude;
    }

    @Bindable
    public double getLongitude() {
        return longitude;
    }

    @Bindable
    public String getWebUrl() {
        return webUrl;
    }

    @Bindable
    public String getTicketsUrl() {
        return ticketsUrl;
    }

    @Bindable
    public boolean isPromoted() {
        return promoted;
    }

    @Bindable
    public String getDesignedBy() {
        return designedBy;
    }

    @Bindable
    public String getDesignedByUrl() {
        return designedByUrl;
    }

    @Bindable
    public EventType getEventType() {
        return eventType;
    }

    @Bindable
    public String getLiveStreamUrl() {
        return liveStreamUrl;
    }

    @Bindable
    public byte getClosedOn() {
        return closedOn;
    }

    @Bindable
    public String getOwnerId() {
        return ownerId;
    }

    private void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
        notifyPropertyChanged(BR.ownerId);
    }

    private void setClosedOn(byte closedOn) {
        this.closedOn = closedOn;
        notifyPropertyChanged(BR.closedOn);
    }

    private void setLiveStreamUrl(String liveStreamUrl) {
        this.liveStreamUrl = liveStreamUrl;
        notifyPropertyChanged(BR.liveStreamUrl);
    }

    protected void setEventType(EventType eventType) {
        this.eventType = eventType;
        notifyPropertyChanged(BR.eventType);
    }

    /**
     * An empty string is stored as null, so views need to test only for null.
     */
    protected void setDesignedByUrl(String designedByUrl) {
        if (designedByUrl != null && !designedByUrl.isEmpty())
            this.designedByUrl = designedByUrl;
        else this.designedByUrl = null;
        notifyPropertyChanged(BR.designedByUrl);
    }

    private void setDesignedBy(String designedBy) {
        if (designedBy != null && !designedBy.isEmpty())
            this.designedBy = designedBy;
        else this.designedBy = null;
        notifyPropertyChanged(BR.designedBy);
    }

    private void setPromoted(boolean promoted) {
        this.promoted = promoted;
        notifyPropertyChanged(BR.promoted);
    }

    private void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
        notifyPropertyChanged(BR.webUrl);
    }

    private void setTicketsUrl(String ticketsUrl) {
        this.ticketsUrl = ticketsUrl;
        notifyPropertyChanged(BR.ticketsUrl);
    }

    private void setLatitude(double latitude) {
        this.latitude = latitude;
        notifyPropertyChanged(BR.latitude);
    }

    private void setLongitude(double longitude) {
        this.longitude = longitude;
        notifyPropertyChanged(BR.longitude);
    }

    public void setCountry(String country) {
        this.country = country;
        notifyPropertyChanged(BR.country);
    }

    public void setEventOwner(String eventOwner) {
        this.eventOwner = eventOwner;
        notifyPropertyChanged(BR.eventOwner);
    }

    public void setCity(String city) {
        this.city = city;
        notifyPropertyChanged(BR.city);
    }

    public void setVenue(String venue) {
        this.venue = venue;
        notifyPropertyChanged(BR.venue);
    }

    /**
     * daysFromToday is recomputed here, so startsToday stays in step with every startsAt change.
     */
    private void setStartsAt(long startsAt) {
        this.startsAt = startsAt;
        daysFromToday = AppHelper.daysFromToday(startsAt);
        notifyPropertyChanged(BR.startsAt);
    }

    private void setEndsAt(long endsAt) {
        this.endsAt = endsAt;
        notifyPropertyChanged(BR.endsAt);
    }

    /**
     * Unlike most setters it raises no change notification, and isFacebook has no getter.
     */
    private void setFacebook(boolean isFacebook) {
        this.isFacebook = isFacebook;
    }

    public boolean startsToday() {
        return daysFromToday == 0;
    }

    @Bindable
    public boolean isProlonged() {
        return prolonged;
    }

    /**
     * The millis are turned into dates in the default time zone, so only the calendar day counts.
     * Example: a start at 20:00 and an end at 02:00 the next day are 1 day apart, so prolonged is
     * true; 10:00 to 18:00 on one day is 0, so it is false.
     */
    private void setProlonged(long startsAt, long endsAt) {
        LocalDate start = new LocalDate(startsAt);
        LocalDate end = new LocalDate(endsAt);
        prolonged = Days.daysBetween(start, end).getDays() != 0;
        notifyPropertyChanged(BR.prolonged);
    }

    /**
     * Refreshes an existing instance in place: the superclass takes the shared fields, then each
     * setter fires its own notification.
     */
    public void update(String title, String description, String imageUrl, String thumbnail, long startsAt, long endsAt,
                       String venue, String city, String eventOwner, String country, String video, PosterState state,
                       double latitude, double longitude, String websiteUrl, String ticketsUrl, boolean promoted,
                       String designedBy, String designedByUrl, EventType eventType, String liveStreamUrl,
                       byte closedOn, String ownerId, long promoteAt, boolean isFacebook) {
        super.update(title, description, imageUrl, thumbnail, video, state);
        setStartsAt(startsAt);
        setEndsAt(endsAt);
        setVenue(venue);
        setCity(city);
        setEventOwner(eventOwner);
        setCountry(country);
        setLatitude(latitude);
        setLongitude(longitude);
        setWebUrl(websiteUrl);
        setTicketsUrl(ticketsUrl);
        setPromoted(promoted);
        setDesignedBy(designedBy);
        setDesignedByUrl(designedByUrl);
        setEventType(eventType);
        setLiveStreamUrl(liveStreamUrl);
        setClosedOn(closedOn);
        setOwnerId(ownerId);
        setPromoteAt(promoteAt);
        setFacebook(isFacebook);
        setProlonged(startsAt, endsAt);
    }

    /*
    Order by Days to start of event
    If equals then non-Facebook events first, then order by event type.
    if equal event type, then show first prolonged events
   */

    public static Comparator<StandardPoster> createComparator() {
        // A new comparator is needed per sort, because the reference day is fixed when it is
        // created.
        return new Comparator<StandardPoster>() {
            // Captured once, so a comparator kept past midnight still treats the old date as
            // today.
            private LocalDate now = LocalDate.now();

            @Override
            public int compare(StandardPoster o1, StandardPoster o2) {
                // A start on or before today is moved to today. An exhibition that is closed today
                // is moved to tomorrow instead, so it sorts after events that can be visited
                // today.
                LocalDate startDay1 = new LocalDate(o1.getStartsAt());
                if (Days.daysBetween(now, startDay1).getDays() <= 0) {
                    if (o1.getEventType() == EventType.EXHIBITION) {
                        if (!o1.isTodayEvent()) startDay1 = now.plusDays(1);
                        else startDay1 = now;
                    } else startDay1 = now;
                }

                LocalDate startDay2 = new LocalDate(o2.getStartsAt());
                if (Days.daysBetween(now, startDay2).getDays() <= 0) {
                    if (o2.getEventType() == EventType.EXHIBITION) {
                        if (!o2.isTodayEvent()) startDay2 = now.plusDays(1);
                        else startDay2 = now;
                    } else startDay2 = now;
                }

                // Positive means o2 starts later, so o1 sorts first. Example: o1 in 2 days and o2
                // today give -2, so o1 sorts after o2.
                int daysBetween = Days.daysBetween(startDay1, startDay2).getDays();

                if (daysBetween > 0)
                    return -1;
                else if (daysBetween < 0)
                    return 1;
                else if (o1.isFacebook != o2.isFacebook) {
                    // On the same day, posters without the isFacebook flag come first. An
                    // exhibition comes next before any other type, and then a prolonged poster
                    // comes before a single-day one.
                    return o1.isFacebook ? 1 : -1;
                } else if (o1.eventType != o2.eventType && (o1.eventType == EventType.EXHIBITION || o2.eventType == EventType.EXHIBITION))
                    //for equal days, give priority to EXHIBITION event
                    return o1.eventType != EventType.EXHIBITION ? 1 : -1;
                else if (o1.prolonged != o2.prolonged) {
                    // Past those tests the earlier time of day of the start sorts first. On an
                    // equal start, the later end time sorts first.
                    return o1.prolonged ? -1 : 1;
                } else if (o1.getMillisInCurrentDayStart() > o2.getMillisInCurrentDayStart())
                    return 1;
                else if (o1.getMillisInCurrentDayStart() < o2.getMillisInCurrentDayStart()) {
                    return -1;
                } else if (o1.getMillisInCurrentDayEnd() > o2.getMillisInCurrentDayEnd()) {
                    return -1;
                } else if (o1.getMillisInCurrentDayEnd() < o2.getMillisInCurrentDayEnd()) {
                    return 1;
                } else return 0;
            }
        };
    }

    /**
     * checks if event happens today.
     */
    public boolean isTodayEvent() {
        // Only exhibitions have closing days, so every other type counts as on today.
        if (eventType == EventType.EXHIBITION) {
            // Joda numbers days Monday 1 to Sunday 7, and Sunday is remapped to 0 to fit the mask.
            int dayOfWeek = LocalDate.now().getDayOfWeek();
            if (dayOfWeek == DateTimeConstants.SUNDAY) dayOfWeek = 0;
            // Example: closedOn 3 sets bits 0 and 1. On a Monday the mask is 2, and 3 & 2 is not
            // 0, so the result is false. The default Byte.MIN_VALUE sets only bit 7, so it never
            // matches a weekday.
            return ((closedOn & (byte) Math.pow(2, dayOfWeek)) == 0);
        }

        return true;
    }

    /**
     * @return milliseconds of the current day start.
     */
    public int getMillisInCurrentDayStart() {
        // Epoch millis modulo one day gives the time elapsed since the last UTC midnight. Example:
        // 90,000,000 % 86,400,000 = 3,600,000, which is 01:00 UTC.
        return (int) (startsAt % (24 * 60 * 60 * 1000));
    }

    public int getMillisInCurrentDayEnd() {
        return (int) (endsAt % (24 * 60 * 60 * 1000));
    }

    /**
     * The caches are keyed by poster id, one for promoted posters and one for free ones. They are
     * created lazily, and the garbage collector may drop an entry once its key is no longer
     * strongly reachable.
     */
    private static WeakHashMap<String, StandardPoster> promotedPosters;
    private static WeakHashMap<String, StandardPoster> freePosters;

    /**
     * getString throws JSONException if a required key is absent. Optional keys are read through
     * isNull or optDouble.
     */
    public static StandardPoster fromJson(JSONObject object, boolean promoted) throws JSONException {
        StandardPoster poster;
        String id = object.getString("id");
        // Code 2 maps to EXHIBITION and 3 to PROGRAMME. Any other value falls back to EVENT.
        int typeCode = object.getInt("poster_type");
        EventType pType = EventType.EVENT;
        if (typeCode == EventType.EXHIBITION.code)
            pType = EventType.EXHIBITION;
        else if (typeCode == EventType.PROGRAMME.code)
            pType = EventType.PROGRAMME;
        String title = object.getString("title");
        String description = object.getString("description");
        String image = object.getString("image_url");
        String thumbnail = object.getString("thumbnail_url");
        String stimestamp = object.getString("starts_at");
        String etimestamp = object.getString("ends_at");
        // A programme's venue is its channel name, not a physical venue.
        String venue = pType == EventType.PROGRAMME ? object.getString("tv_radio_channel")
                : object.getString("venue_name");
        String city = object.getString("venue_city");
        // A missing coordinate becomes NaN, not 0.
        double latitude = object.optDouble("venue_latitude", Double.NaN);
        double longitude = object.optDouble("venue_longitude", Double.NaN);
        String owner = object.getString("owner");
        String country = object.getString("venue_country");
        String video = object.getString("video_url");
        boolean isFacebook = object.getBoolean("is_facebook");

        String website_url;

        // When is_facebook is set, the web link is built from event_id and website_url is ignored.
        if (isFacebook) {
            if (object.isNull("event_id")) website_url = null;
            else
                website_url = "https://facebook.com/" + object.getString("event_id");
        } else {
            if (object.isNull("website_url")) website_url = null;
            else
                website_url = object.getString("website_url");
        }
        String tickets_url = object.isNull("tickets_url") ? null : object.getString("tickets_url");
        String dBy = object.isNull("designed_by_name") ? null : object.getString("designed_by_name");
        String dByUrl = object.isNull("designed_by_url") ? null : object.getString("designed_by_url");
        String liveStreamUrl = object.isNull("live_stream_url") ? null :
                object.getString("live_stream_url");
        String ownerId = object.isNull("owner_id") ? null :
                object.getString("owner_id");
        // The int is cast to byte, so only its low 8 bits are kept.
        byte closedOn = object.isNull("closed_on") ? Byte.MIN_VALUE : (byte) object.getInt("closed_on");
        String promoteAtString = object.isNull("promoted_date") ? null :
                object.getString("promoted_date");
        // An empty promoted date is treated like a null one and gives promoteAt 0.
        if (promoteAtString != null && promoteAtString.isEmpty()) promoteAtString = null;

        long promoteAt = promoteAtString == null ? 0 : AppHelper.toMillis(promoteAtString);

        // Example: a poster that is both sold out and canceled yields SOLD_OUT.
        PosterState state = getState(object);

        if (video != null && video.isEmpty()) video = null;

        long startsAt = AppHelper.toMillis(stimestamp);
        long endsAt = AppHelper.toMillis(etimestamp);

        // The cache is picked by the promoted argument, so the same id can exist once in each
        // cache.
        poster = promoted ? promotedPosters != null ? promotedPosters.get(id) : null :
                freePosters != null ? freePosters.get(id) : null;
        if ((promoted ? promotedPosters : freePosters) == null) {
            if (promoted) promotedPosters = new WeakHashMap<>();
            else freePosters = new WeakHashMap<>();
        }

        // Reusing the cached instance lets views already bound to it see the new values through
        // the setters' notifications.
        if (poster != null) {
            poster.update(title, description, image, thumbnail, startsAt, endsAt, venue, city, owner,
                    country, video, state, latitude, longitude, website_url, tickets_url, promoted, dBy,
                    dByUrl, pType, liveStreamUrl, closedOn, ownerId, promoteAt, isFacebook);
        } else {
            // A new poster is stored so that later parses of the same id update this instance.
            poster = new StandardPoster(id, title, description, image, thumbnail, startsAt, endsAt, venue,
                    city, owner, country, video, state, latitude, longitude, website_url, tickets_url,
                    promoted, dBy, dByUrl, pType, liveStreamUrl, closedOn, ownerId, promoteAt, isFacebook);
            if (promoted) promotedPosters.put(id, poster);
            else freePosters.put(id, poster);
        }

        return poster;
    }

    /**
     * The flags are checked in a fixed priority: sold out, then change, then canceled. A missing
     * key counts as false, and null means no special state.
     */
    private static PosterState getState(JSONObject object) {
        return object.optBoolean("is_sold_out", false)
                ? PosterState.SOLD_OUT
                : object.optBoolean("is_change", false)
                ? PosterState.CHANGE
                : object.optBoolean("is_canceled", false)
                ? PosterState.CANCELED
                : null;
    }

    /**
     * Used by the constructor, after the superclass has set the shared fields.
     */
    private void update(long startsAt, long endsAt, String venue, String city, String eventOwner, String country,
                        double latitude, double longitude, String websiteUrl, String ticketsUrl, boolean promoted,
                        String designedBy, String designedByUrl, EventType eventType, String liveStreamUrl,
                        byte closedOn, String ownerId, long promoteAt, boolean isFacebook) {
        setStartsAt(startsAt);
        setEndsAt(endsAt);
        setVenue(venue);
        setCity(city);
        setEventOwner(eventOwner);
        setCountry(country);
        setLatitude(latitude);
        setLongitude(longitude);
        setWebUrl(websiteUrl);
        setTicketsUrl(ticketsUrl);
        setPromoted(promoted);
        setDesignedBy(designedBy);
        setDesignedByUrl(designedByUrl);
        setEventType(eventType);
        setLiveStreamUrl(liveStreamUrl);
        setClosedOn(closedOn);
        setOwnerId(ownerId);
        setPromoteAt(promoteAt);
        setFacebook(isFacebook);
        setProlonged(startsAt, endsAt);
    }

    /**
     * The cast throws ClassCastException for any other type.
     */
    public static StandardPoster fromSerializable(Serializable serializable) {
        StandardPoster poster = ((StandardPoster) serializable);

        // If a poster with this id is already cached, that instance is returned and the
        // deserialized copy is dropped. A cache created here starts empty, so the copy is
        // registered.
        if ((poster.promoted ? promotedPosters : freePosters) == null) {
            if (poster.promoted) promotedPosters = new WeakHashMap<>();
            else freePosters = new WeakHashMap<>();
        } else if ((poster.promoted ? promotedPosters.containsKey(poster.getId()) :
                freePosters.containsKey(poster.getId())))
            return poster.promoted ? promotedPosters.get(poster.getId()) : freePosters.get(poster
                    .getId());

        if (poster.promoted)
            promotedPosters.put(poster.getId(), poster);
        else freePosters.put(poster.getId(), poster);
        return poster;
    }

    public long getPromoteAt() {
        return promoteAt;
    }

    private void setPromoteAt(long promoteAt) {
        this.promoteAt = promoteAt;
    }

    /**
     * Looks only in the free cache, so a poster cached only as promoted gives null.
     */
    public static Poster getPoster(String posterId) {
        return freePosters == null ? null : freePosters.get(posterId);
    }

    public static void filterPromotedPosters(List<StandardPoster> posters) {
        long now = System.currentTimeMillis();
        // The loop walks backwards, so removing an item does not shift the indices still to be
        // visited.
        for (int i = posters.size() - 1; i >= 0; i--) {
            StandardPoster poster = posters.get(i);
            // Posters whose promotion time is still in the future are removed. A promoteAt of 0 is
            // always kept.
            if (poster.promoteAt > now)
                posters.remove(i);
        }
    }
}
