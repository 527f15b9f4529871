/*
 * Loads, draws and tests against the wall grid of one level. loadTiles picks three tile images and
 * a background by GameState.world. loadLevel allocates a 13 by 16 grid and fills it from a text
 * file named by world and level, forcing the outer ring to wall '1'. collides and drawWalls both
 * read grid, so loadLevel must run before either. Cells sit 40 units apart, and drawWalls builds
 * each wall from four rotated quarter images chosen by which side neighbours are walls too.
 */
package dormerix.game;

import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

public final class TileMap {
    private static char grid[][] = null;
    private static dormerix.graphics.Image2 tileImages[] = null;
    private static dormerix.graphics.Image2 backgroundImage = null;
    private static int columns;
    private static int rows;
    /**
     * Sum of every scroll step since loadTiles last reset it to zero.
     */
    private static int scrollX;
    /**
     * Shared scratch position and neighbour flags, overwritten on every call to collides and
     * drawWalls.
     */
    private static float tileX;
    private static float tileY;
    private static boolean hasLeftNeighbour;
    private static boolean hasRightNeighbour;
    private static boolean hasUpNeighbour;
    private static boolean hasDownNeighbour;

    public static void loadTiles() {
        tileImages = new dormerix.graphics.Image2[3];
        for (int i = 0; i < 3; i++) {
            // Tile and background files are chosen by GameState.world.
            tileImages[i] = dormerix.graphics.ImageLoader.loadGameImage(new StringBuffer().append("/gameplay/tile").append(i).append("_").append(GameState.world).append(".png").toString());
        }

        backgroundImage = dormerix.graphics.ImageLoader.loadGameImage(new StringBuffer().append("/gameplay/background_").append(GameState.world).append(".png").toString());
        scrollX = 0;
    }

    public static void scroll(int speed) {
        scrollX += speed;
    }

    /**
     * Reads the whole resource one byte per character, splits it into lines, then fills grid; it
     * needs grid already sized by loadLevel. A missing resource or a read error returns early and
     * leaves grid as allocated.
     */
    public static void loadGrid(String scenarioName) {
        Vector lines = new Vector();

        try {
            InputStream is = dormerix.system.ResourceLoader.open(scenarioName);

            if (is == null) {
                return;
            }

            StringBuffer allLines = new StringBuffer();
            int ch;
            while ((ch = is.read()) != -1) {
                allLines.append((char)ch);
            }
            is.close();

            StringBuffer line = new StringBuffer();
            int length = allLines.length();

            // Split the file into lines
            for (int k = 0; k < length; k++) {
                char curr = allLines.charAt(k);

                if (curr == '\r' || curr == '\n') {
                    lines.addElement(line.toString());
                    // delete clamps its end to the buffer length, so this empties line whatever
                    // its size.
                    line.delete(0, allLines.length());

                    // Skip the character after the line break
                    k++;
                    continue;
                }

                line.append(curr);
            }
            // Keeps a last line that has no break after it.
            if (line.length() > 0) {
                lines.addElement(line.toString());
                line.delete(0, allLines.length());
            }
        } catch (IOException e) {
            System.out.println("Error1 scenario reading");
            e.printStackTrace();
            return;
        }

        // Inner cell (col, row) takes character col - 1 of line row - 1. With 13 by 16 the file
        // therefore needs 14 lines of at least 11 characters, or elementAt or charAt throws.
        // Example: cell (1, 1) takes the first character of the first line.
        for (int col = 0; col < columns; col++) {
            for (int row = 0; row < rows; row++) {
                if (col == 0 || row == 0 || col == columns - 1 || row == rows - 1) {
                    // The border is always wall
                    grid[col][row] = '1';
                } else {
                    // The rest comes from the file
                    grid[col][row] = ((String) lines.elementAt(row - 1)).charAt(col - 1);
                }
            }
        }
    }

    public static void loadLevel() {
        columns = 13;
        rows = 16;

        grid = new char[columns][rows];
        // Example: world 1 and level 3 load "/1_3.txt".
        loadGrid(new StringBuffer().append("/").append(GameState.world).append("_").append(GameState.level).append(".txt").toString());
    }

    /**
     * Cell centres lie at (col * 40, row * 40), and each '1' or '2' cell counts as a 20 unit
     * square tested against the circle's bounding box with strict overlaps. Example: x 40, y 40
     * and radius 5 hit cell (1, 1). x 55 with radius 5 only reaches that square's edge at 50 and
     * does not hit.
     */
    public static boolean collides(float x, float y, float radius) {
        for (int col = 0; col < columns; col++) {
            for (int row = 0; row < rows; row++) {
                if ((grid[col][row] == '1') || (grid[col][row] == '2')) {
                    tileX = col * 2 * 20;
                    tileY = row * 2 * 20;
                    if (x + radius > tileX - 10 && x - radius < tileX + 10 && y + radius > tileY - 10 && y - radius < tileY + 10) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public static void drawBackground() {
        MarkerRenderer.drawCenterMarker(backgroundImage);
    }

    /**
     * Draws each '1' cell as four 20 unit quarters around its centre. A quarter uses image 0 when
     * the walls on both of its sides exist, image 1 when one does and image 2 when neither does,
     * with a rotation per corner. Example: a wall with no wall neighbours draws image 2 at 270,
     * 180, 90 and 0, going top-left, bottom-left, bottom-right, top-right. Only '1' cells are
     * drawn, and diagonal cells are not checked.
     */
    public static void drawWalls() {
        for (int col = 0; col < columns; col++) {
            for (int row = 0; row < rows; row++) {
                if (grid[col][row] == '1') {
                    // Check which neighbouring cells are walls too
                    hasLeftNeighbour = col > 0 && grid[col - 1][row] == '1';
                    hasUpNeighbour = row > 0 && grid[col][row - 1] == '1';
                    hasRightNeighbour = col < columns - 1 && grid[col + 1][row] == '1';
                    hasDownNeighbour = row < rows - 1 && grid[col][row + 1] == '1';

                    // Each quarter sits 10 units from the centre; tileX and tileY are moved
                    // between draws to walk the four corners.
                    tileX = col * 2 * 20 - 10;
                    tileY = row * 2 * 20 - 10;

                    // Quarter at (-10, -10)
                    if (hasLeftNeighbour) {
                        if (hasUpNeighbour) {
                            MarkerRenderer.drawRotatedMarker(tileImages[0], tileX, tileY, 270);
                        } else {
                            MarkerRenderer.drawRotatedMarker(tileImages[1], tileX, tileY, 0);
                        }
                    } else {
                        if (hasUpNeighbour) {
                            MarkerRenderer.drawRotatedMarker(tileImages[1], tileX, tileY, 270);
                        } else {
                            MarkerRenderer.drawRotatedMarker(tileImages[2], tileX, tileY, 270);
                        }
                    }

                    tileY = row * 2 * 20 + 10;

                    // Quarter at (-10, +10)
                    if (hasLeftNeighbour) {
                        if (hasDownNeighbour) {
                            MarkerRenderer.drawRotatedMarker(tileImages[0], tileX, tileY, 180);
                        } else {
                            MarkerRenderer.drawRotatedMarker(tileImages[1], tileX, tileY, 180);
                        }
                    } else {
                        if (hasDownNeighbour) {
                            MarkerRenderer.drawRotatedMarker(tileImages[1], tileX, tileY, 270);
                        } else {
                            MarkerRenderer.drawRotatedMarker(tileImages[2], tileX, tileY, 180);
                        }
                    }

                    tileX = col * 2 * 20 + 10;

                    // Quarter at (+10, +10)
                    if (hasRightNeighbour) {
                        if (hasDownNeighbour) {
                            MarkerRenderer.drawRotatedMarker(tileImages[0], tileX, tileY, 90);
                        } else {
                            MarkerRenderer.drawRotatedMarker(tileImages[1], tileX, tileY, 180);
                        }
                    } else {
                        if (hasDownNeighbour) {
                            MarkerRenderer.drawRotatedMarker(tileImages[1], tileX, tileY, 90);
                        } else {
                            MarkerRenderer.drawRotatedMarker(tileImages[2], tileX, tileY, 90);
                        }
                    }

                    tileY = row * 2 * 20 - 10;

                    // Quarter at (+10, -10)
                    if (hasRightNeighbour) {
                        if (hasUpNeighbour) {
                            MarkerRenderer.drawRotatedMarker(tileImages[0], tileX, tileY, 0);
                        } else {
                            MarkerRenderer.drawRotatedMarker(tileImages[1], tileX, tileY, 0);
                        }
                    } else {
                        if (hasUpNeighbour) {
                            MarkerRenderer.drawRotatedMarker(tileImages[1], tileX, tileY, 90);
                        } else {
                            MarkerRenderer.drawRotatedMarker(tileImages[2], tileX, tileY, 0);
                        }
                    }
                }
            }
        }
    }
}
