package apps.svenmobile.godex;

/**
 * One row of the details screen: an attacking type and whether this Pokemon is "weak" or
 * "strong" against it.
 */
public class Strength {
    String type, strength;

    public Strength(String type, String strength) {
        this.type = type;
        this.strength = strength;
    }

    public String getType() {
        return type;
    }

    public String getStrength() {
        return strength;
    }
}
