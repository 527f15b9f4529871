package dormerix.core;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;

/**
 * One looping MIDI player through javax.microedition.media.
 */
public final class Music {
    private Player player = null;

    /**
     * A player that the machine cannot open is skipped, and the game goes on silent.
     */
    public void play(String resource) {
        stop();
        try {
            player = Manager.createPlayer(dormerix.system.ResourceLoader.open(resource), "audio/midi");
            player.setLoopCount(-1);
            player.start();
        } catch (Exception e) {
            stop();
        }
    }

    public void stop() {
        if (player != null) {
            player.close();
            player = null;
        }
    }
}
