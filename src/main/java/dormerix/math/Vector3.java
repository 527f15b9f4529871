/*
 * Mutable vector of three floats starting at zero, with two static instances that any code can
 * share.
 */
package dormerix.math;

public final class Vector3 {
    public float x = 0.0F;
    public float y = 0.0F;
    public float z = 0.0F;

    public static Vector3 sharedInstance = new Vector3();

    public static Vector3 tempInstance;

    static {
        tempInstance = new Vector3();
    }
}
