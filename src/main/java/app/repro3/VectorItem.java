/*
 * Holds a labelled 2D offset and orders instances by Euclidean length, so a sort puts shorter
 * vectors first.
 */
package app.repro3;

public final class VectorItem implements Comparable {

    public float offsetY;
    public float offsetX;

    public String label;

    public final float magnitude() {
        return (float) Math.sqrt((offsetX * offsetX) + (offsetY * offsetY));
    }

    /**
     * Direction is ignored: (3,4) and (0,5) both have length 5 and compare as 0.
     */
    public int compareTo(Object o){
        VectorItem second = (VectorItem) o;
        if (this.magnitude() > second.magnitude()){
            return 1;
        } else if (this.magnitude() < second.magnitude()){
            return -1;
        } else {
            return 0;
        }
    }
}
