package dormerix.system;

import java.io.InputStream;

public final class ResourceLoader {
    /**
     * Null when the resource is not bundled.
     */
    public static InputStream open(String name) {
        return ResourceLoader.class.getResourceAsStream(name);
    }
}
