package dormerix.menu;

import dormerix.core.Display;
import dormerix.core.InputEvent;
import dormerix.graphics.DrawUtil;
import dormerix.graphics.Image2;
import dormerix.graphics.ImageLoader;
import dormerix.system.Images;
import dormerix.system.Localization;
import dormerix.system.Sprites;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * The base of every screen and button. One screen is current: it gets the keys, the pointer
 * presses on its buttons, the updates and the drawing. A screen that sets closed hands over to the
 * screen added with addChild, or else to its parent; with neither, the frame loop picks the next
 * one.
 */
public class Engine {
    /**
     * The ids of the scroll buttons.
     */
    public static final int KEY_UP = 100;
    public static final int KEY_DOWN = 101;
    /**
     * The phone's clear key, which works as back.
     */
    private static final int BACK_KEY = -8;

    private static Engine current = null;
    private static Engine overlay = null;

    public boolean closed = false;
    /**
     * A transparent screen is drawn over what the frame already shows, without the menu
     * background.
     */
    public boolean transparent = false;
    public boolean hasTitle = true;
    public boolean hasFooter = true;
    public Engine parent = null;
    public int posX = 0;
    public int posY = 0;
    public int width = 0;
    public int height = 0;
    public int boundX = 0;
    public int boundY = 0;
    public int boundWidth = 0;
    public int boundHeight = 0;
    public boolean overflowing = false;
    public boolean actionPending = false;
    private boolean scrollable = false;
    private final Vector children = new Vector();
    private Image2 softLeftNormal = null;
    private Image2 softLeftPressed = null;
    private Image2 softRightNormal = null;
    private Image2 softRightPressed = null;
    private boolean softLeftDown = false;
    private boolean softRightDown = false;

    public static void setCurrent(Engine engine) {
        current = engine;
    }

    public static Engine getEngine() {
        return current;
    }

    public static void show(Engine engine) {
        setCurrent(engine);
    }

    public static void setScreen(Engine engine) {
        setCurrent(engine);
    }

    public static void setOverlay(Engine engine) {
        overlay = engine;
    }

    /**
     * A screen that closed while it was current, or after it set the current screen to null,
     * gives way to its child or its parent.
     */
    private static void settle(Engine engine) {
        if (!engine.closed) {
            return;
        }
        engine.closed = false;
        if (current == engine || current == null) {
            Engine next = engine.getChild();
            current = next != null ? next : engine.parent;
            engine.onDestroy();
        }
    }

    public static void step(float delta) {
        Engine engine = current;
        if (engine != null) {
            engine.update(delta);
            settle(engine);
        }
    }

    public static void key(int keyCode, boolean down) {
        Display.setKeyHeld(keyCode, down);
        Engine engine = current;
        if (engine == null) {
            return;
        }
        if (keyCode == BACK_KEY) {
            if (down) {
                engine.onBack();
            }
        } else {
            engine.onCommand(new InputEvent(keyCode, down));
        }
        settle(engine);
    }

    /**
     * A press works the buttons under it; a release lets go of every pressed button.
     */
    public static void pointer(int x, int y, boolean down) {
        Engine engine = current;
        if (engine == null) {
            return;
        }
        Vector buttons = new Vector();
        for (int i = 0; i < engine.children.size(); i++) {
            buttons.addElement(engine.children.elementAt(i));
        }
        for (int i = 0; i < buttons.size(); i++) {
            if (buttons.elementAt(i) instanceof MenuButton) {
                MenuButton button = (MenuButton) buttons.elementAt(i);
                if (down ? button.isUsable() && x >= button.posX && y >= button.posY
                        && x < button.posX + button.width && y < button.posY + button.height : button.pressed) {
                    button.push(down);
                }
            }
        }
        settle(engine);
    }

    public static void paintScreen() {
        if (current != null) {
            current.paint();
        }
        if (overlay != null) {
            overlay.paint();
        }
    }

    public static int titleHeight() {
        return Display.textFont.getHeight() + 4;
    }

    public static int footerHeight() {
        return Images.softLeftNormal.getHeight() + 4;
    }

    /**
     * In the menus, the background, the title band and the footer band; a running game (state 4)
     * draws its own.
     */
    protected void drawBackground() {
        if (Display.state == 4) {
            return;
        }
        if (!transparent) {
            DrawUtil.clearScreen(8947967);
        }
        if (hasTitle) {
            DrawUtil.fillColorRect(0x202040, 0, 0, Display.width, titleHeight());
            Display.textFont.drawText(Display.strings.get(Localization.current, "GAME_TITLE"),
                    Display.width / 2, 2, Graphics.HCENTER | Graphics.TOP);
        }
        if (hasFooter) {
            DrawUtil.fillColorRect(0x202040, 0, Display.height - footerHeight(), Display.width, footerHeight());
        }
    }

    public void paint() {
        drawBackground();
        // Text is black unless the screen sets its own colour.
        DrawUtil.setColor(0x000000);
        draw();
        drawOverlay();
        for (int i = 0; i < children.size(); i++) {
            if (children.elementAt(i) instanceof Button) {
                ((Button) children.elementAt(i)).draw();
            }
        }
        Image2 left = softLeftDown ? softLeftPressed : softLeftNormal;
        if (left != null) {
            DrawUtil.drawImage(left, 0, Display.height, Graphics.BOTTOM | Graphics.LEFT);
        }
        Image2 right = softRightDown ? softRightPressed : softRightNormal;
        if (right != null) {
            DrawUtil.drawImage(right, Display.width, Display.height, Graphics.BOTTOM | Graphics.RIGHT);
        }
    }

    public void addChild(Engine child) {
        children.addElement(child);
    }

    /**
     * The first child that is a screen, not a button.
     */
    public Engine getChild() {
        for (int i = 0; i < children.size(); i++) {
            if (!(children.elementAt(i) instanceof Button)) {
                return (Engine) children.elementAt(i);
            }
        }
        return null;
    }

    public void addButton(Button button) {
        addChild(button);
    }

    public MenuButton findButton(int id) {
        for (int i = 0; i < children.size(); i++) {
            Object child = children.elementAt(i);
            if (child instanceof MenuButton && ((MenuButton) child).id == id) {
                return (MenuButton) child;
            }
        }
        return null;
    }

    /**
     * Nothing shows pressed any more: no button and no soft key.
     */
    public void resetFocus() {
        for (int i = 0; i < children.size(); i++) {
            if (children.elementAt(i) instanceof Button) {
                ((Button) children.elementAt(i)).setPressed(false);
            }
        }
        softLeftDown = false;
        softRightDown = false;
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    public void setSoftKeys(Image2 leftNormal, Image2 leftPressed, Image2 rightNormal, Image2 rightPressed) {
        softLeftNormal = leftNormal;
        softLeftPressed = leftPressed;
        softRightNormal = rightNormal;
        softRightPressed = rightPressed;
    }

    /**
     * 100 loads the scroll up button's images, 101 the scroll down button's.
     */
    public void loadImage(int id) {
        if (id == KEY_UP && Sprites.scrollUpNormal == null) {
            Sprites.scrollUpNormal = ImageLoader.loadImage("/menu/scroll_up.png");
            Sprites.scrollUpPressed = ImageLoader.loadImage("/menu/scroll_up_pressed.png");
        } else if (id == KEY_DOWN && Sprites.scrollDownNormal == null) {
            Sprites.scrollDownNormal = ImageLoader.loadImage("/menu/scroll_down.png");
            Sprites.scrollDownPressed = ImageLoader.loadImage("/menu/scroll_down_pressed.png");
        }
    }

    /**
     * delta is in seconds.
     */
    public void update(float delta) {
    }

    public void draw() {
    }

    public void drawOverlay() {
    }

    public void onDestroy() {
        children.removeAllElements();
    }

    /**
     * The phone's left and right keys work the arrow buttons 100 and 101. A press of a button's
     * id, as the button reports it, is handled.
     */
    public boolean onKey(int keyCode, boolean isDown) {
        int action = Display.gameAction(keyCode);
        MenuButton arrow = action == Canvas.LEFT ? findButton(100) : action == Canvas.RIGHT ? findButton(101) : null;
        if (arrow != null && arrow.isUsable()) {
            arrow.push(isDown);
            return true;
        }
        return isDown && findButton(keyCode) != null;
    }

    /**
     * A soft key shows pressed while held and acts when released; every other key goes to onKey.
     */
    public boolean onCommand(InputEvent event) {
        if (event.id == Display.leftCommand) {
            if (event.pressed) {
                return onLeftCommand();
            }
            resetFocus();
            return onLeftSoftKey();
        }
        if (event.id == Display.rightCommand) {
            if (event.pressed) {
                return onRightCommand();
            }
            resetFocus();
            return onRightSoftKey();
        }
        return onKey(event.id, event.pressed);
    }

    public boolean onLeftSoftKey() {
        return false;
    }

    public boolean onRightSoftKey() {
        return false;
    }

    public boolean onBack() {
        return false;
    }

    public boolean onLeftCommand() {
        softLeftDown = true;
        return true;
    }

    public boolean onRightCommand() {
        softRightDown = true;
        return true;
    }
}
