/*
 * Bundles a key, a video, a video topic, some text and an int gif value for one scanned item.
 * Three constructors set different subsets of these fields, and the setters can fill the rest
 * later.
 */
package pgc.elarn.pgcelearn.model;

public class Scan_model {

    String video,text;
    int gif;
    String key;

    String video_topic;

    public Scan_model(String key, String video, String video_topic, String text, int gif) {
        this.key = key;
        this.video = video;
        this.video_topic = video_topic;
        this.text = text;
        this.gif = gif;

    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    /**
     * Leaves video_topic null until setVideo_topic is called.
     */
    public Scan_model(String key, String video, String text, int gif) {
        this.key = key;
        this.video = video;
        this.text = text;
        this.gif = gif;
    }

    /**
     * Sets neither key nor video_topic, so for example new Scan_model(v, t, 3) gives getKey()
     * null, getVideo_topic() null and getGif() 3.
     */
    public Scan_model(String video, String text, int gif) {
        this.video = video;
        this.text = text;
        this.gif = gif;
    }

    public String getVideo_topic() {
        return video_topic;
    }

    public void setVideo_topic(String video_topic) {
        this.video_topic = video_topic;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getGif() {
        return gif;
    }

    public void setGif(int gif) {
        this.gif = gif;
    }
}
