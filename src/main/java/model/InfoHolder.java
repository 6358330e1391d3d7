/*
 * Nests Info, a plain mutable record with public fields and no behavior.
 */
package model;

public interface InfoHolder {
    public static class Info {
        public String label;
        public boolean enabled;
        public int width, height;
        public int count;
        public float ratio;
    }
}
