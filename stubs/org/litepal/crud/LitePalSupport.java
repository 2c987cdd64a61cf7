package org.litepal.crud;

/**
 * Stand-in for LitePal's LitePalSupport (not on Maven Central): the app's models only extend it.
 * The public no-arg constructor lets Serializable subclasses be deserialized.
 */
public class LitePalSupport {

    /**
     * Unlike LitePal's own class, this one has no save, update or delete methods, so subclasses
     * here gain no storage.
     */
    public LitePalSupport() {
    }
}
