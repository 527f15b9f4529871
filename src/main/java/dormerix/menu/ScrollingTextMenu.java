/*
 * Engine screen that shows text wrapped to a bound rectangle and scrolls it vertically when it
 * does not fit. setText splits the text, decides whether it overflows and resets scrollOffset to
 * the top. Each update moves scrollOffset between 0 and a negative minimum while button 100 (up)
 * or 101 (down) is pressed or the matching key is held, switching the buttons on and off at the
 * ends. draw clips to the bound and places every line by alignFlags, offset and centring padding,
 * then restores the full-screen clip.
 */
package dormerix.menu;

import dormerix.core.Display;
import dormerix.core.Input;
import dormerix.core.TextRenderer;
import dormerix.graphics.DrawUtil;
import dormerix.system.Sprites;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public class ScrollingTextMenu extends Engine {
    private Vector items = new Vector();
    private int contentHeight = 0;
    /**
     * 0 shows the first line at the top; negative values move all lines up by that many pixels.
     */
    private float scrollOffset = 0.0F;
    private boolean scrollable = false;
    private int fontStyle = 0;
    /**
     * When true, applyBounds leaves boundX, boundY, boundWidth and boundHeight as they are.
     */
    private boolean boundsLocked = false;
    /**
     * draw checks only LEFT and RIGHT: LEFT anchors lines at the left bound edge, RIGHT at the
     * right, otherwise at the centre. The whole value is passed on to drawText.
     */
    private int alignFlags = Graphics.HCENTER | Graphics.TOP;

    /**
     * Must run after applyBounds, since both buttons are placed from boundY and boundHeight. The
     * up button sits just above the bound, using the sprite width as its height, and the down
     * button just below. Both start inactive, and update switches them on.
     */
    private void addScrollButtons() {
        loadImage(100);
        loadImage(101);
        int scrollBtnX = Display.width / 2 - Sprites.scrollUpNormal.getWidth() / 2;
        int buttonY = boundY;
        ScrollButton button;
        (button = new ScrollButton(scrollBtnX, buttonY - Sprites.scrollUpNormal.getWidth(),
                Sprites.scrollUpNormal, Sprites.scrollUpPressed, 100)).setOwner(this);
        button.setDirection(1.0F);
        addChild(button);
        button.setActive(false);
        buttonY = boundY;
        int areaHeight = boundHeight;
        (button = new ScrollButton(scrollBtnX, buttonY + areaHeight, Sprites.scrollDownNormal,
                Sprites.scrollDownPressed, 101)).setOwner(this);
        button.setDirection(-1.0F);
        addChild(button);
        button.setActive(false);
    }

    /**
     * boundsLocked is set before applyBounds so a locked menu keeps its bounds. The shorter
     * constructor leaves fontStyle 0, bounds unlocked and parent unset.
     */
    public ScrollingTextMenu(int initX, int initY, int width, int height,
                             boolean enableScroll, int fontId, boolean lockBounds, Engine parent) {
        this.scrollable = enableScroll;
        this.setScrollable(scrollable);
        this.fontStyle = fontId;
        this.boundsLocked = lockBounds;
        this.posX = initX;
        this.posY = initY;
        this.width = width;
        this.height = height;
        this.applyBounds();
        if (this.scrollable) {
            this.addScrollButtons();
        }

        this.parent = parent;
    }

    public ScrollingTextMenu(int initX, int initY, int width, int height, boolean enableScroll) {
        this.scrollable = enableScroll;
        this.setScrollable(scrollable);
        this.posX = initX;
        this.posY = initY;
        this.width = width;
        this.height = height;
        this.applyBounds();
        if (this.scrollable) {
            this.addScrollButtons();
        }

    }

    private void applyBounds() {
        if (!boundsLocked) {
            boundX = posX;
            boundY = posY;
            boundWidth = width;
            boundHeight = height;
        }

    }

    public final void update(float delta) {
        super.update(delta);
        if (scrollable) {
            Button button;
            // button is null when setText made the text scrollable but the constructor added no
            // buttons; the keys still scroll in that case.
            if ((button = this.findButton(100)) != null && !button.pressed && this.scrollOffset < 0.0F) {
                button.setActive(true);
            }

            // Scroll up while the up button or key is held
            if (button != null && button.active && button.pressed && button.triggered ||
                    Display.isUpKeyHeld() || Input.isUp()) {
                // Example: delta 0.5 moves 30 pixels, so an offset of -20 reaches +10 and is
                // clamped to 0. At the top the button is switched off and released.
                if (this.scrollOffset < 0.0F) {
                    this.scrollOffset += delta * 60.0F;
                    if (this.scrollOffset > 0.0F) {
                        this.scrollOffset = 0.0F;
                    }
                } else if (button != null) {
                    button.setActive(false);
                    button.setPressed(false);
                }
            }

            // Lowest offset at which the last line is still visible
            int minOffset = -Display.getFont(this.fontStyle).getLineHeight() * (items.size() -
                    boundHeight / Display.getFont(this.fontStyle).getLineHeight());
            if ((button = this.findButton(101)) != null && !button.pressed && this.scrollOffset >
                    (float)minOffset) {
                button.setActive(true);
            }

            if (button != null && button.active && button.pressed && button.triggered
                    || Display.isDownKeyHeld() || Input.isDown()) {
                if (this.scrollOffset > (float)minOffset) {
                    this.scrollOffset -= delta * 60.0F;
                    if (this.scrollOffset < (float)minOffset) {
                        this.scrollOffset = (float)minOffset;
                    }
                } else if (button != null) {
                    button.setActive(false);
                    button.setPressed(false);
                }
            }
        }

    }

    /**
     * The fit test leaves out the spacing after the last line, so text exactly as tall as the
     * bound stays static. Once the text overflows, the height counts full line heights. The
     * scrollable value set here replaces the one given to the constructor.
     */
    public final void setText(String text) {
        String line = text;
        ScrollingTextMenu menu;
        items = TextRenderer.split(line, "+", (menu = this).boundWidth);
        menu.contentHeight = menu.items.size() * Display.getFont(menu.fontStyle).getLineHeight() -
                Display.getFont(menu.fontStyle).getSpacing();
        menu.scrollable = menu.contentHeight > menu.boundHeight;
        menu.overflowing = menu.scrollable;
        if (menu.overflowing) {
            menu.items = TextRenderer.split(line, "+", menu.boundWidth);
            menu.contentHeight = menu.items.size() * Display.getFont(menu.fontStyle).getLineHeight();
        }

        this.scrollOffset = 0.0F;
    }

    public void onEnter() {
    }

    public final void draw() {
        int lineHeight = Display.getFont(this.fontStyle).getLineHeight();
        int topPadding = 0;
        if (!scrollable) {
            // Center text that fits without scrolling
            topPadding = (boundHeight - lineHeight * items.size()) / 2;
        }

        DrawUtil.setClip(boundX, boundY, boundWidth, boundHeight);
        int textX = boundX + boundWidth / 2;
        if ((alignFlags & Graphics.LEFT) > 0) {
            textX = boundX;
        } else if ((alignFlags & Graphics.RIGHT) > 0) {
            textX = boundX + boundWidth;
        }

        for (int i = 0; i < items.size(); ++i) {
            int textY;
            // Lines whose top lies off the screen are skipped; the clip trims the remaining lines
            // to the bound.
            if ((textY = boundY + i * lineHeight + (int)scrollOffset + topPadding) >= 0 &&
                    textY <= Display.height) {
                String itemText = (String)items.elementAt(i);
                TextRenderer.drawText(itemText, textX, textY, alignFlags, fontStyle);
            }
        }

        DrawUtil.setClip(0, 0, Display.width, Display.height);
    }

    /**
     * Marks an action and returns true only when a child button with id KEY_UP exists and a parent
     * is set.
     */
    public boolean handleUp() {
        if (this.findButton(KEY_UP) != null && parent != null) {
            actionPending = true;
            return true;
        } else {
            return false;
        }
    }

    public boolean handleDown() {
        if (this.findButton(KEY_DOWN) != null && parent != null) {
            actionPending = true;
            return true;
        } else {
            return false;
        }
    }

    /**
     * Select behaves exactly as down.
     */
    public final boolean handleSelect() {
        return this.handleDown();
    }

    /**
     * Presses the down button so the next update scrolls; it returns true whenever the menu is
     * scrollable, even with no button to press.
     */
    public final boolean scrollDown() {
        if (scrollable) {
            Button button;
            if ((button = this.findButton(101)) != null) {
                button.setPressed(true);
            }

            return true;
        } else {
            return false;
        }
    }

    public final boolean isScrollable() {
        if (scrollable) {
            return true;
        }
        return false;
    }

    public final boolean scrollUp() {
        if (scrollable) {
            Button button;
            if ((button = this.findButton(100)) != null) {
                button.setPressed(true);
            }

            return true;
        } else {
            return false;
        }
    }

    public final boolean isScrollActive() {
        if (scrollable) {
            return true;
        }
        return false;
    }

    public final void onPause() {
    }

    public final void onHide() {
    }

    public final void onDestroy() {
        super.onDestroy();
    }
}
