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

    public MyRing(String name, int id, String time) {
        this.name = name;
        this.id = id;
        this.time = time;
        this.time = time;
    }

    public String getName() {
        return this.name;
    }

    public boolean isPlaying() {
        return this.isPlaying;
    }

    public void setName(String name1) {
        this.name = name1;
    }

    public void setPlaying(boolean isPlaying1) {
        this.isPlaying = isPlaying1;
    }

    public int getId() {
        return this.id;
    }

    public void setId(int id1) {
        this.id = id1;
    }

    public String getTime() {
        if (this.time.equals("00:00")) {
            this.time = "00:01";
        } else {
            this.time = this.time;
        }
        return this.time;
    }

    public void setTime(String allTime) {
        this.time = allTime;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url2) {
        this.url = url2;
    }
}
