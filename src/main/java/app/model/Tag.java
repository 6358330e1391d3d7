/*
 * Holds one string fixed at construction, with no accessor.
 */
package app.model;

public class Tag {

    private final String tag;

    public Tag(String tag) {
        this.tag = tag;
    }

}
