/*
 * Plain data holder for one pokemon record, filled by the JSON parsing tasks and read by adapters
 * and listeners.
 */
package apps.svenmobile.godex;

public class Pokemon {
    /**
     * Every field is a String, capture rate included; the parsing tasks lower-case type and type2,
     * and type2 stays null when a record has none.
     */
    String name, imgUrl, id, type, type2, captureRate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType2() {
        return type2;
    }

    public void setType2(String type2) {
        this.type2 = type2;
    }

    public String getCaptureRate() {
        return captureRate;
    }

    public void setCaptureRate(String captureRate) {
        this.captureRate = captureRate;
    }
}
