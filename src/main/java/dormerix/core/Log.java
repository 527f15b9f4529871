/*
 * Prints each message to standard output as "[level] message".
 */
package dormerix.core;

public final class Log {
    public static void write(int level, String message) {
        System.out.println(new StringBuffer().append('[').append(level).append("] ").append(message).toString());
    }
}
