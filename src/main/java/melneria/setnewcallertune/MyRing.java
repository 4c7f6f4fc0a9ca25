/*
 * Holds one ringtone entry: a name, a numeric id, a time string, an optional background string and
 * URL, and a playing flag, all read and written through plain getters and setters.
 */
package melneria.setnewcallertune;

public class MyRing {
    String bg;
    int id;
    boolean isPlaying;
    String name;
    String time;
    String url;

    public String getBg() {
        return this.bg;
    }

    public void setBg(String bg) {
        this.bg = bg;
    }

    public MyRing(String name, int id, String time, String bg) {
        this.time = time;
        this.name = name;
        this.id = id;
        this.bg = bg;
    }

    /**
     * Leaves bg and url null; callers must not assume getBg or getUrl return a value for entries
     * built this way.
     */
    public MyRing(String name, int id, String time) {
        this.name = name;
        this.id = id;
        this.time = time;
    }

    public String getName() {
        return this.name;
    }

    public boolean isPlaying() {
        return this.isPlaying;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlaying(boolean isPlaying) {
        this.isPlaying = isPlaying;
    }

    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Rewrites a stored "00:00" to "00:01" and keeps the change, so later reads also see "00:01";
     * time must be non-null here because equals is called on it.
     */
    public String getTime() {
        if (this.time.equals("00:00")) {
            this.time = "00:01";
        }
        return this.time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
